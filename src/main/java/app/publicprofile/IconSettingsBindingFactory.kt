/*
 * Builds an IconSettingsBinding by looking up, in order, the icon ViewPager2, the tab layout, the
 * toolbar and a bottom view, and throws a NullPointerException naming the first one that is
 * missing.
 */
package app.publicprofile

import android.view.View
import android.widget.LinearLayout

import androidx.viewpager2.widget.ViewPager2

import app.binding.IconSettingsBinding
import app.binding.UserFollowBinding
import views.ViewFinder

import com.google.android.material.tabs.TabLayout

import jp.co.benesse.brabebex.R

object IconSettingsBindingFactory : (View) -> IconSettingsBinding {
    override fun invoke(view: View): IconSettingsBinding {
        // Id of the view that is checked last, reported when it is missing
        var id: Int = R.id.iconPager
        val view2 = ViewFinder.findChildViewById(view, R.id.iconPager) as ViewPager2?
        if (view2 != null) {
            id = R.id.tabLayout
            val tabLayout = ViewFinder.findChildViewById(view, R.id.tabLayout) as TabLayout?
            if (tabLayout != null) {
                id = R.id.toolbar
                val toolbarView = ViewFinder.findChildViewById(view, R.id.toolbar)
                if (toolbarView != null) {
                    // The toolbar is wrapped in its own UserFollowBinding before the bottom view
                    // is checked.
                    val toolbar: UserFollowBinding = UserFollowBinding.bind(toolbarView)
                    // The bottom view is only checked for presence and is not passed to the
                    // binding.
                    if (ViewFinder.findChildViewById(view, R.id.viewBottom) != null) {
                        return IconSettingsBinding(view as LinearLayout, view2, tabLayout, toolbar)
                    }
                    // Set only after the bottom view lookup fails, so that case reports
                    // viewBottom, while a missing tab layout stops with id still set to tabLayout.
                    id = R.id.viewBottom
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
