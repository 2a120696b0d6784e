/*
 * Builds the view binding for the suggest-follow dialog by finding btnClose, btnLater and
 * btnOpenFollowList under the LinearLayout root, in that order. It passes them to
 * DialogSuggestFollowBinding, and SuggestFollowDialog uses it through d_2.k0. A missing view stops
 * the lookup and throws a NullPointerException with that view's resource name.
 */
package app.recommend

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.DialogSuggestFollowBinding
import androidx.viewbinding.ViewBindings as ViewLookup
import jp.co.benesse.brabebex.R

object SuggestFollowBinder : (View) -> DialogSuggestFollowBinding {
    override fun invoke(view: View): DialogSuggestFollowBinding {
        // Tracks the id of the view being looked up, for the error message
        var id = R.id.btnClose
        val btnClose = ViewLookup.findChildViewById<ImageView>(view, id)
        if (btnClose != null) {
            id = R.id.btnLater
            val btnLater = ViewLookup.findChildViewById<TextView>(view, id)
            if (btnLater != null) {
                id = R.id.btnOpenFollowList
                val btnOpenFollowList = ViewLookup.findChildViewById<TextView>(view, id)
                if (btnOpenFollowList != null) {
                    return DialogSuggestFollowBinding(
                        view as LinearLayout,
                        btnClose,
                        btnLater,
                        btnOpenFollowList
                    )
                }
            }
        }
        // For example, with btnLater missing, id was last set to R.id.btnLater, so that name is
        // reported.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
