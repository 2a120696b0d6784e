package app.observable;

import java.util.concurrent.Callable;

import app.time.TimeFormatter;

import eventloop.ListUtils;

import rxjava.core.ApiCall;
import io.reactivex.Flowable;
import rxjava.core.Observer2;
import rxjava.functions.MapFunction;
import io.reactivex.internal.disposables.EmptyDisposable;

/**
 * Applies the mapper to one stored value and subscribes the observer to the result; a Callable
 * result is read at once instead of being subscribed.
 */
public final class ScalarFlatMapObservable extends ApiCall {
    public final Object value;
    public final MapFunction mapper;

    @Override
    public final void subscribeActual(Observer2 observer2) {
        EmptyDisposable emptyDisposable = EmptyDisposable.INSTANCE;
        Flowable flowable;
        try {
            Object object = this.mapper.apply(this.value);
            ListUtils.requireNonNull(object, "The mapper returned a null ObservableSource");
            flowable = (Flowable) object;
        } catch (Throwable throwable) {
            // onSubscribe must come before any other signal, so an empty disposable is handed over
            // before the error.
            observer2.onSubscribe(emptyDisposable);
            observer2.onError(throwable);
            return;
        }
        if (flowable instanceof Callable) {
            Object object;
            try {
                object = ((Callable) flowable).call();
            } catch (Throwable throwable) {
                com.bumptech.glide.d_2.h0(throwable);
                observer2.onSubscribe(emptyDisposable);
                observer2.onError(throwable);
                return;
            }
            // A null from the Callable counts as an empty source and just completes.
            if (object == null) {
                observer2.onSubscribe(emptyDisposable);
                observer2.onComplete();
                return;
            }
            ScalarDisposable scalarDisposable = new ScalarDisposable(observer2, object);
            // The observer gets the disposable before run emits, so it can dispose or ask for poll
            // mode first.
            observer2.onSubscribe(scalarDisposable);
            scalarDisposable.run();
        } else {
            ((ApiCall) flowable).subscribe(observer2);
        }
    }

    public ScalarFlatMapObservable(Object value) {
        super();
        this.value = value;
        this.mapper = TimeFormatter.defaultMapper;
    }
}
