/*
 * Turns the inflated timeline layout's root view into a RefreshListBinding. Each required child is
 * found by id. A missing child throws NullPointerException with that id's resource name. The
 * shimmer child is bound as a nested binding, and its item container is looked up inside the
 * shimmer view rather than the root.
 */
package timeline

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.binding.HorizontalBookLineBinding
import app.binding.RefreshListBinding
import com.facebook.shimmer.ShimmerFrameLayout
import jp.co.benesse.brabebex.R

object TimelineLayoutBinder : (View) -> RefreshListBinding {

	override fun invoke(root: View): RefreshListBinding {
		val emptyLayoutId = R.id.emptyLayout
		// The cast to a nullable type means a view of the wrong type throws ClassCastException,
		// not NullPointerException.
		val emptyLayout = ViewBindings.findChildViewById<View>(root, emptyLayoutId) as FrameLayout? ?: throw NullPointerException(
			"Missing required view with ID: ${root.resources.getResourceName(emptyLayoutId)}")
		val recyclerId = R.id.rv_timeline
		val recycler = ViewBindings.findChildViewById<View>(root, recyclerId) as RecyclerView? ?: throw NullPointerException(
			"Missing required view with ID: ${root.resources.getResourceName(recyclerId)}")
		val swipeRefreshId = R.id.swipeRefresh
		val swipeRefresh = ViewBindings.findChildViewById<View>(root, swipeRefreshId) as SwipeRefreshLayout? ?: throw NullPointerException(
			"Missing required view with ID: ${root.resources.getResourceName(swipeRefreshId)}")
		val shimmerLayoutId = R.id.timeline_shimmer_layout
		val timelineShimmerLayout = ViewBindings.findChildViewById<View>(root, shimmerLayoutId)?.let {
			val shimmerItemContainerId = R.id.shimmer_item_container
			val shimmerItemContainer = ViewBindings.findChildViewById<View>(it, shimmerItemContainerId) as LinearLayout?
				?: throw NullPointerException("Missing required view with ID: ${it.resources.getResourceName(shimmerItemContainerId)}")
			HorizontalBookLineBinding(it as ShimmerFrameLayout, shimmerItemContainer)
		} ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(shimmerLayoutId)}")
		// The root itself must be a ConstraintLayout, or the cast throws.
		return RefreshListBinding(root as ConstraintLayout, emptyLayout, recycler, swipeRefresh, timelineShimmerLayout)
	}
}
