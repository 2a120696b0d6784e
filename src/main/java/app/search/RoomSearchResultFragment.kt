/*
 * Shows paged room search results under a row of filter chips. A filter tap or reloadRooms builds
 * a SearchQueryDTO from searchType and keyword, offset by the rooms already held, and passes it to
 * SearchPresenter. showSearchResults appends each page to rooms, which the adapter reads directly,
 * and then notifies the adapter. A click opens the room, or its editor when the edit button was
 * tapped.
 */
package app.search

import alarm.MixedListAdapter
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import app.account.PublicAccountView
import app.home.list.HomeListAdapter
import app.navigation.launchRoom
import app.openroom2.OpenRoomFragment
import app.profile2.ProfilePresenter
import app.search2.SearchPresenter
import app.search2.SearchResultView
import app.ui.PagingScrollListener
import app.ui2.BaseFragment
import app.ui2.ViewPositionListener
import com.bumptech.glide.d_2
import com.evtetec.contentframe.ContentActivity
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.databinding.FragmentTabSearchResultBinding
import jp.co.calsazo.brabebex.model.PublicAccountDTO
import jp.co.calsazo.brabebex.model.SearchQueryDTO
import jp.co.calsazo.brabebex.model.SearchTypeDTO
import jp.co.calsazo.brabebex.model.UnifiedRoomDTO

class RoomSearchResultFragment : BaseFragment(R.layout.fragment_tab_search_result),
    ViewPositionListener, SearchResultView, PublicAccountView {
    private var paginationListener: PagingScrollListener? = null

    private val binding by d_2.k0(this, FragmentTabSearchResultBinding::bind)
    private val roomPresenter = SearchPresenter(this)
    private val sessionProvider: ProfilePresenter by lazy { ProfilePresenter(this) }
    /**
     * Shared with roomAdapter, so every change here must be followed by a notify call on that
     * adapter.
     */
    val rooms = arrayListOf<UnifiedRoomDTO>()
    private val roomAdapter = HomeListAdapter(rooms, this)
    /**
     * Registered while the fragment is constructed, as the Activity Result API requires; the
     * editor's result is ignored.
     */
    private val editRoomLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    }
    var searchType: Int = 0
    var keyword: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val spinnerItems = arrayListOf<SearchTypeDTO>()
        spinnerItems.add(SearchTypeDTO(0, "すべて", true))
        spinnerItems.add(SearchTypeDTO(1, "勉強中！", false))
        spinnerItems.add(SearchTypeDTO(2, "参加人数10人以上", false))
        spinnerItems.add(SearchTypeDTO(3, "フォローした人が作成", false))
        // The tapped position becomes searchType, so the order of these items must match the cases
        // in buildQuery; each change restarts the search from the first page.
        binding.filterRecycler.adapter = MixedListAdapter(spinnerItems, { _: View, position: Int ->
            searchType = position
            reloadRooms(keyword, true)
        }, 9)
        binding.filterRecycler.itemAnimator = null
        binding.resultRecycler.setHasFixedSize(true)
        binding.resultRecycler.adapter = roomAdapter
        paginationListener = PagingScrollListener(this, 6)
        binding.resultRecycler.addOnScrollListener(paginationListener!!)
        reloadRooms(keyword, true)
    }

    /**
     * With reset, clears the list and the loading flag so the next request starts at offset 0;
     * without it, asks for the page after the rooms already held.
     */
    fun reloadRooms(keyword:String?, reset:Boolean) {
        if (reset) {
            paginationListener?.loading = false
            rooms.clear()
            roomAdapter.notifyDataSetChanged()
        }
        val query = buildQuery()
        this.keyword = keyword
        query.keyword = keyword
        // For example, with 20 rooms loaded and no reset, the query asks for offset 20.
        query.offset = rooms.size
        roomPresenter.searchRooms(query, false)
    }

    private fun buildQuery():SearchQueryDTO {
        val query = SearchQueryDTO()
        when(searchType) {
            0 -> query.search_all = 1
            1 -> query.is_casting = 1
            2 -> query.min_user_in_room = 10
            3 -> query.followed_creator = 1
        }
        return query
    }

    override fun showSearchResults(items: List<*>) {
        val list = items as List<UnifiedRoomDTO>
        if (!isAdded) return
        // Checked before this page is added, so the first page after a reset skips it; reloadRooms
        // has already cleared the flag in that case.
        if (rooms.isNotEmpty()) paginationListener?.loading = false
        list.map { it.convertBottomRoomType() }
        val pos = rooms.size
        rooms.addAll(list)
        if (view == null) return
        // Checked after appending, so the empty message shows only when the whole result is empty,
        // not just this page; the message names the keyword when there is one.
        if (rooms.isEmpty()) {
            (binding.emptyLayoutBinding.emptyText as TextView).text = if (keyword.isNullOrEmpty()) {
                getString(R.string.empty_search_room)
            } else {
                getString(R.string.empty_search_room_hint, keyword)
            }
            binding.emptyLayoutBinding.root.visibility = View.VISIBLE
        } else {
            binding.emptyLayoutBinding.root.visibility = View.GONE
        }
        // A first page rebinds every row; a later one inserts only the new rows, so 20 held plus
        // 10 new gives an insert of 10 rows at position 20.
        if (pos == 0) {
            this.roomAdapter.notifyDataSetChanged()
        } else this.roomAdapter.notifyItemRangeInserted(pos, list.size)
    }

    /**
     * The account callbacks below are left empty; this fragment only reacts to showSearchResults.
     */
    override fun showAccounts(list: List<*>) {

    }

    override fun showEmptyState() {
    }

    override fun showRecommendedRooms(list: List<*>) {
    }

    override fun showAccountAdded(dto: PublicAccountDTO) {
    }

    override fun showAccountRemoved(dto: PublicAccountDTO) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onItemClick(view: View?, position: Int) {
        if (view != null) {
            // Blocks repeated taps on the same view for 500 ms.
            view.isClickable = false
            view.postDelayed({ view.isClickable = true }, 500)
        }
        val targetCast = rooms[position]
        // Only room types 1 to 4 react to a click; any other type is ignored.
        when(targetCast.roomType) {
            1, 2, 3, 4 -> {
                val roomId = targetCast.roomId
                val roomType = targetCast.roomType
                // The edit button opens the room editor instead of the room itself
                if (view?.id == R.id.btEditRoom) {
                    val fragment = OpenRoomFragment()
                    fragment.roomId = roomId
                    ContentActivity.startWithLauncher(requireContext(), fragment, editRoomLauncher)
                    return
                }
                launchRoom(roomId, roomType, sessionProvider, this, requireContext())
            }
        }
    }
}
