package common

import android.content.Context
import android.view.Gravity
import app.common.AppHelper
import app.content.LoadListener

/**
 * The one-button alert of [AppHelper.showAlertDialog] as a Context extension: light by default,
 * its text centred, and [listener] told when the button closes it.
 */
fun Context.showAlertDialogDefaults(
    buttonTitleRes: Int,
    message: String,
    isDark: Boolean = false,
    gravity: Int = Gravity.CENTER,
    listener: LoadListener? = null
) {
    AppHelper.showAlertDialog(this, buttonTitleRes, message, isDark, gravity, listener)
}
