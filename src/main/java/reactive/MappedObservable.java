/*
 * Wraps a Completable so that work produced by a function comes between the source and the
 * observer, with the mode picked by kind. Kind 0 subscribes to the source at once, and
 * DisposableObserver sends its terminal event through the function. Other kinds instead give the
 * function the task that subscribes to the source.
 */
package reactive;

import io.reactivex.functions.Function;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.ExceptionHelper;

public final class MappedObservable
extends Completable {
	public final int kind;
	public final Completable source;
	public final Function mapper;

	public
	MappedObservable(Completable source, Function mapper, int kind)
	{
		this.kind = kind;
		this.source = source;
		this.mapper = mapper;
	}

	@Override
	public final void subscribeActual(CompletableObserver observer)
	{
		Completable input = this.source;
		Function mapper  = this.mapper;
		switch(kind){
		case 0:
			input.subscribe(new DisposableObserver(observer, mapper));
			break;
		default:
			// the subscription to the source runs in the task handed to mapper
			DisposableObserver parent = new DisposableObserver(input, observer);
			// The observer gets the parent before anything is scheduled, so it can dispose even
			// before the source is subscribed.
			observer.onSubscribe(parent);
			Disposable upsert;
			try { upsert = (Disposable) mapper.apply(parent); }
			catch (Exception e) { throw ExceptionHelper.wrapOrThrow(e); }
			SequentialDisposable disposeHandle =
				(SequentialDisposable) parent.disposables;
			// Storing the task's disposable in the parent's SequentialDisposable lets the parent's
			// dispose cancel it.
			DisposableHelper.replace(disposeHandle, upsert);
		}
		return;
	}

}
