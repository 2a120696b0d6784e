/*
 * Subscribes an observer to an upstream source in one of two ways. When the scheduler is an
 * AbstractScheduler, the observer subscribes directly. Otherwise each subscription goes through a
 * MapperObserver that gets a fresh worker from the scheduler, with delayError fixed at false and
 * the constructor's buffer size.
 */
package app.observable;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import rxjava.schedulers.AbstractScheduler;

public final class ObservableMapper extends UpstreamObservable {
    public final Scheduler source;
    public final boolean delayError;
    public final int bufferSize;

    public ObservableMapper(ObservableSource flowable, Scheduler function, int bufferSize) {
        super(flowable);
        this.source = function;
        this.delayError = false;
        this.bufferSize = bufferSize;
    }

    @Override
    public final void subscribeActual(Observer observer2) {
        Scheduler function = this.source;
        ObservableSource upstream = this.upstream;
        if (function instanceof AbstractScheduler) {
            upstream.subscribe(observer2);
        } else {
            Scheduler.Worker worker = function.createWorker();
            MapperObserver mapperObserver = new MapperObserver(observer2, worker, this.delayError, this.bufferSize);
            upstream.subscribe(mapperObserver);
        }
    }
}
