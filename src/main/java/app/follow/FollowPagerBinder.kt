/*
 * Builds a FollowPagerBinding by finding the ViewPager2, the TabLayout and viewBottom, in that
 * order, with each lookup running only after the previous one has succeeded.
 */
package app.follow

import android.view.View
import android.widget.LinearLayout

import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2

import app.binding.FollowPagerBinding

import com.google.android.material.tabs.TabLayout

import jp.co.benesse.brabebex.R

object FollowPagerBinder : (View) -> FollowPagerBinding {

    override fun invoke(view: View): FollowPagerBinding {
        // Tracks the view that is being looked up, for the error message.
        var missingId = R.id.followPager
        (ViewBindings.findChildViewById<ViewPager2>(view, R.id.followPager))?.let { vp ->
            missingId = R.id.tabLayout
            (ViewBindings.findChildViewById<TabLayout>(view, R.id.tabLayout))?.let { tl ->
                missingId = R.id.viewBottom
                (ViewBindings.findChildViewById<View>(view, R.id.viewBottom))?.let {
                    // viewBottom must exist but is not kept in the binding. The root is cast to
                    // LinearLayout.
                    return FollowPagerBinding(view as LinearLayout, vp, tl)
                }
            }
        }
        // The message names the first ID that was not found.
        throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        )
    }
}
