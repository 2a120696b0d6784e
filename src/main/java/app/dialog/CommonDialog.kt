package app.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import androidx.core.content.ContextCompat
import app.ui2.ConfirmDialogListener
import jp.co.benesse.brabebex.R

/**
 * The app's plain confirmation dialogs. The one on screen is kept in confirmDialog (and a
 * message-only one in messageDialog) so a screen that leaves can close it.
 */
object CommonDialog {

    @JvmStatic
    var messageDialog: Dialog? = null

    @JvmStatic
    var confirmDialog: Dialog? = null

    /**
     * Asks message under title. OK goes to listener.onPositiveClick and, unless isSingleButton,
     * Cancel to listener.onNegativeClick; textColorResId colours the OK button (0 keeps the
     * theme's colour).
     */
    @JvmStatic
    fun showConfirmDialog(
        context: Context,
        title: Int,
        message: String,
        isSingleButton: Boolean,
        listener: ConfirmDialogListener?,
        textColorResId: Int
    ) {
        confirmDialog?.dismiss()
        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.label_action_ok) { dialog, _ ->
                dialog.dismiss()
                listener?.onPositiveClick()
            }
        if (!isSingleButton) {
            builder.setNegativeButton(android.R.string.cancel) { dialog, _ ->
                dialog.dismiss()
                listener?.onNegativeClick()
            }
        }
        val dialog = builder.create()
        dialog.setOnDismissListener { if (confirmDialog === dialog) confirmDialog = null }
        dialog.show()
        if (textColorResId != 0) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                ?.setTextColor(ContextCompat.getColor(context, textColorResId))
        }
        confirmDialog = dialog
    }
}
