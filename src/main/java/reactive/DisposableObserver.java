/*
 * Acts as MappedObservable's observer in two modes, picked by which constructor is used. In kind 0
 * it receives a source's terminal event and keeps any error in value. It then hands itself to a
 * function that schedules run, and run delivers the completion or error downstream. In kind 1,
 * value holds a Completable; run subscribes this object to it and terminal events pass straight
 * downstream. Disposing a kind 1 instance cancels both the upstream link in the atomic reference
 * and the scheduled task in the SequentialDisposable.
 */
package reactive;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.functions.Function;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.ExceptionHelper;

public final class DisposableObserver
extends AtomicReference
implements CompletableObserver, Disposable, Runnable {

	public final int kind;
	public final CompletableObserver downstream;
	/**
	 * Holds a Function for kind 0 and a SequentialDisposable for kind 1; the casts elsewhere
	 * depend on that pairing.
	 */
	public final Object disposables;
	public Object value; 

	public
	DisposableObserver(CompletableObserver downstream, Function upstream)
	{
		this.kind = 0;
		this.downstream = downstream;
		this.disposables = upstream;
	}

	@Override
	public void onSubscribe(Disposable d)
	{
		switch(kind){
		case(0):
			// Only the first upstream disposable is accepted. Kind 1 skips forwarding because
			// MappedObservable already gave its downstream this object.
			if(DisposableHelper.setOnce(this, d))
				this.downstream.onSubscribe(this);// devoile objet implementant dispose
			break;
		default:
			DisposableHelper.setOnce(this, d);
		}
	}

	public
	DisposableObserver(Completable source, CompletableObserver downstream)
	{
		this.kind = 1;
		this.downstream = downstream;
		this.value = source;
		this.disposables = new SequentialDisposable();
	}

	@Override
	public void dispose()
	{
		switch(kind){
		case 0:
			DisposableHelper.dispose(this);
			break;
		default:
			DisposableHelper.dispose(this);
			((SequentialDisposable) disposables).dispose();
		}
	}

	@Override
	public void onError(Throwable e)
	{
		switch(kind){
		case 0:
			this.value = e;
			// replace swaps the upstream link for the scheduled task without disposing either, so
			// a later dispose cancels the pending delivery.
			DisposableHelper.replace(this, schedule());
			break;
		default: this.downstream.onError(e);
		}
		return;
	}

	@Override
	public void onComplete()
	{
		switch(kind){
		case 0:
			DisposableHelper.replace(this, schedule());
			break;
		default: this.downstream.onComplete();
		}
		return;
	}

	@Override
	public void run()
	{
		switch(kind){
		case 0:
			Throwable value = (Throwable) this.value;
			CompletableObserver o = this.downstream;
			// The error is cleared before onError so this object stops holding it.
			if(value != null) { this.value = null; o.onError(value); }
			else o.onComplete();
			break;
		default:
			Completable parent = (Completable) this.value;
			parent.subscribe(this);
		}
		return;
	}


	/** Hands this object to the function (kind 0), which schedules it; RxJava's Function may throw. */
	Disposable schedule()
	{
		try { return (Disposable) ((Function) disposables).apply(this); }
		catch (Exception e) { throw ExceptionHelper.wrapOrThrow(e); }
	}

	@Override
	public boolean isDisposed()
	{
		return DisposableHelper.isDisposed((io.reactivex.disposables.Disposable) get());
	}
}
