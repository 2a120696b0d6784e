package app.dialog2

import android.app.Dialog
import app.login.LoginFragment
import app.observable.AppUtils
import app.ui2.BaseFragment
import com.evtetec.contentframe.ContentActivity

/**
 * OK button of the dialog shown when the server ends the session (code 4011): closes the dialog,
 * clears the stored session and goes to the login screen, so Back cannot return to the signed-out
 * screen.
 */
class ForwardListener(private val fragment: BaseFragment) : (Any?, Dialog, Any?) -> Unit {

    override fun invoke(source: Any?, dialog: Dialog, extra: Any?) {
        dialog.dismiss()
        AppUtils.getHttpClientInstance().clear()
        val context = fragment.context ?: return
        ContentActivity.start(context, LoginFragment())
        ContentActivity.finishAll()
    }
}
