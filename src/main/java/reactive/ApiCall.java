package reactive;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * RxJava 2's Observable under the name the subjects and the start-up calls use: it is one, so its
 * operators (zip, fromArray, ...) are Observable's own, and subclasses receive each subscriber as
 * an Observer2.
 */
public abstract class ApiCall extends Observable<Object> {

    @Override
    @SuppressWarnings("unchecked")
    protected final void subscribeActual(Observer<? super Object> observer) {
        subscribeActual(observer instanceof Observer2 ? (Observer2) observer : new Relay((Observer<Object>) observer));
    }

    /** Receives each subscriber. */
    public abstract void subscribeActual(Observer2 observer);

    /** Hands each event on to a plain Observer. */
    static final class Relay implements Observer2 {
        private final Observer<Object> downstream;

        Relay(Observer<Object> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }

        @Override
        public void onNext(Object value) {
            downstream.onNext(value);
        }

        @Override
        public void onError(Throwable error) {
            downstream.onError(error);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }
    }
}
