/*
 * Screen of book rows backed by one shared list, books, which the adapter reads and
 * BookListUpdateCallback rewrites. On view creation it asks for curriculums and the book ranking
 * together; that result replaces every row and then triggers loadRecentBooks, whose result
 * replaces row 0 with a ranking overview. A reload request from the grandparent fragment and the
 * add-book dialog's result lead back to these loads. Item clicks open the collection, a page, a
 * book detail or the add-book dialog.
 */
package app.ranking

import android.os.Bundle
import android.view.View
import app.api.ApiCall
import app.common.AppHelper
import app.content.AddMaterialAction
import app.context.ApiUtils
import app.dialog2.CallbackDispatcher
import app.home.adapter.HomeAdapter
import app.mvp.MvpView
import app.observable.AppUtils
import app.fenvinex.CategoryPresenter
import app.fenvinex.ResultResponseCallback
import app.ui.splash.DelayedRunnable
import app.ui2.BaseFragment
import app.ui2.ResultCallback
import com.evtetec.contentframe.ContentActivity
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.BookRankingSchoolOverviewDTO
import fenvinex.ui.AddFenvinexOptionsDialog
import fenvinex.ui.MyFenvinexCollectionFragment

class RecentBooksFragment : BaseFragment(R.layout.fragment_recent_teaching_materials), MvpView {
    companion object {
        /**
         * Its result goes to a kind-1 callback, which overwrites row 0, so the rows must already
         * be filled when it arrives.
         */
        fun loadRecentBooks(owner: RecentBooksFragment) {
            ApiUtils.subscribe(
                owner.presenter,
                AppUtils.getRestService().myCurriculums,
                ResultResponseCallback(owner.presenter, BookListUpdateCallback(1, owner), 7)
            )
        }
    }

    private val binding by com.bumptech.glide.d_2.k0(this, RecentBooksBinder)
    private val presenter = CategoryPresenter(this)
    /**
     * The adapter holds this same list object, so callbacks have to change it in place and notify
     * the adapter, not replace it; the cast below holds because mutableListOf creates an
     * ArrayList.
     */
    val books: MutableList<Any> = mutableListOf()
    // The rows are of several types; the adapter reads each by its view type.
    @Suppress("UNCHECKED_CAST")
    val adapter = HomeAdapter(books as ArrayList<BookRankingSchoolOverviewDTO>, this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recentBinding = binding
        super.onViewCreated(view, savedInstanceState)

        recentBinding.rvBookRanking.adapter = adapter

        ApiUtils.subscribe(
            presenter,
            ApiCall.zip(
                AppUtils.getRestService().getAppConnectCurriculums(0, 20),
                AppUtils.getRestService().bookRanking,
                CallbackDispatcher(13)
            ),
            ResultResponseCallback(presenter, BookListUpdateCallback(2, this), 5)
        )

        // Both the parent and the grandparent fragment must exist for reload requests to be
        // received; otherwise no listener is set.
        parentFragment?.parentFragment?.let {
            com.bumptech.glide.e_2.Q(it, "RELOAD_RECENT_BOOK_REQUEST", ResultCallback(this, 11))
        }
    }

    fun onItemClick(view: View?, position: Int, bookIndex: Int) {
        when {
            view?.id == R.id.btnShowAllFenvinex -> {
                // Positions -1 and 0 open the full collection; any other position opens the page
                // that AppHelper builds for it.
                if (position == -1 || position == 0) {
                    pushFragment(MyFenvinexCollectionFragment(), true)
                } else {
                    val pageInfo = AppHelper.createPageRequest(position)
                    pushFragment(pageInfo, true)
                }
            }
            view?.id == R.id.btnAddMoreFenviNex || view?.id == R.id.btnAddFenviNex -> {
                showAddBookDialog(view!!)
            }
            else -> {
                // Here the row at position has to be a ranking overview, and bookIndex picks a
                // book from its ranking list.
                val book = (books[position] as BookRankingSchoolOverviewDTO).bookRanking[bookIndex]
                pushFragment(AppUtils.createRankedFenvinexDetailFragment(book.id), true)
            }
        }

    }

    fun showAddBookDialog(view: View) {
        // Blocks repeated taps for a short while
        view.isClickable = false
        view.postDelayed(DelayedRunnable(view, 3), 500L)

        val fragmentManager = parentFragmentManager
        val host: ContentActivity = contentActivity
        // Without a grandparent fragment the method returns here, after the view was made
        // unclickable and before any dialog is shown.
        val homeTabFragment = parentFragment?.parentFragment ?: return

        // Kind 0 only reloads recent books; it is passed on to AddMaterialAction below.
        val callback = BookListUpdateCallback(0, this)
        AddFenvinexOptionsDialog()
            .apply {
                show(
                    fragmentManager,
                    AddFenvinexOptionsDialog::class.java.canonicalName
                )
            }
            .let {
                // The listener is registered on the dialog instance just shown, under the
                // ADD_TEXT_BOOK_REQUEST key.
                com.bumptech.glide.e_2.Q(
                    it,
                    "ADD_TEXT_BOOK_REQUEST",
                    AddMaterialAction(host, homeTabFragment, callback)
                )
            }
    }
}
