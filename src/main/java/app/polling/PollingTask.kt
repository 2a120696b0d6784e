/*
 * The AtomicReference holds the upstream Disposable. The DISPOSED marker both ends the task and
 * answers isDisposed, so onNext, onError and dispose all work through that one reference. A tick
 * handler that throws stops the upstream and is routed into the failure path.
 */
package app.polling

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.Exceptions
import io.reactivex.functions.Consumer
import io.reactivex.internal.disposables.DisposableHelper
import java.util.concurrent.atomic.AtomicReference

/**
 * Observer of a repeating request: every tick goes to `onTick`, a failure goes to `onFailure` and
 * stops the task. Disposing it unsubscribes from the source.
 */
class PollingTask(
    private val onTick: Consumer<in Any?>,
    private val onFailure: Consumer<in Throwable>
) : AtomicReference<Disposable>(), Observer<Any>, Disposable {

    override fun onSubscribe(d: Disposable) {
        DisposableHelper.setOnce(this, d)
    }

    override fun onNext(t: Any) {
        if (isDisposed) return
        try {
            onTick.accept(t)
        } catch (e: Throwable) {
            Exceptions.throwIfFatal(e)
            get()?.dispose()
            onError(e)
        }
    }

    override fun onError(e: Throwable) {
        if (isDisposed) return
        // Marked before onFailure runs, so a second error, and any later tick, is ignored.
        lazySet(DisposableHelper.DISPOSED)
        try {
            onFailure.accept(e)
        } catch (inner: Throwable) {
            Exceptions.throwIfFatal(inner)
            inner.printStackTrace()
        }
    }

    override fun onComplete() {
        lazySet(DisposableHelper.DISPOSED)
    }

    override fun dispose() {
        DisposableHelper.dispose(this)
    }

    override fun isDisposed(): Boolean = get() === DisposableHelper.DISPOSED
}
