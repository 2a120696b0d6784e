/*
 * Binds the match-history layout by looking up the list, the refresh container and the toolbar in
 * that order. It wraps them into one FragmentMatchHistoryBinding, with the root cast to
 * LinearLayout and the toolbar bound through UserFollowBinding.
 */
package app.battle

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.FragmentMatchHistoryBinding
import app.binding.UserFollowBinding
import views.ViewFinder
import jp.co.benesse.brabebex.R

object MatchHistoryBinder : (View) -> FragmentMatchHistoryBinding {
    override fun invoke(view: View): FragmentMatchHistoryBinding {
        // i holds the id of the view being looked up, for the error message
        var i = R.id.rvMatchHistory
        (ViewFinder.findChildViewById(view, i) as RecyclerView?)?.also { rvMatchHistory ->
            i = R.id.swipeRefresh
            (ViewFinder.findChildViewById(view, i) as SwipeRefreshLayout?)?.also { swipeRefresh ->
                i = R.id.toolbar
                ViewFinder.findChildViewById(view, i)?.also { toolbar ->
                    val toolbarBinding = UserFollowBinding.bind(toolbar)
                    return FragmentMatchHistoryBinding(
                        view as LinearLayout,
                        rvMatchHistory,
                        swipeRefresh,
                        toolbarBinding,
                    )
                }
            }
        }
        // Reached only when a lookup returned null. i still holds that view's id, so the message
        // names the first missing view and not a later one.
        val missingId = view.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }
}
