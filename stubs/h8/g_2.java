// Stand-in for RxJava 2's ObservableDebounceTimed under its renamed name, handing on to the real
// Observable: the source's items are let through once they have settled for 300 ms of the given
// unit on the given scheduler; e(scheduler) is observeOn, f(observer) is subscribe.
package h8;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;

import java.util.concurrent.TimeUnit;

public final class g_2<T> {
    private static final long DEBOUNCE_TIMEOUT = 300L;

    private final Observable<T> observable;

    public g_2(ObservableSource<T> source, TimeUnit unit, Scheduler scheduler) {
        this(Observable.wrap(source).debounce(DEBOUNCE_TIMEOUT, unit, scheduler));
    }

    private g_2(Observable<T> observable) {
        this.observable = observable;
    }

    public g_2<T> e(Scheduler scheduler) {
        return new g_2<>(observable.observeOn(scheduler));
    }

    public void f(Observer<? super T> observer) {
        observable.subscribe(observer);
    }
}
