package app.common

import app.context.ApiUtils
import app.navigation.NavigationHost
import io.reactivex.disposables.CompositeDisposable

/**
 * Presenter of the home screen: its requests run through ApiUtils under this holder, and their
 * observers hand results to callback (the HomeFragment). tag names the callback in error logs.
 */
class CallbackHolder(@JvmField val callback: Any) : NavigationHost {

    @JvmField
    val tag: String = callback.javaClass.simpleName

    private val requests by lazy { y7.a_2() }

    override fun getState(): y7.a_2 = requests

    /** Cancels the home screen's running requests. */
    fun dispose() {
        ApiUtils.dispose(this)
    }
}
