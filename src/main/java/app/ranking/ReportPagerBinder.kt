/*
 * Binds the report pager layout. It requires reportPager, tabLayout and viewBottom, throws
 * NullPointerException with the resource name if any lookup is null, and casts the root to
 * LinearLayout. viewBottom is only checked for presence and is not kept in the binding.
 */
package app.ranking

import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import jp.co.benesse.brabebex.R
import app.binding.FragmentReportPagerBinding

object ReportPagerBinder : (View) -> FragmentReportPagerBinding {
    override fun invoke(view: View): FragmentReportPagerBinding {
        val rootView = view
        val reportPager: ViewPager2 = v.c_2.p(view, R.id.reportPager) ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.reportPager))
        val tabLayout: TabLayout = v.c_2.p(view, R.id.tabLayout) ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.tabLayout))
        v.c_2.p<View>(view, R.id.viewBottom) ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.viewBottom))
        return FragmentReportPagerBinding(rootView as LinearLayout, reportPager, tabLayout)
    }
}
