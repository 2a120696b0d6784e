/*
 * Checks that the dialog layout holds the recommend_container FrameLayout, where
 * RecommendUserDialog adds the list fragment, and wraps the LinearLayout root. The container
 * itself is not kept in the binding, and if it is absent a NullPointerException names it.
 */
package app.recommend

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.binding.DialogRecommendUserBinding
import androidx.viewbinding.ViewBindings as ViewLookup
import jp.co.benesse.brabebex.R

object RecommendUserBinder : (View) -> DialogRecommendUserBinding {
    override fun invoke(view: View): DialogRecommendUserBinding {
        val id = R.id.recommend_container
        if (ViewLookup.findChildViewById<FrameLayout>(view, id) == null) {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        return DialogRecommendUserBinding(view as LinearLayout)
    }
}
