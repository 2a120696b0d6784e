/*
 * Turns an Observable that should produce at most one item into a Single result. onNext keeps the
 * first item; a second item disposes the upstream and fails downstream. onComplete emits the kept
 * item, or the default value when none arrived, or a NoSuchElementException when the default is
 * also null. The done flag lets each terminal signal happen only once. dispose and isDisposed go
 * straight to the upstream set in onSubscribe.
 */
package app.observable;

import java.util.NoSuchElementException;

import app.badge.BadgeImageLoader;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class ElementSingleObserver
implements Observer,
Disposable {
    public boolean done;
    public Disposable upstream;
    public Object value;
    public final SingleObserver downstream;
    public final Object defaultValue;

    public ElementSingleObserver(SingleObserver singleObserver, Object object) {
        this.downstream = singleObserver;
        this.defaultValue = object;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // validate refuses a second subscription, so downstream receives onSubscribe only once.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        if (this.done) {
            // An error arriving after a terminal signal cannot go downstream again, so it goes to
            // BadgeImageLoader.reportError instead.
            BadgeImageLoader.reportError(throwable);
            return;
        }
        this.done = true;
        this.downstream.onError(throwable);
    }

    @Override
    public final void dispose() {
        this.upstream.dispose();
    }

    @Override
    public final boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public final void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        Object object = this.value;
        // Clearing value drops the reference once the value has been handed off.
        this.value = null;
        if (object == null) {
            object = this.defaultValue;
        }
        SingleObserver singleObserver = this.downstream;
        if (object != null) {
            singleObserver.onSuccess(object);
        } else {
            singleObserver.onError(new NoSuchElementException());
        }
    }

    @Override
    public final void onNext(Object object) {
        if (this.done) {
            return;
        }
        if (this.value != null) {
            this.done = true;
            this.upstream.dispose();
            IllegalArgumentException exception = new IllegalArgumentException("Sequence contains more than one element!");
            this.downstream.onError(exception);
            return;
        }
        this.value = object;
    }
}
