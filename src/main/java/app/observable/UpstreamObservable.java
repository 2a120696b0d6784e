package app.observable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * An Observable operator built on one upstream source, which subclasses subscribe to from
 * subscribeActual.
 */
public abstract class UpstreamObservable extends Observable {
    public final ObservableSource upstream;

    public UpstreamObservable(ObservableSource upstream) {
        this.upstream = upstream;
    }
}
