/*
 * Shows cast-time records as a flat list of mixed row types. Each page the presenter delivers is
 * expanded into day, category header, book and footer rows, which are appended to items and shown
 * by MixedListAdapter. onCreate creates the presenter, and onViewCreated attaches the adapter, the
 * paging scroll listener and the refresh listener before starting the first load, so onCreate must
 * run first. Tapping a row opens the add or update screen and registers a listener that reloads
 * everything when that screen reports back. Errors and messages clear the paging listener's
 * loading flag, and destroying the view sends an empty RELOAD_DATA_REQUEST result.
 */
package app.ui

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener

import alarm.MixedListAdapter
import app.api.ApiClient
import app.casttime.CastTimePresenter
import app.casttime.CastTimeView
import app.context.ApiUtils
import app.observable.AppUtils
import app.jalvomex.ResponseDispatcher
import app.ui.splash.DelayedRunnable
import app.ui2.BaseFragment
import app.ui2.ContentDisplay
import app.ui2.ViewPositionListener
import app.util.formatDate

import com.google.firebase.analytics.FirebaseAnalytics

import java.util.Date

import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.MainApplication
import jp.co.calsazo.brabebex.databinding.FragmentListTimeCastBinding
import app.binding.UserFollowBinding
import jp.co.calsazo.brabebex.model.ItemTimeCastDTO
import jp.co.calsazo.brabebex.model.TimeCastDTO

class ListTimeCastFragment : BaseFragment(
    containerId = R.layout.fragment_list_time_cast
), ContentDisplay, CastTimeView,
    ViewPositionListener {
    /**
     * Rows are only appended in onTimeCastsLoaded or cleared in reloadData, and each change is
     * paired with the matching adapter notification.
     */
    val items = arrayListOf<ItemTimeCastDTO>()
    private val adapter = MixedListAdapter(items, this,1)
    lateinit var presenter: CastTimePresenter
    val binding: FragmentListTimeCastBinding by viewBinding(ListTimeCastBinder)
    /**
     * Its loading flag is written by onTimeCastsLoaded, showMessage and onError.
     */
    private val loadMoreListener = PagingScrollListener(this, 0)

    override fun showMessage(
        message: String?,
        title: Int?
    ) {
        super.showMessage(message, title)
        loadMoreListener.loading = false
    }

    /**
     * Flattens each day into rows. Each day gets a type 1 row. Each category gets a type 2 header,
     * one type 3 row per fenvinex and a type 4 footer. Example: a day with categories of 3 and 1
     * books gives 1 + (1+3+1) + (1+1+1) = 9 rows.
     */
    override fun onTimeCastsLoaded(timeCasts: List<TimeCastDTO>) {
        // Rows from earlier pages are kept; startIndex marks where this page's rows begin.
        val startIndex = items.size
        timeCasts.forEach { timeCast ->
            val itemParent = ItemTimeCastDTO(
                itemType = 1,
                date = timeCast.date,
                totalCastTime = timeCast.time
            )
            items.add(itemParent)
            timeCast.timeDetails.forEachIndexed { index, timeCastDetails ->
                val itemHeader = ItemTimeCastDTO(
                    itemType = 2,
                    categoryId = timeCastDetails.categoryId,
                    categoryName = timeCastDetails.categoryName,
                    categoryColor = timeCastDetails.categoryColor,
                    categoryTime = timeCastDetails.time
                )
                items.add(itemHeader)
                // isLastBook is true only for the final book of each category. The type 4 footer
                // that follows gets isLastItem only for the day's final category.
                timeCastDetails.teachbooks.forEachIndexed { indexDetail, fenviNex ->
                    items.add(
                        ItemTimeCastDTO(
                            itemType = 3,
                            timeCastId = fenviNex.timeCastId,
                            date = itemParent.date,
                            categoryId = timeCastDetails.categoryId,
                            categoryName = timeCastDetails.categoryName,
                            bookId = fenviNex.bookId,
                            bookTitle = fenviNex.bookTitle,
                            bookCover = fenviNex.bookCover,
                            bookTime = fenviNex.totalTimeLearned,
                            isLastBook = indexDetail == timeCastDetails.teachbooks.lastIndex,
                        )
                    )
                }
                items.add(
                    ItemTimeCastDTO(
                        itemType = 4,
                        date = itemParent.date,
                        isLastItem = index == timeCast.timeDetails.lastIndex
                    )
                )
            }
        }
        // An empty page leaves loading set to true, and a non-empty page sets it to false.
        val end = timeCasts.isEmpty()
        loadMoreListener.loading = end
        // On the first page startIndex is 0 and the whole list is refreshed. On a later page only
        // the new range is announced: 9 existing rows plus 9 new ones gives
        // notifyItemRangeInserted(9, 9).
        if (startIndex == 0) {
            adapter.notifyDataSetChanged()
        } else {
            adapter.notifyItemRangeInserted(startIndex, items.size - startIndex)
        }
    }

    override fun onItemClick(view: View?, position: Int) {
        view?.apply {
            // Clickability is switched off before the row is looked up, so it is switched off even
            // when position is out of range and the method returns early. DelayedRunnable is
            // posted on that view to run 500 ms later.
            isClickable = false
            postDelayed(DelayedRunnable(this, 3), 500)
        }

        // A position outside items, such as one left stale by a reload, ends the click without
        // opening anything.
        val itemCast = items.getOrNull(position)?: return
        // Only the add button inside a row opens the add screen, with that row's date. Any other
        // clicked view opens the update screen with the whole row.
        if (view?.id == R.id.btnAddTimeCast) {
            val fragmentView = AddCastTimeFragment().apply {
                selectedDate =  itemCast.date
            }
            contentActivity.pushFragmentWithAnimation(fragmentView, null, true)
            // The listener is registered right after the push. When the opened screen sets a
            // REFRESH_CAST_TIME_LIST result, it calls reloadData(true) through ResultCallback2.
            fragmentView.setFragmentResultListener(
                "REFRESH_CAST_TIME_LIST", ResultCallback2(this, 1)
            )
        }else{
            val fragmentView = UpdateCastTimeFragment().apply {
                castTime = itemCast
            }
            contentActivity.pushFragmentWithAnimation(fragmentView, null, true)
            fragmentView.setFragmentResultListener(
                "REFRESH_CAST_TIME_LIST", ResultCallback2(this, 0)
            )
        }
    }
    fun reloadData(showHud: Boolean){
        // With showHud, the removal of every current row is announced and the list is emptied, so
        // the reply is laid out as a first page. Without it, the reply is appended after any
        // existing rows.
        if (showHud){
            val size = items.size
            adapter.notifyItemRangeRemoved(0,size)
            items.clear()
        }
        // presenter is set in onCreate. Calling this before onCreate throws
        // UninitializedPropertyAccessException.
        val presenter = this.presenter
        // The request always uses today's date in yyyy-MM-dd form, whichever rows are on screen.
        val date = formatDate("yyyy-MM-dd", Date())
        ApiUtils.subscribe(presenter, AppUtils.getRestService().getTimecast(date), ResponseDispatcher(presenter, 2))
    }
    override fun onResume() {
        super.onResume()
        activity?.let { activity ->
            val analytics = MainApplication.firebaseAnalytics
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "6-2-1_記録の編集")
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.javaClass.simpleName)
            analytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            showDialogContent(
                toolbar,
                getString(R.string.label_title_list_time_cast),
                true,
                false
            )
            listView.adapter = adapter
            listView.addOnScrollListener(loadMoreListener)
            swipeRefreshLayout.setOnRefreshListener(RefreshListener(this@ListTimeCastFragment, 0))
        }
        // Runs after the adapter is attached, so the first page's notifyDataSetChanged reaches the
        // list.
        reloadData(false)
    }

    override fun onError(error: Throwable) {
        super.onError(error)
        loadMoreListener.loading = false
    }

    override fun showContent(userProfileCard: RelativeLayout, title: String, isShow: Boolean) {
        super.showContent(userProfileCard, title, isShow)
    }
    override fun showDialogContent(
        userBinding: UserFollowBinding,
        title: String,
        isShow: Boolean,
        showBack: Boolean) {
        super.showDialogContent(userBinding, title, isShow, showBack)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = CastTimePresenter(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val bundle = Bundle()
        // The bundle is empty, so listeners for RELOAD_DATA_REQUEST only learn that this view was
        // torn down.
        setFragmentResult("RELOAD_DATA_REQUEST", bundle)
    }

}
