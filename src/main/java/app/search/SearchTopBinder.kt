/*
 * Builds the search top screen's binding by looking up each required child view by id in a fixed
 * order. The first view that is absent stops the lookup and makes it throw with that view's
 * resource name. A complete layout gives a binding over a LinearLayout root with the back button,
 * clear icon, pager, tabs and keyword text.
 */
package app.search

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.databinding.FragmentSearchTopBinding

object SearchTopBinder : (View) -> FragmentSearchTopBinding {

    override fun invoke(view: View): FragmentSearchTopBinding {
        // id always holds the id being checked, so the error below names the first missing view.
        // For example, with tabLayout absent, the message names R.id.tabLayout.
        var id = R.id.btnActionLeft
        val btnActionLeft = ViewBindings.findChildViewById<ImageView>(view, R.id.btnActionLeft)
        if (btnActionLeft != null) {
            id = R.id.ivClearText
            val ivClearText = ViewBindings.findChildViewById<ImageView>(view, R.id.ivClearText)
            if (ivClearText != null) {
                id = R.id.searchPager
                val searchPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.searchPager)
                if (searchPager != null) {
                    id = R.id.tabLayout
                    val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabLayout)
                    if (tabLayout != null) {
                        id = R.id.tvKeyword
                        val tvKeyword = ViewBindings.findChildViewById<TextView>(view, R.id.tvKeyword)
                        if (tvKeyword != null) {
                            id = R.id.viewBottom
                            // viewBottom must exist but is not kept in the binding.
                            if (ViewBindings.findChildViewById<View>(view, R.id.viewBottom) != null) {
                                // The root must be a LinearLayout, or this cast throws
                                // ClassCastException instead of the missing-view error.
                                return FragmentSearchTopBinding(
                                    view as LinearLayout,
                                    btnActionLeft,
                                    ivClearText,
                                    searchPager,
                                    tabLayout,
                                    tvKeyword
                                )
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException for an unknown id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
