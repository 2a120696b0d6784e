/*
 * Shows a tabbed search page: a ViewPager2 whose pages come from AccountPagerAdapter, with tabs
 * linked through TabLayoutMediator. Swiping is off, so pages change only through the tabs or code.
 * The keyword text starts SearchKeywordFragment for the current page and receives its result.
 */
package app.search

import android.os.Bundle
import android.view.View
import androidx.viewpager2.adapter.b_2
import app.follow.AccountPagerAdapter
import app.follow.TabBoldStyler
import app.home.callbacks.DispatchingListener
import app.ui2.BaseFragment
import com.bumptech.glide.d_2
import com.google.android.material.tabs.TabLayoutMediator
import jp.co.benesse.brabebex.R

class SearchTopFragment : BaseFragment(R.layout.fragment__search_top) {

    /**
     * Passed to TabBoldStyler as the tab it starts from.
     */
    @JvmField
    val startPage: Int = 1
    val binding by d_2.k0(this, SearchTopBinder)
    lateinit var pagerAdapter: AccountPagerAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnActionLeft.setOnClickListener { activity?.onBackPressed() }

        pagerAdapter = AccountPagerAdapter(this, 1)

        // Swiping between pages is disabled.
        binding.searchPager.isUserInputEnabled = false
        binding.searchPager.adapter = pagerAdapter

        // The mediator calls DispatchingListener to set up each tab and keeps tab and page
        // selection in step once attached.
        val mediator = TabLayoutMediator(
            binding.tabLayout,
            binding.searchPager,
            DispatchingListener(this, 7)
        )
        mediator.attach()

        binding.tabLayout.addOnTabSelectedListener(TabBoldStyler(startPage.toInt()))

        binding.searchPager.registerOnPageChangeCallback(b_2(this, 2))

        // Tapping the keyword text opens the keyword search of the shown tab (0 users, 1 rooms),
        // whose keyword and results come back to that tab (ResultCallback 12); the clear icon
        // goes back.
        binding.tvKeyword.setOnClickListener {
            pushFragmentForResult(SearchKeywordFragment().also {
                // The page index becomes searchType, so page 0 searches users and page 1 searches
                // rooms.
                it.searchType = binding.searchPager.currentItem
                // Each opening gets a new query object, so an earlier search's keyword and offset
                // are not carried over.
                it.searchOptions = jp.co.calsazo.brabebex.model.SearchQueryDTO(search_all = 1)
            }, this, "RESULT_SEARCH", app.ui2.ResultCallback(this, 12))
        }

        binding.ivClearText.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Only calls the base implementation.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
