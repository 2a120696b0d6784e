package app.format

import android.util.Log
import app.context.ApiObserver
import app.context.ApiUtils
import app.observable.AppUtils
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * One tick of the main screen's five-minute status poll: tells the server that the signed-in
 * user is still online. A failed ping is only logged; the next tick tries again.
 */
class TimePickerFormat : Consumer<Long> {

    override fun accept(tick: Long) {
        ApiUtils.subscribe(this, AppUtils.getRestService().setOnline(), object : ApiObserver() {
            override fun onSubscribe(d: Disposable) = Unit

            override fun onNext(value: Any) = Unit

            override fun onError(e: Throwable) {
                Log.w("StatusPoll", "Online status was not sent", e)
            }

            override fun onComplete() = Unit
        })
    }
}
