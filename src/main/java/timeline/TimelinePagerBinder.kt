/*
 * Turns the timeline pager layout's root into a FragmentTimelinePagerBinding holding the tab
 * layout and the ViewPager2. Any missing child throws NullPointerException naming its id resource.
 */
package timeline

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.binding.FragmentTimelinePagerBinding
import com.google.android.material.tabs.TabLayout
import jp.co.benesse.brabebex.R

object TimelinePagerBinder : (View) -> FragmentTimelinePagerBinding {

	override fun invoke(root: View): FragmentTimelinePagerBinding {
		val tabLayoutId = R.id.tabLayout
		val tabLayout = ViewBindings.findChildViewById<View>(root, tabLayoutId) as TabLayout? ?: throw NullPointerException(
			"Missing required view with ID: ${root.resources.getResourceName(tabLayoutId)}")
		val timelinePagerId = R.id.timelinePager
		val timelinePager = ViewBindings.findChildViewById<View>(root, timelinePagerId) as ViewPager2? ?: throw NullPointerException(
			"Missing required view with ID: ${root.resources.getResourceName(timelinePagerId)}")
		val viewBottomId = R.id.viewBottom
		// viewBottom must be present, but it is not kept in the binding.
		ViewBindings.findChildViewById<View>(root, viewBottomId) ?: throw NullPointerException(
			"Missing required view with ID: ${root.resources.getResourceName(viewBottomId)}")
		return FragmentTimelinePagerBinding(root as ConstraintLayout, tabLayout, timelinePager)
	}
}
