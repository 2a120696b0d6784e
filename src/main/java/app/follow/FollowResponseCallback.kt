/*
 * Takes the presenter's flags and view through one request: page loads (kinds 0 and 1) only set
 * presenter.isLoading, while follow changes (kinds 2 and 3) call view.setLoading on subscribe and
 * view.onFinished on completion. Both onError and onComplete clear isLoading for every kind, so
 * another page can be requested after either outcome.
 */
package app.follow

import app.context.ApiObserver
import io.reactivex.disposables.Disposable
import jp.co.calsazo.brabebex.model.EmptyResponseDTO
import jp.co.calsazo.brabebex.model.PublicAccountDTO
import jp.co.calsazo.brabebex.restapi.ResultResponse

/**
 * Observes a request of FollowListPresenter. Kinds 0 (followers) and 1 (followings) load a page
 * of accounts; kind 2 is a follow and kind 3 an unfollow of the selected row's account. A
 * failed answer shows the server's message.
 */
class FollowResponseCallback(
    private val presenter: FollowListPresenter,
    private val kind: Int
) : ApiObserver() {

    override fun onSubscribe(d: Disposable) {
        if (kind <= 1) {
            presenter.isLoading = true
        } else {
            presenter.view.setLoading(false)
        }
    }

    override fun onNext(value: Any) {
        val view = presenter.view
        when (kind) {
            0, 1 -> {
                val response = value as ResultResponse<*>
                // When data is null or not a list, showUsers gets an empty list, so a page with no
                // accounts still reaches the view.
                if (response.isOK()) {
                    @Suppress("UNCHECKED_CAST")
                    view.showUsers((response.data as? List<PublicAccountDTO>) ?: emptyList())
                } else {
                    view.showMessage(response.message, response.code)
                }
            }
            else -> {
                val response = value as EmptyResponseDTO
                if (!response.isOK()) {
                    view.showMessage(response.message, response.code)
                } else if (kind == 2) {
                    view.markSelectedFollowed()
                } else {
                    view.removeSelectedUser()
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        presenter.isLoading = false
        presenter.view.onError(e)
    }

    override fun onComplete() {
        presenter.isLoading = false
        // Only follow changes called setLoading in onSubscribe, so only they get the matching
        // onFinished.
        if (kind > 1) {
            presenter.view.onFinished()
        }
    }
}
