/*
 * Builds the view binding for the recommend-list layout that RecommendListFragment uses. It finds
 * btnFollowUsers, btnSkipFollow, rcvListRecommend and tvTitle, in that order, under the
 * ConstraintLayout root. Each one must exist, tvTitle included, although only the first three go
 * into FragmentRecommendListBinding. The first one missing is named in a NullPointerException.
 */
package app.recommend

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentRecommendListBinding
import androidx.viewbinding.ViewBindings as ViewLookup
import jp.co.benesse.brabebex.R

object RecommendListBinder : (View) -> FragmentRecommendListBinding {
    override fun invoke(view: View): FragmentRecommendListBinding {
        // Tracks the id of the view being looked up, for the error message
        var id = R.id.btnFollowUsers
        val btnFollowUsers = ViewLookup.findChildViewById<TextView>(view, id)
        if (btnFollowUsers != null) {
            id = R.id.btnSkipFollow
            val btnSkipFollow = ViewLookup.findChildViewById<TextView>(view, id)
            if (btnSkipFollow != null) {
                id = R.id.rcvListRecommend
                val rcvListRecommend = ViewLookup.findChildViewById<RecyclerView>(view, id)
                if (rcvListRecommend != null) {
                    id = R.id.tvTitle
                    val tvTitle = ViewLookup.findChildViewById<TextView>(view, id)
                    if (tvTitle != null) {
                        return FragmentRecommendListBinding(
                            view as ConstraintLayout,
                            btnFollowUsers,
                            btnSkipFollow,
                            rcvListRecommend
                        )
                    }
                }
            }
        }
        // For example, with tvTitle missing, id holds R.id.tvTitle, so its resource name is
        // reported even though the other three views were found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
