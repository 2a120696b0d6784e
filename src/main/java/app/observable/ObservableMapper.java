package app.observable;

import rxjava.core.ApiCall;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import rxjava.core.Observer2;
import rxjava.core.Worker;
import rxjava.schedulers.AbstractScheduler;

public final class ObservableMapper extends UpstreamObservable {
    public final Function source;
    public final boolean delayError;
    public final int bufferSize;

    public ObservableMapper(Flowable flowable, Function function, int bufferSize) {
        super(flowable);
        this.source = function;
        this.delayError = false;
        this.bufferSize = bufferSize;
    }

    @Override
    public final void subscribeActual(Observer2 observer2) {
        Function function = this.source;
        Flowable upstream = this.upstream;
        // An AbstractScheduler function skips the worker and MapperObserver, so the upstream is
        // subscribed directly and delayError and bufferSize have no effect.
        if (function instanceof AbstractScheduler) {
            ((ApiCall) upstream).subscribe(observer2);
        } else {
            // Each subscription gets its own worker; delayError is always false here.
            Worker worker = function.createWorker();
            MapperObserver mapperObserver = new MapperObserver(observer2, worker, this.delayError, this.bufferSize);
            ((ApiCall) upstream).subscribe(mapperObserver);
        }
    }
}
