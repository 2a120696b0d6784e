package app.ui2

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Sends a request that no screen waits for: it runs on the I/O scheduler and reports to
 * `observer` on the main thread.
 */
object ApiRequester {

    @JvmStatic
    fun <T : Any> request(source: Observable<T>, observer: Observer<in T>) {
        source.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
