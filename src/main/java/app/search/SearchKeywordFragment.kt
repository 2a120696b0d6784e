/*
 * Runs a keyword search for either users or rooms, chosen by the searchType argument, and shows
 * the results in one RecyclerView under a list of recent keywords. A search starts from the
 * keyboard's editor action or from performSearch: each writes the keyword into searchOptions and
 * calls SearchPresenter. Results come back through showSearchResults (rooms) or
 * showRecommendedRooms (accounts). Both drop a reply once the fragment is detached or the field is
 * empty, replace the list when searchOptions.offset is 0 and append otherwise. A non-empty first
 * page saves the keyword to history, and every first page is handed on through returnResults. Taps
 * open a member profile dialog or a room, and coming back from room editing repeats the search.
 */
package app.search

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.o0_2
import app.account.PublicAccountView
import app.binding.SearchListBinding
import app.home.adapter.HomeAdapter
import app.home.list.HomeListAdapter
import app.openroom2.MemberProfileDialog
import app.openroom2.OpenRoomFragment
import app.profile2.ProfilePresenter
import app.publicprofile.EditorActionHandler
import app.search2.SearchPresenter
import app.search2.SearchResultView
import app.ui.ResultCallback
import app.ui2.BaseFragment
import app.ui2.ViewPositionListener
import app.args.ArgumentDelegates
import app.common.AppHelper
import app.navigation.launchRoom
import com.bumptech.glide.d_2
import com.google.gson.Gson
import com.evtetec.contentframe.ContentActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.PublicAccountDTO
import jp.co.calsazo.brabebex.model.SearchQueryDTO
import jp.co.calsazo.brabebex.model.UnifiedRoomDTO
import java.util.concurrent.TimeUnit

class SearchKeywordFragment : BaseFragment(R.layout.fragment_search_keyword), SearchResultView, PublicAccountView,
    ViewPositionListener {

    /**
     * Built by SearchKeywordBinder, so a layout missing any required view throws on first access.
     */
    val binding by d_2.k0(this, SearchKeywordBinder)
    private val presenter: SearchPresenter = SearchPresenter(this)
    /**
     * Lazy, so it is only created when a room is launched from onItemClick.
     */
    private val viewModelProvider: ProfilePresenter by lazy { o0_2(this, 14).invoke() as ProfilePresenter }

    /**
     * SearchTopFragment sets this to the pager's current page: 0 searches users and 1 searches
     * rooms. Any other value leaves the result list without an adapter and makes searches do
     * nothing.
     */
    var searchType by ArgumentDelegates.argument<Int>(this)
    /**
     * Mutated in place: each search writes its keyword here, and offset 0 marks a fresh first page
     * in the result callbacks.
     */
    var searchOptions by ArgumentDelegates.argument<SearchQueryDTO>(this)

    /**
     * Both lists are passed to their adapters by reference, so each change to them is followed by
     * a notify call on the matching adapter.
     */
    val accountList: ArrayList<PublicAccountDTO> = ArrayList()
    val roomList: ArrayList<UnifiedRoomDTO> = ArrayList()

    private val accountAdapter = HomeAdapter(accountList, this)
    private val roomAdapter = HomeListAdapter(roomList, this, true, 0)

    /**
     * Attached to rvSearchResult as its scroll listener in onViewCreated.
     */
    private val listener = ResultCallback(this, 5)

    private var historyAdapter: ArrayAdapter<String>? = null
    /**
     * Kept so onDestroyView can release the observer subscribed in onViewCreated.
     */
    private var searchDisposable: e8.f_2? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val history = h8.y_2.m().searchHistories

        historyAdapter = ArrayAdapter<String>(requireContext(), R.layout.item_history_search, history)

        binding.lvSearchHistory.adapter = historyAdapter

        binding.lvSearchHistory.setOnItemClickListener { _, _, pos, _ ->
            binding.edtKeyword.setText(history[pos])
            // Moves the cursor to the end of the chosen keyword.
            binding.edtKeyword.setSelection(binding.edtKeyword.length())
            binding.layoutHistorySearch.visibility = View.GONE
        }

        when (searchType) {
            0 -> binding.rvSearchResult.adapter = accountAdapter
            1 -> binding.rvSearchResult.adapter = roomAdapter
        }

        binding.rvSearchResult.addOnScrollListener(listener)

        binding.tvCancel.setOnClickListener { activity?.onBackPressed() }
        binding.ivClearText.setOnClickListener { binding.edtKeyword.text.clear() }
        binding.edtKeyword.setOnEditorActionListener { _, _, _ ->
            val keyword = binding.edtKeyword.text.toString()

            // Returns true even for a blank keyword, so the action is consumed and nothing is
            // searched. The listener ignores the action id, so any editor action triggers a
            // search.
            if (keyword.isBlank()) return@setOnEditorActionListener true

            with (presenter) {
                searchOptions.keyword = keyword
                when (searchType) {
                    0 -> searchUsers(searchOptions, true)
                    1 -> searchRooms(searchOptions, true)
                }
            }

            // Hidden again only by the result callbacks, and only when the field still holds text.
            binding.pbSearching.visibility = View.VISIBLE

            true
        }

        val subject = o8.b_2<String>()

        binding.edtKeyword.addTextChangedListener(KeywordTextWatcher(this, subject))

        // keyword changes emitted by the text watcher toggle the history list
        val unit = TimeUnit.MILLISECONDS
        val scheduler = Schedulers.computation()
        if (unit == null) {
            throw NullPointerException("unit is null")
        }
        if (scheduler == null) {
            throw NullPointerException("scheduler is null")
        }
        val observable = h8.g_2(subject, unit, scheduler).e(AndroidSchedulers.mainThread()).e(Schedulers.io()).e(AndroidSchedulers.mainThread())
        val observer = e8.f_2(
            {
                // Reads the field's current text, not the emitted value, so the history list shows
                // only while the field is blank.
                binding.layoutHistorySearch.visibility =
                    if (binding.edtKeyword.text.toString().isBlank()) View.VISIBLE else View.GONE
            },
            { }
        )
        observable.f(observer)
        // Stores the same object that was subscribed, so it can be released in onDestroyView.
        searchDisposable = observer
    }

    override fun onStart() {
        super.onStart()
        // Focus is taken first so that currentFocus below is normally the keyword field. If
        // nothing holds focus, the keyboard is not shown.
        binding.edtKeyword.requestFocus()
        val activity = activity()
        with (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager) {
            val focus = activity.currentFocus

            if (focus != null) {
                showSoftInput(focus, 0)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // searchDisposable is null if no subscription was made, and then the call is skipped.
        searchDisposable?.let { b8.b_2.a(it) }
    }

    override fun showSearchResults(list: List<*>) {
        @Suppress("UNCHECKED_CAST")
        val dto = list as List<UnifiedRoomDTO>
        // Results may arrive after the fragment has left its activity, and then the binding must
        // not be touched.
        if (!isAdded) return

        val text = binding.edtKeyword.text

        // A reply for text the user has since cleared is dropped, and the progress bar stays as it
        // was.
        if (text.isNotEmpty()) {

            binding.pbSearching.visibility = View.INVISIBLE

            val result = dto.map {
                it.convertBottomRoomType()
            }

            // Offset 0 means a new search: the old rows are cleared, and the keyword is saved only
            // if something was found.
            if (searchOptions.offset == 0) {

                if (dto.isNotEmpty()) {
                    saveSearchHistory()
                }

                roomList.clear()
                roomAdapter.notifyDataSetChanged()
            }

            // Appended rows start after the existing ones. For example, with 20 rooms shown and 10
            // returned, rows 20 to 29 are inserted.
            val lastPosition = roomList.size

            roomList.addAll(dto)
            roomAdapter.notifyItemRangeInserted(lastPosition, dto.size)
            // Only a first page is passed on, so loading later pages does not call returnResults
            // again.
            if (searchOptions.offset == 0) returnResults()
        }
    }

    /**
     * Follows the same flow as showSearchResults, but casts to PublicAccountDTO and fills the
     * account list and adapter.
     */
    override fun showRecommendedRooms(list: List<*>) {
        @Suppress("UNCHECKED_CAST")
        val dto = list as List<PublicAccountDTO>
        if (isAdded) {

            val text = binding.edtKeyword.text

            if (text.isNotEmpty()) {

                binding.pbSearching.visibility = View.INVISIBLE

                if (searchOptions.offset == 0) {
                    if (dto.isNotEmpty()) {
                        saveSearchHistory()
                    }

                    accountList.clear()
                    accountAdapter.notifyDataSetChanged()
                }

                val lastPosition = accountList.size

                accountList.addAll(dto)
                accountAdapter.notifyItemRangeInserted(lastPosition, dto.size)
                if (searchOptions.offset == 0) returnResults()
            }
        }
    }

    /**
     * These callbacks from the view interfaces have no effect on this screen.
     */
    override fun showAccounts(dtoList: List<*>) {
    }

    override fun showAccountAdded(dto: PublicAccountDTO) {
    }

    override fun showAccountRemoved(dto: PublicAccountDTO) {
    }

    override fun showEmptyState() {

    }

    override fun onItemClick(view: View?, position: Int) {

        // position indexes the list for the current searchType, so it must match the adapter set
        // in onViewCreated.
        when (searchType) {
            0 -> {
                val dto = accountList[position]

                AppHelper
                    .createSearchRequest(dto.userId, -1, true, true)
                    .show(parentFragmentManager, MemberProfileDialog::class.java.canonicalName)
            }

            1 -> {

                // The tapped view is disabled for 500 ms to swallow repeated taps that would open
                // the room twice.
                view?.let { halt ->
                    halt.isClickable = false

                    halt.postDelayed(
                        Runnable {
                            halt.isClickable = true
                        },
                        500
                    )
                }

                val dto = roomList[position]

                // Only room types 1 to 4 respond; any other type is ignored.
                when (dto.roomType) {
                    1, 2, 3, 4 -> {
                        val buttonId = view?.id

                        when (buttonId) {
                            R.id.btEditRoom -> {
                                val context = requireContext()
                                val roomId = dto.roomId
                                val launcher = activityResult
                                val fragment = OpenRoomFragment()
                                fragment.roomId = roomId
                                // Started with activityResult, so when that activity finishes, the
                                // current search runs again.
                                ContentActivity.startWithLauncher(context, fragment, launcher)
                            }

                            else -> {
                                val roomId = dto.roomId
                                val roomType = dto.roomType
                                val profilePresenter = viewModelProvider

                                launchRoom(
                                    roomId,
                                    roomType,
                                    profilePresenter,
                                    this,
                                    requireContext(),
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Registered while the fragment is constructed, as registerForActivityResult requires (before
     * the fragment is created). The result code and data are ignored.
     */
    private val activityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        performSearch(searchOptions.keyword.orEmpty())
    }

    /**
     * Puts the current keyword first, ahead of the stored history, removes repeats and keeps at
     * most five. For example, keyword "b" with stored ["a","b","c","d","e"] gives
     * ["b","a","c","d","e"]. With stored ["a","c","d","e","f"] it gives six distinct entries, and
     * "f" is dropped.
     */
    fun saveSearchHistory() {
        val keyword = binding.edtKeyword.text.toString()

        // Blank keywords are never stored; other keywords are stored untrimmed, so "a" and " a"
        // count as different entries.
        if (keyword.isBlank()) return

        val list = ArrayList<String>().apply {
            add(keyword)

            val prefs = h8.y_2.m().searchHistories

            addAll(prefs)
        }

        // distinct keeps the first occurrence, so a repeated keyword moves to the front and is not
        // duplicated.
        var set: List<String> = list.distinct()

        if (set.size > 5) {
            set = set.subList(0, 5)
        }

        val httpClient = h8.y_2.m()
        val json = Gson().toJson(set)

        // Only writes the JSON array under "SEARCH_HISTORY"; the visible history list changes only
        // through refreshHistoryList.
        httpClient.prefs.putString("SEARCH_HISTORY", json)
    }

    /**
     * A fresh search's first page goes back with its keyword to the search screen below, which
     * shows it in the tab searched: the search action of EditorActionHandler, on this screen's views.
     */
    private fun returnResults() = binding.run {
        // Inside binding.run, this is the binding, so this@SearchKeywordFragment is needed to pass
        // the fragment. The key event is null.
        EditorActionHandler(1, SearchListBinding(root, edtKeyword, ivClearText, layoutHistorySearch, lvSearchHistory,
            pbSearching, rvSearchResult, tvCancel), this@SearchKeywordFragment).onEditorAction(edtKeyword, EditorInfo.IME_ACTION_SEARCH, null)
    }

    /**
     * Unlike the editor action, it does not check for a blank keyword, so an empty string is sent
     * as the keyword.
     */
    fun performSearch(keyword: String) {
        searchOptions.keyword = keyword

        when (searchType) {
            0 -> presenter.searchUsers(searchOptions, true)
            1 -> presenter.searchRooms(searchOptions, true)
        }

        binding.pbSearching.visibility = View.VISIBLE
    }

    /**
     * Reloads the adapter in place from the stored history and shows the history panel whatever
     * the field holds.
     */
    fun refreshHistoryList() {
        val history = h8.y_2.m().searchHistories

        historyAdapter?.apply {
            clear()
            addAll(history)
            notifyDataSetChanged()
        }

        binding.layoutHistorySearch.visibility = View.VISIBLE
    }

    companion object
}
