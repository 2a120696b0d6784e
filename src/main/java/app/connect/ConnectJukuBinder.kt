/*
 * Builds the view binding for the juku connection screen from its root view. Buttons, layouts, the
 * input, the list and the error text are looked up in a fixed order, and id tracks the current
 * lookup. The first null exits the nested checks, and the exception names that view. The toolbar
 * child is bound with UserFollowBinding before the last check.
 */
package app.connect

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.UserFollowBinding
import jp.co.benesse.brabebex.R
import databinding.FragmentConnectJukuBinding

object ConnectJukuBinder : ((View) -> FragmentConnectJukuBinding) {
    override fun invoke(view: View): FragmentConnectJukuBinding {
        // id of the view that is checked last, reported when it is missing
        var id = R.id.btConnectJuku
        val btConnectJuku = ViewBindings.findChildViewById<Button>(view, R.id.btConnectJuku)
        if (btConnectJuku != null) {
            id = R.id.emptyLayout
            val emptyLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.emptyLayout)
            if (emptyLayout != null) {
                id = R.id.inputJukuId
                val inputJukuId = ViewBindings.findChildViewById<EditText>(view, R.id.inputJukuId)
                if (inputJukuId != null) {
                    id = R.id.rvJukuIds
                    val rvJukuIds = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvJukuIds)
                    if (rvJukuIds != null) {
                        id = R.id.toolbar
                        val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
                        if (toolbar != null) {
                            // The toolbar binding is made before tvError is checked, so a missing
                            // tvError still throws after this call.
                            val navBinding = UserFollowBinding.bind(toolbar)
                            id = R.id.tvError
                            val tvError = ViewBindings.findChildViewById<TextView>(view, R.id.tvError)
                            if (tvError != null) {
                                // The root must be a LinearLayout, or the cast throws
                                // ClassCastException.
                                return FragmentConnectJukuBinding(
                                    view as LinearLayout,
                                    btConnectJuku,
                                    emptyLayout,
                                    inputJukuId,
                                    rvJukuIds,
                                    navBinding,
                                    tvError)
                            }
                        }
                    }
                }
            }
        }
        // id is still the lookup that failed; if rvJukuIds is missing, it names rvJukuIds.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
