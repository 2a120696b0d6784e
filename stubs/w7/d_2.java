package w7;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

/**
 * Stands in for RxJava 2's Observable (io.reactivex.Observable), the return type of the API calls:
 * it is one, and hands each subscriber on to the source it wraps (for the API, the Observable that
 * Retrofit's RxJava 2 call adapter makes).
 */
public class d_2<T> extends Observable<T> {
    private final ObservableSource<T> source;

    public d_2(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
