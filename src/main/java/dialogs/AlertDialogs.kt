package dialogs

import android.content.Context
import android.content.DialogInterface
import app.common.AppHelper
import app.content.LoadListener
import jp.co.benesse.brabebex.R

/** The app's alert and confirm dialogs (AppHelper's), taking plain callbacks. */
object AlertDialogs {

    /**
     * A one-button alert; onClick runs with BUTTON_POSITIVE when the button, or anything else,
     * closes it. gravity places the message text.
     */
    @JvmStatic
    fun showAlertDialog(
        context: Context,
        buttonTitleRes: Int,
        message: String,
        isDark: Boolean,
        gravity: Int,
        onClick: DialogInterface.OnClickListener
    ) {
        AppHelper.showAlertDialog(context, buttonTitleRes, message, isDark, gravity, object : LoadListener {
            override fun onLoadStarted() = Unit

            override fun onLoadSucceeded() = onClick.onClick(null, DialogInterface.BUTTON_POSITIVE)

            override fun onLoadFailed() = onClick.onClick(null, DialogInterface.BUTTON_POSITIVE)

            override fun onLoadCancelled() = onClick.onClick(null, DialogInterface.BUTTON_POSITIVE)
        })
    }

    /**
     * A confirm dialog with the positiveRes button and a "No" button; onPositiveClick runs only
     * when the positive button is tapped.
     */
    @JvmStatic
    fun showConfirm(context: Context, positiveRes: Int, message: String, onPositiveClick: () -> Unit) {
        // In AppHelper's confirm dialog the confirm button reports onLoadFailed and the cancel
        // button onLoadSucceeded.
        val listener = object : LoadListener {
            override fun onLoadStarted() = Unit

            override fun onLoadSucceeded() = Unit

            override fun onLoadFailed() = onPositiveClick()

            override fun onLoadCancelled() = Unit
        }
        AppHelper.showConfirmDialog(
            AppHelper.defaultHelper, context, positiveRes, message, false, listener,
            false, 0, false, R.string.label_button_no, null, 0
        )
    }
}
