/*
 * Builds the view binding for the following-list layout by looking up five child views in a fixed
 * order. It passes them, with the root cast to FrameLayout, to
 * FragmentRecommendFollowingListBinding. The first view that is not found ends the lookup: id
 * still holds that view's id, and a NullPointerException names its resource. Because it is a
 * (View) -> binding function, RecommendFollowingFragment can hand it to d_2.k0 as its binder.
 */
package app.recommend

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.FragmentRecommendFollowingListBinding
import androidx.viewbinding.ViewBindings as ViewLookup
import jp.co.benesse.brabebex.R

object RecommendFollowingListBinder : (View) -> FragmentRecommendFollowingListBinding {
    override fun invoke(view: View): FragmentRecommendFollowingListBinding {
        // Tracks the id of the view being looked up, for the error message
        var id = R.id.btnFollowUsers
        val btnFollowUsers = ViewLookup.findChildViewById<TextView>(view, id)
        if (btnFollowUsers != null) {
            id = R.id.iv_top_icon
            val ivTopIcon = ViewLookup.findChildViewById<ImageView>(view, id)
            if (ivTopIcon != null) {
                id = R.id.rcvListRecommend
                val rcvListRecommend = ViewLookup.findChildViewById<RecyclerView>(view, id)
                if (rcvListRecommend != null) {
                    id = R.id.swipeRefresh
                    val swipeRefresh = ViewLookup.findChildViewById<SwipeRefreshLayout>(view, id)
                    if (swipeRefresh != null) {
                        id = R.id.tv_select_following_hint
                        val tvSelectFollowingHint = ViewLookup.findChildViewById<TextView>(view, id)
                        if (tvSelectFollowingHint != null) {
                            // A root that is not a FrameLayout fails here with ClassCastException,
                            // after every child was found.
                            return FragmentRecommendFollowingListBinding(
                                view as FrameLayout,
                                btnFollowUsers,
                                ivTopIcon,
                                rcvListRecommend,
                                swipeRefresh,
                                tvSelectFollowingHint
                            )
                        }
                    }
                }
            }
        }
        // Reached only when a view is missing; for example, if rcvListRecommend is absent, id was
        // last set to R.id.rcvListRecommend and that name is reported.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
