/*
 * Emits whatever ObservableSource the mapper builds from a single fixed value. A mapper failure or
 * a null result is reported as an error on an empty disposable. When the source is also Callable,
 * its value is taken at subscribe time: null completes at once, and any other value is emitted
 * synchronously through a ScalarDisposable. Any other source gets the observer subscribed
 * directly.
 */
package app.observable;

import java.util.concurrent.Callable;

import app.time.TimeFormatter;

import eventloop.ListUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class ScalarFlatMapObservable extends Observable {
    public final Object value;
    public final Function mapper;

    @Override
    public final void subscribeActual(Observer observer2) {
        EmptyDisposable emptyDisposable = EmptyDisposable.INSTANCE;
        ObservableSource flowable;
        try {
            Object object = this.mapper.apply(this.value);
            ListUtils.requireNonNull(object, "The mapper returned a null ObservableSource");
            flowable = (ObservableSource) object;
        } catch (Throwable throwable) {
            // onSubscribe must come before onError, so an empty disposable is supplied first.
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
            if (object == null) {
                observer2.onSubscribe(emptyDisposable);
                observer2.onComplete();
                return;
            }
            ScalarDisposable scalarDisposable = new ScalarDisposable(observer2, object);
            observer2.onSubscribe(scalarDisposable);
            // onSubscribe comes first so the observer can dispose, or switch to pulling, before
            // run pushes the value.
            scalarDisposable.run();
        } else {
            flowable.subscribe(observer2);
        }
    }

    public ScalarFlatMapObservable(Object value) {
        super();
        this.value = value;
        // The mapper is always TimeFormatter.defaultMapper; only the value varies per instance.
        this.mapper = TimeFormatter.defaultMapper;
    }
}
