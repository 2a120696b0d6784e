/*
 * Builds a Completable from a source picked by kind. Kind 0 calls a Callable and ends with its
 * outcome. Any other kind subscribes a Flowable through a ResumeObserver that wraps the downstream
 * observer.
 */
package reactive;

import app.observable.ResumeObserver;

import com.bumptech.glide.d_2;

import java.util.concurrent.Callable;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Flowable;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import io.reactivex.internal.disposables.SequentialDisposable;

public final class SourceObservable
extends Completable {

	public final int kind;
	public final Object      source;

	public SourceObservable(Object s, int kind)
	{
		this.source = s;
		this.kind = kind;
	}

	@Override
	public final void subscribeActual(CompletableObserver observer)
	{
		switch(kind){
		case 0:
			// runs the callable, then completes unless disposed meanwhile
			Disposable _scheduler = Disposables.empty();
			SequentialDisposable c = new SequentialDisposable(_scheduler);
			observer.onSubscribe(c);
			try{ ((Callable) source).call(); }
			catch(Throwable e0){
				d_2.h0(e0);
				// An error that arrives after disposal goes to RxJavaPlugins.onError instead of
				// the observer.
				if(!c.isDisposed()) observer.onError(e0);
				else RxJavaPlugins.onError(e0);
				return;
			}
			// A call that returns normally completes only if the observer has not disposed
			// meanwhile, otherwise nothing is sent.
			if(!c.isDisposed()) observer.onComplete();
			break;
		default:
			Flowable src = (Flowable) source;
			ResumeObserver main = new ResumeObserver(observer);
			src.subscribe(main);
		}
		return;
	}

}
