/*
 * Binds the recent-books layout, which must have a RelativeLayout root holding a RecyclerView with
 * id rvBookRanking; if that list is missing, it throws a NullPointerException naming the id.
 */
package app.ranking

import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.FragmentRecentTeachingMaterialsBinding
import jp.co.benesse.brabebex.R

object RecentBooksBinder : (View) -> FragmentRecentTeachingMaterialsBinding {
    override fun invoke(view: View): FragmentRecentTeachingMaterialsBinding {
        val rvBookRankingView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvBookRanking)
        return if (rvBookRankingView != null)
            // Any other root type fails this cast.
            FragmentRecentTeachingMaterialsBinding(view as RelativeLayout, rvBookRankingView)
        else
            throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.rvBookRanking))
            )
    }
}
