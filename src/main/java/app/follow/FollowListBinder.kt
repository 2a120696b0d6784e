/*
 * Builds a ContainerBinding from the follow-list layout by finding four required children of the
 * root in a fixed order: the empty-state FrameLayout, the RecyclerView, the SwipeRefreshLayout and
 * the LinearLayout. Each lookup runs only after the one before it has succeeded. The root itself
 * is cast to ConstraintLayout.
 */
package app.follow

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.binding.ContainerBinding

import androidx.viewbinding.ViewBindings.findChildViewById as findViewById
import jp.co.benesse.brabebex.R

object FollowListBinder : (View) -> ContainerBinding {

    override fun invoke(view: View): ContainerBinding {
        // Tracks the view that is being looked up, for the error message.
        var missingId = R.id.emptyLayout
        (ViewBindings.findChildViewById<FrameLayout>(view, R.id.emptyLayout))?.let { fl ->
            missingId = R.id.rcvListFollow
            (ViewBindings.findChildViewById<RecyclerView>(view, R.id.rcvListFollow))?.let { rv ->
                missingId = R.id.swipeRefresh
                (ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.swipeRefresh))?.let { srl ->
                    missingId = R.id.viewEmpty
                    (ViewBindings.findChildViewById<LinearLayout>(view, R.id.viewEmpty))?.let { ll ->
                        return ContainerBinding(view as ConstraintLayout, fl, rv, srl, ll)
                    }
                }
            }
        }
        // missingId is set just before each lookup, so here it holds the ID of the first view that
        // was not found, and the exception names that resource.
        throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        )
    }
}
