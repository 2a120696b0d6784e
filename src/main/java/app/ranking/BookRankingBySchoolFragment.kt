/*
 * Shows a pageable ranked list of books chosen by schoolType, fills it from the REST service and
 * logs a screen-view event on each resume. onViewCreated sets the title, attaches the shared
 * adapter and its scroll listener, hooks swipe-to-refresh and requests the first page. loadRanking
 * sends responses through dataRequester and a RoomListCallback. bookRankingList backs the adapter,
 * so row positions from onItemClick index into it directly. Row taps open a detail screen, and the
 * add button opens a picker carrying the book.
 */
package app.ranking

import android.os.Bundle
import android.view.View
import app.connect.FragmentResultListener
import app.follow.FollowResultListener
import app.home.list.HomeListAdapter
import app.observable.AppUtils
import app.room.ui.RoomListCallback
import app.fenvinex.CategoryPresenter
import app.fenvinex.ResultResponseCallback
import app.ui.ResultCallback
import app.ui2.BaseFragment
import app.ui2.ContentDisplay
import app.ui2.setUpToolbar
import app.ui2.ViewPositionListener
import app.analytics.AnalyticsUtils
import app.util.AnalyticsProvider
import app.context.ApiUtils as ApiCall
import app.args.ArgumentDelegates
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.BookRankingSchoolDTO
import jp.co.calsazo.brabebex.model.FenvinexDTO

class BookRankingBySchoolFragment :
    BaseFragment(R.layout.fragment_book_ranking_by_school), ViewPositionListener,
    ContentDisplay {
    private val binding by d_2.k0(this, BookRankingBySchoolBinder)
    /**
     * The adapter holds this list, so the list must change before the adapter is notified.
     */
    val bookRankingList: ArrayList<BookRankingSchoolDTO> = ArrayList()
    val adapter = HomeListAdapter(bookRankingList, this, 0)
    val dataRequester = CategoryPresenter(this)
    /**
     * Type 1 is the app-list variant, with its own endpoint, notice and tutorial dialog. 3, 6 and
     * 10 are school rankings.
     */
    var schoolType: Int by ArgumentDelegates.argument(this)
    val itemDecoration = ResultCallback(this, 4)

    override fun onResume() {
        super.onResume()
        // Only 6 and 10 have their own screen names, and any other type, including 1 and 3, logs
        // the third name.
        val screenName = when (schoolType) {
            6 -> {
                "6-4-1_中学生人気ランキング"
            }
            10 -> {
                "6-4-2_高校生人気ランキング"
            }
            else -> "6-4-3_小学生人気ランキング"
        }
        activity?.let {
            val analytics = AnalyticsProvider.firebaseAnalytics()
            val params = AnalyticsUtils.createBundle("screen_name", screenName)
            AnalyticsUtils.logScreen(it, params, "screen_class", analytics, "screen_view", params)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Unknown types fall back to the app name as title.
        val titleStringId: Int = when (schoolType) {
            1 -> R.string.list_app_link_title
            3 -> R.string.book_primary_school_ranking_label
            6 -> R.string.book_middle_school_ranking_label
            10 -> R.string.book_high_school_ranking_label
            else -> R.string.app_name
        }

        setUpToolbar(binding.toolbar, getString(titleStringId))
        with(binding.rvTeachbooks) {
            setHasFixedSize(true)
            // The notice is shown only for the app-list variant, type 1.
            adapter = this@BookRankingBySchoolFragment.adapter.apply {
                this.showNotice = schoolType == 1
            }
            addOnScrollListener(itemDecoration)
        }
        binding.swipeRefresh.setOnRefreshListener(RefreshListener(binding, this))
        // 0 requests the first page.
        loadRanking(0)
        // The tutorial is shown every time the view is created for type 1.
        if (schoolType == 1) {
            AppListTutorialDialog().show(parentFragmentManager, "")
        }
    }

    /**
     * startIndex is the offset of the page to load, and each page asks for 20 items.
     */
    fun loadRanking(startIndex: Int) {

        val schoolType = this.schoolType
        val loadDataListener = RoomListCallback(startIndex, 1, this)

        // Type 1 has its own endpoint; the others map to a school kind of the ranking endpoint
        val request = if (schoolType == 1) {
            AppUtils.getRestService().getAppConnectCurriculums(startIndex, 20)
        } else {
            // The ranking kind is not the schoolType itself: 6 maps to 2, 10 maps to 1, and 3 or
            // any other value maps to 3.
            val rankingType = when (schoolType) {
                6 -> 2
                10 -> 1
                else -> 3
            }
            AppUtils.getRestService().getSchoolBookRanking(rankingType, startIndex, 20)
        }
        ApiCall.subscribe(dataRequester, request, ResultResponseCallback(dataRequester, loadDataListener, 3))
    }

    override fun onItemClick(view: View?, position: Int) {
        val book = bookRankingList[position]
        // A null view means the whole row was tapped. Taps on child views other than the add
        // button do nothing.
        if (view == null) {
            pushFragmentForResult(
                AppUtils.createRankedFenvinexDetailFragment(book.id),
                this,
                "RELOAD_BOOK_RANKING",
                FollowResultListener(this, position, 1)
            )
        } else if (view.id == R.id.btnAddFenviNex) {
            // A missing title or image becomes an empty string, so FenvinexDTO gets non-null
            // values.
            val fenvinex = FenvinexDTO(
                book.id,
                book.title ?: "",
                book.image ?: ""
            )
            pushFragmentForResult(
                AppUtils.createSizedTable(1, 1),
                this,
                "SUBJECT_PICKER_REQUEST",
                FragmentResultListener(this, fenvinex, position, 2)
            )
            // The logged content id joins the book id and title with an underscore, for example
            // "12_title".
            AppUtils.logSelectContent("本棚に教材追加", "${fenvinex.bookId}_${fenvinex.bookTitle}")

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        e_2.P(Bundle(), this, "RELOAD_RECENT_BOOK_REQUEST")
    }

    companion object
}
