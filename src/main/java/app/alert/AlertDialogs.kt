package app.alert

import android.content.Context
import app.common.AppHelper
import app.content.LoadListener

/**
 * A one-button alert with message; onClosed runs when its button closes it. gravity places the
 * text (17 = centre).
 */
fun Context.showAlertDialog(buttonTitleRes: Int, message: String, isDark: Boolean, gravity: Int, onClosed: () -> Unit) {
    AppHelper.showAlertDialog(this, buttonTitleRes, message, isDark, gravity, object : LoadListener {
        override fun onLoadStarted() = Unit

        override fun onLoadSucceeded() = onClosed()

        override fun onLoadFailed() = onClosed()

        override fun onLoadCancelled() = onClosed()
    })
}

/** A message with an OK button. */
fun Context.showOkDialog(message: String) {
    AppHelper.showOkDialog(this, message)
}
