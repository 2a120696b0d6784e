/*
 * Builds the invite screen's binding by finding its child views in a fixed order. It keeps the two
 * buttons, only checks that the content and top images exist, and names the first missing view in
 * a NullPointerException.
 */
package app.account.setup

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import app.binding.InviteAddBinding
import androidx.viewbinding.ViewBindings as ViewFinder
import jp.co.benesse.brabebex.R

object InviteAddBinder : (View) -> InviteAddBinding {
    override fun invoke(view: View): InviteAddBinding {
        // Tracks the id being looked up so a missing view can be reported
        var id = R.id.btnAddFriend
        val btnAddFriend = ViewFinder.findChildViewById<Button>(view, id)
        if (btnAddFriend != null) {
            id = R.id.btnCancel
            val btnCancel = ViewFinder.findChildViewById<TextView>(view, id)
            if (btnCancel != null) {
                id = R.id.img_content
                if (ViewFinder.findChildViewById<ImageView>(view, id) != null) {
                    id = R.id.topPanel
                    if (ViewFinder.findChildViewById<ImageView>(view, id) != null) {
                        // The root must be a ScrollView, and any other root type fails this cast
                        // with a ClassCastException.
                        return InviteAddBinding(
                            view as ScrollView,
                            btnAddFriend,
                            btnCancel
                        )
                    }
                }
            }
        }
        // id still holds the id of the first lookup that returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
