/*
 * Builds the school book ranking screen's view binding from its inflated root, which must be a
 * LinearLayout. It looks up the list, then the swipe-refresh layout, then the toolbar, and each
 * lookup runs only if the one before it succeeded. The first view not found is named in a
 * NullPointerException.
 */
package app.ranking

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.FragmentBookRankingBySchoolBinding
import app.binding.UserFollowBinding
import androidx.viewbinding.ViewBindings as ViewFinder
import jp.co.benesse.brabebex.R

object BookRankingBySchoolBinder : (View) -> FragmentBookRankingBySchoolBinding {
    override fun invoke(view: View): FragmentBookRankingBySchoolBinding {
        // Tracks the id of the view being looked up, for the error message
        var id = R.id.rvTeachbooks
        val rvTeachbooks = ViewFinder.findChildViewById<RecyclerView>(view, id)
        if (rvTeachbooks != null) {
            id = R.id.swipeRefresh
            val swipeRefresh = ViewFinder.findChildViewById<SwipeRefreshLayout>(view, id)
            if (swipeRefresh != null) {
                id = R.id.toolbar
                val toolbar = ViewFinder.findChildViewById<View>(view, id)
                if (toolbar != null) {
                    // The toolbar is an included layout, so its own views are bound through
                    // UserFollowBinding.
                    val toolbarBinding = UserFollowBinding.bind(toolbar)
                    return FragmentBookRankingBySchoolBinding(
                        view as LinearLayout,
                        rvTeachbooks,
                        swipeRefresh,
                        toolbarBinding
                    )
                }
            }
        }
        // Because id is updated before each lookup, the message names exactly the first view that
        // was not found.
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }
}
