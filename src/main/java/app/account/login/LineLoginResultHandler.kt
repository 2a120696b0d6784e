package app.account.login

import android.graphics.Bitmap
import app.account.setup.AvatarLoadTarget
import app.account.setup.BaseAccountFragment
import app.context.ApiObserver
import app.ui2.BaseFragment
import com.bumptech.glide.Glide
import com.linecorp.linesdk.LineApiResponse
import com.linecorp.linesdk.LineProfile
import io.reactivex.disposables.Disposable

/**
 * Receives the LINE profile read when a new account is set up (kind 0): its display name fills
 * the nickname field and its picture becomes the proposed icon. Without a LINE profile the form
 * simply stays empty.
 */
class LineLoginResultHandler(private val helper: LineLoginHelper, private val kind: Int) : ApiObserver() {

    override fun onSubscribe(d: Disposable) {
        (helper.view as? BaseFragment)?.setLoading(false)
    }

    override fun onNext(value: Any) {
        val fragment = helper.view as? BaseAccountFragment ?: return
        val response = value as LineApiResponse<*>
        // responseData throws for a failed response, so success is checked first.
        val profile = if (response.isSuccess) response.responseData as? LineProfile else null
        if (profile == null || !fragment.isAdded) {
            return
        }
        fragment.binding.inputText.setText(profile.displayName)
        val picture = profile.pictureUrl ?: return
        Glide.with(fragment).asBitmap().load(picture).into(AvatarLoadTarget(fragment))
    }

    override fun onError(e: Throwable) {
        // The profile is only a suggestion; a failed read leaves the form for the user to fill.
        (helper.view as? BaseFragment)?.onFinished()
    }

    override fun onComplete() {
        (helper.view as? BaseFragment)?.onFinished()
    }
}
