/*
 * Builds the view binding for the confirm-unlink dialog from its root view. Cancel, close, unlink
 * and the ID text are looked up in that order, and id is set before each lookup. The first missing
 * view ends the nested checks and is named in the thrown exception.
 */
package app.connect

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.databinding.DialogConfirmDeleteJukuIdBinding

object JukuIdDialogBinder : (View) -> DialogConfirmDeleteJukuIdBinding {
    override fun invoke(view: View): DialogConfirmDeleteJukuIdBinding {
        // id of the view that is checked last, reported when it is missing
        var id = R.id.btnCancel
        val btnCancel = ViewBindings.findChildViewById<TextView>(view, R.id.btnCancel)
        if (btnCancel != null) {
            id = R.id.btnClose
            val btnClose = ViewBindings.findChildViewById<ImageView>(view, R.id.btnClose)
            if (btnClose != null) {
                id = R.id.btnUnlink
                val btnUnlink = ViewBindings.findChildViewById<TextView>(view, R.id.btnUnlink)
                if (btnUnlink != null) {
                    id = R.id.tvJukuId
                    val tvJukuId = ViewBindings.findChildViewById<TextView>(view, R.id.tvJukuId)
                    if (tvJukuId != null) {
                        // The root must be a LinearLayout, or the cast throws ClassCastException.
                        return DialogConfirmDeleteJukuIdBinding(view as LinearLayout, btnCancel, btnClose, btnUnlink, tvJukuId)
                    }
                }
            }
        }
        // If btnUnlink is missing, id is R.id.btnUnlink, and its full resource name goes into the
        // message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
