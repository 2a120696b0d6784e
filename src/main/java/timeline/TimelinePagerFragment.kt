/*
 * Builds the history screen: a view pager backed by MainPagerAdapter, tied to a tab layout by
 * TabLayoutMediator, with TabBoldStyler reacting to tab selection.
 */
package timeline

import android.os.Bundle
import android.view.View
import app.binding.FragmentTimelinePagerBinding
import app.follow.TabBoldStyler
import app.home.callbacks.DispatchingListener
import app.ui.statistics.MainPagerAdapter
import app.ui2.BaseFragment
import com.google.android.material.tabs.TabLayoutMediator
import jp.co.benesse.brabebex.R

/**
 * 履歴画面
 *
 */
class TimelinePagerFragment : BaseFragment(R.layout.fragment_timeline_pager) {

    private val binding by viewBinding(FragmentTimelinePagerBinding::bind)

    private lateinit var pagerAdapter: MainPagerAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pagerAdapter = MainPagerAdapter(
            this,
            1
        )
        binding.viewPager.adapter = pagerAdapter
        // Swiping is off, so pages change only through tab selection or code.
        binding.viewPager.isUserInputEnabled = false

        // attach() fills the tab layout and keeps it in step with the pager.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, DispatchingListener(this, 14)).attach()

        binding.tabLayout.addOnTabSelectedListener(TabBoldStyler(2))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
