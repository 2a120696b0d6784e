/*
 * Shows paged user search results under a row of filter chips and tracks follow state for each
 * row. reloadUsers builds a SearchQueryDTO from searchType and keyword, offset by the users
 * already held, and passes it to SearchPresenter. Pages arrive through showRecommendedRooms, which
 * appends them to users, the same list the adapter holds. onFollowed and onUnfollowed update the
 * row at selectedPosition, which must be set first.
 */
package app.search

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.follow.FollowCallback
import app.follow.UserPresenterHelper
import app.home.adapter.HomeAdapter
import app.publicprofile.PickerListener
import app.search2.SearchPresenter
import app.search2.SearchResultView
import app.ui.PagingScrollListener
import app.ui2.BaseFragment
import com.bumptech.glide.d_2
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.PublicAccountDTO
import jp.co.calsazo.brabebex.model.SearchQueryDTO
import jp.co.calsazo.brabebex.model.SearchTypeDTO
import jp.co.calsazo.brabebex.model.UnifiedRoomDTO
import alarm.MixedListAdapter

class UserSearchResultFragment: BaseFragment(R.layout.fragment_tab_search_result), FollowCallback, SearchResultView {
    private val binding by d_2.k0(this, SearchResultBindingFactory)
    @JvmField
    var selectedPosition = -1
    @JvmField
    val users = arrayListOf<PublicAccountDTO>()
    @JvmField
    val presenter = UserPresenterHelper(this)
    private val userPresenter = SearchPresenter(this)

    var searchType: Int = 0
    var userAdapter: HomeAdapter? = null
    var keyword: String? = null
    private val paginationListener = PagingScrollListener(this, 7)

    override fun onDestroyView() {

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val spinnerItems = arrayListOf<SearchTypeDTO>()
        spinnerItems.add(SearchTypeDTO(0, "すべて", true))
        spinnerItems.add(SearchTypeDTO(1, "同じ学年", false))
        spinnerItems.add(SearchTypeDTO(2, "同じ志望校", false))
        spinnerItems.add(SearchTypeDTO(3, "同じ部活", false))
        spinnerItems.add(SearchTypeDTO(4, "同じ都道府県", false))
        spinnerItems.add(SearchTypeDTO(5, "フォローしている", false))
        spinnerItems.add(SearchTypeDTO(6, "フォローされている", false))
        spinnerItems.add(SearchTypeDTO(7, "フォロワー100人以上", false))
        spinnerItems.add(SearchTypeDTO(8, "公認ユーザー", false))
        // The tapped position becomes searchType, so item order must match buildQuery; each change
        // restarts the search from offset 0.
        binding.filterRecycler.adapter = MixedListAdapter(spinnerItems, { _: View, position: Int ->
            searchType = position
            reloadUsers(keyword, true)
        }, 9)
        binding.filterRecycler.itemAnimator = null
        userAdapter = HomeAdapter(PickerListener(this, 1))
        binding.resultRecycler.adapter = userAdapter
        binding.resultRecycler.addOnScrollListener(paginationListener)
        // The adapter gets the same list object, so later appends to users show after a notify
        // call. No search starts here; the list stays empty until reloadUsers runs.
        userAdapter?.extra = users
        userAdapter?.notifyDataSetChanged()
    }

    fun reloadUsers(keyword:String?, reset: Boolean) {
        // Reset clears only the list; the pagination loading flag is left as it is.
        if (reset) {
            users.clear()
            userAdapter?.notifyDataSetChanged()
        }
        val query = buildQuery()
        this.keyword = keyword
        query.keyword = keyword
        // For example, after 40 users and no reset, the next query asks from offset 40.
        query.offset = users.size
        userPresenter.searchUsers(query, false)
    }

    private fun buildQuery():SearchQueryDTO {
        val query = SearchQueryDTO()
        // Position 7, for example, asks for users with at least 100 followers rather than setting
        // a flag.
        when(searchType) {
            0 -> query.search_all = 1
            1 -> query.scholastic = 1
            2 -> query.school = 1
            3 -> query.club = 1
            4 -> query.prefecture = 1
            5 -> query.following = 1
            6 -> query.follower = 1
            7 -> query.min_follower = 100
            8 -> query.certified = 1
        }
        return query
    }

    override fun showSearchResults(list: List<*>) {
    }

    /**
     * User pages arrive here. The loading flag is cleared only for a non-empty page, so an empty
     * one leaves loading set.
     */
    override fun showRecommendedRooms(items: List<*>) {
        val list = items as List<PublicAccountDTO>
        if (list.isNotEmpty()) paginationListener.loading = false
        val pos = users.size
        users.addAll(list)
        if (view == null) return
        // Checked after appending, so the message shows only when nothing has loaded at all; it
        // names the keyword when there is one.
        if (users.isEmpty()) {
            (binding.emptyLayoutBinding.emptyText as TextView).text = if (keyword.isNullOrEmpty()) {
                getString(R.string.empty_search_user)
            } else {
                getString(R.string.empty_search_user_hint, keyword)
            }
            binding.emptyLayoutBinding.root.visibility = View.VISIBLE
        } else {
            binding.emptyLayoutBinding.root.visibility = View.GONE
        }
        // A first page rebinds all rows; later pages insert just the new range at the old size.
        if (pos == 0) {
            this.userAdapter?.notifyDataSetChanged()
        } else this.userAdapter?.notifyItemRangeInserted(pos, list.size)
    }

    override fun onUsersLoaded(list: List<PublicAccountDTO>) {

    }

    override fun onFollowed() {
        // This needs selectedPosition to be a valid index in users. Only that row is refreshed.
        users[selectedPosition].isFollowed = true
        userAdapter?.notifyItemChanged(selectedPosition)
    }

    override fun onUnfollowed() {
        users[selectedPosition].isFollowed = false
        userAdapter?.notifyItemChanged(selectedPosition)
    }

}
