/*
 * Builds the invite dialog's binding by looking up the close, skip and start buttons in that
 * order. The first button found missing stops the lookup, and a NullPointerException names its
 * resource ID.
 */
package app.publicprofile

import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.binding.DialogInviteTrialOpenRoomBinding
import jp.co.benesse.brabebex.R

object InviteTrialOpenRoomBinder : (View) -> DialogInviteTrialOpenRoomBinding {
    override fun invoke(view: View): DialogInviteTrialOpenRoomBinding {
        // id always holds the view being looked up, so the error names the missing one; if btnSkip
        // is absent, id is R.id.btnSkip when the throw runs.
        var id = R.id.btnClose
        val btnClose: ImageButton? = ViewBindings.findChildViewById(view, R.id.btnClose)
        if (btnClose != null) {
            id = R.id.btnSkip
            val btnSkip: Button? = ViewBindings.findChildViewById(view, R.id.btnSkip)
            if (btnSkip != null) {
                id = R.id.btnStartStudying
                val btnStartStudying: Button? = ViewBindings.findChildViewById(view, R.id.btnStartStudying)
                if (btnStartStudying != null) {
                    // The layout root must be a LinearLayout, or this cast throws
                    // ClassCastException.
                    return DialogInviteTrialOpenRoomBinding(view as LinearLayout, btnClose, btnSkip, btnStartStudying)
                }
            }
        }
        val name = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $name")
    }
}
