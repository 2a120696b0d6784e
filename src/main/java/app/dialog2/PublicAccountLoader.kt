package app.dialog2

import app.context.ApiObserver
import app.context.ApiUtils
import app.observable.AppUtils
import app.ui2.BaseFragment
import io.reactivex.disposables.Disposable
import jp.co.calsazo.brabebex.model.PublicAccountDTO
import jp.co.calsazo.brabebex.restapi.ResultResponse

/**
 * Loads the signed-in user's public account for the main tabs: the settings drawer header and the
 * timeline gate. show() hands a found account to onLoaded (and keeps it in the prefs) and calls
 * onMissing when the user has no public account yet; a failed request is shown as an error.
 */
class PublicAccountLoader(private val screen: BaseFragment) {

    fun show(showLoading: Boolean, onLoaded: (Any) -> Unit, onMissing: () -> Any) {
        val prefs = AppUtils.getHttpClientInstance()
        val userId = prefs.getUser().userId
        ApiUtils.subscribe(
            this,
            AppUtils.getRestService().getAccount(userId),
            AccountObserver(showLoading, onLoaded, onMissing)
        )
    }

    fun dispose() {
        ApiUtils.dispose(this)
    }

    private inner class AccountObserver(
        private val showLoading: Boolean,
        private val onLoaded: (Any) -> Unit,
        private val onMissing: () -> Any
    ) : ApiObserver() {

        override fun onSubscribe(d: Disposable) {
            if (showLoading && screen.isAdded) {
                screen.setLoading(false)
            }
        }

        override fun onNext(value: Any) {
            val response = value as ResultResponse<*>
            val account = response.data as? PublicAccountDTO
            if (response.code == 200 && account != null && account.accountId != 0) {
                AppUtils.getHttpClientInstance().savePublicAccount(account)
                onLoaded(account)
            } else {
                onMissing()
            }
        }

        override fun onError(e: Throwable) {
            if (screen.isAdded) {
                if (showLoading) {
                    screen.onFinished()
                }
                screen.onError(e)
            }
        }

        override fun onComplete() {
            if (showLoading && screen.isAdded) {
                screen.onFinished()
            }
        }
    }
}
