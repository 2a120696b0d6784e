package app.ui2

import io.reactivex.observers.DisposableObserver

/**
 * Observer of a background status request: the response needs no handling, a failure is logged
 * and the screen goes on.
 */
class ApiRequestCallback : DisposableObserver<Any>() {

    override fun onNext(t: Any) {
        // The server records the status on receipt; nothing in the response is read.
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        dispose()
    }

    override fun onComplete() {
        dispose()
    }
}
