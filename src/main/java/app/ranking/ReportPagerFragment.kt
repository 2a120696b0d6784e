/*
 * Shows report pages in a ViewPager2 linked to a TabLayout. Swiping is turned off, so pages change
 * only through the tabs. The mediator listener supplies tab labels, a TabBoldStyler is added for
 * selection changes, and boldTabLabel switches one tab's label between bold and normal.
 */
package app.ranking

import app.follow.TabBoldStyler
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.binding.FragmentReportPagerBinding
import app.ui.statistics.MainPagerAdapter
import app.ui2.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import jp.co.benesse.brabebex.R

class ReportPagerFragment : BaseFragment(R.layout.fragment_report_pager) {
    private val binding by com.bumptech.glide.d_2.k0(this, FragmentReportPagerBinding::bind)
    @JvmField
    val pageLimit = 1
    lateinit var pagerAdapter: MainPagerAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pagerAdapter = MainPagerAdapter(this, 0)

        // With user input disabled, only tab taps or code change the page.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = pagerAdapter

        // Each tab gets its label when the mediator builds it, the first one bold.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, app.home.callbacks.DispatchingListener(this, 5)).attach()

        binding.tabLayout.addOnTabSelectedListener(TabBoldStyler(1))
    }

    fun boldTabLabel(tab: TabLayout.Tab, selected: Boolean) {
        val tabViews = ArrayList<View>()
        // The label is found by the tab's own text; only the first match is styled, and nothing
        // changes when that match is missing or is not an AppCompatTextView.
        tab.view.findViewsWithText(tabViews, tab.text, View.FIND_VIEWS_WITH_TEXT)
        (tabViews.getOrNull(0) as? AppCompatTextView)?.apply {
            setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        }
    }
}
