/*
 * Builds the binding for the cast-time list screen by looking up the list, the swipe-refresh
 * layout and the toolbar, in that order, and wraps the toolbar in a UserFollowBinding. The root
 * must be a LinearLayout. The first lookup that returns null makes the call throw with that view's
 * resource name.
 */
package app.ui

import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.databinding.FragmentListTimeCastBinding
import app.binding.UserFollowBinding

object ListTimeCastBinder : (View) -> FragmentListTimeCastBinding {
    override fun invoke(view: View): FragmentListTimeCastBinding {
        // Id of the view that is looked up last, reported when it is missing
        var missingId = R.id.rcvListTime
        val listView = view.findViewById<RecyclerView>(R.id.rcvListTime)
        if (listView != null) {
            missingId = R.id.swipeRefresh
            val swipeRefresh = view.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
            if (swipeRefresh != null) {
                missingId = R.id.toolbar
                val toolbar = view.findViewById<View>(R.id.toolbar)
                if (toolbar != null) {
                    return FragmentListTimeCastBinding(
                        view as LinearLayout,
                        listView,
                        swipeRefresh,
                        UserFollowBinding.bind(toolbar)
                    )
                }
            }
        }
        // Reached only when one of the three lookups returned null; missingId then names that
        // view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
