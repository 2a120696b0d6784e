/*
 * Receives fragment results as a request key and a Bundle, and acts by position. extra2 and extra
 * carry the data for each case. Position 0 unlinks a juku student number. On success it removes
 * row extra from JukuConnectFragment's list and adapter, and shows the empty layout once the list
 * is empty. Position 1 reads BUNDLE_RESULT to open a room or switch the main tabs to home. Other
 * positions take the chosen category, register the book there, then mark row extra as the user's
 * book.
 */
package app.connect

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.alarm.ResponseCallback
import app.context.ApiUtils
import app.observable.AppUtils
import app.ranking.BookRankingBySchoolFragment
import app.room.ui.UnifiedRoomListFragment
import app.ui2.BaseFragment
import jp.co.benesse.brabebex.R
import app.dialog2.MainTabsFragment as MainFragment
import jp.co.calsazo.brabebex.model.BookRankingSchoolDTO
import jp.co.calsazo.brabebex.model.CategoryDTO
import jp.co.calsazo.brabebex.model.FenvinexDTO

class FragmentResultListener(val section: BaseFragment, val extra2: Any?, val extra: Int, val position: Int) : (String, Bundle) -> Unit {

    /**
     * Fixes position 1; the tabs fragment travels as extra2 and the room type as extra.
     */
    constructor(section: UnifiedRoomListFragment, extra: Int, fragment: Fragment?) : this(section, fragment, extra, 1)

    override fun invoke(p1: String, p2: Bundle) {
        // The request key is not used; position alone selects the action.
        onFragmentResult(p2, p1)
    }

    fun onFragmentResult(bundle: Bundle, requestKey: String) {
        when (position) {
            0 -> {
                val fragment = this.section as JukuConnectFragment
                val presenter = fragment.loader
                val studyNumber = extra2 as String
                val onRemoved = tc.a_2 {
                    // extra must still index the same row as when the dialog opened, or a
                    // different row is removed.
                    fragment.jukuIds.removeAt(extra)
                    fragment.adapter.notifyItemRemoved(extra)
                    // The empty layout is touched only while the fragment is active, and only when
                    // the last ID is gone.
                    if (fragment.isActive() && fragment.jukuIds.isEmpty()) {
                        fragment.binding.emptyLayout.visibility = View.VISIBLE
                    }
                    Unit
                }
                ApiUtils.subscribe(
                    presenter,
                    AppUtils.getRestService().unlinkJukuStudent(studyNumber),
                    ResponseCallback(presenter, onRemoved, 6))
            }
            1 -> {
                // getInt returns 0 for a missing key, and RESULT_CANCELED is 0, so an absent
                // result takes the cancel branch. RESULT_OK is -1.
                when (bundle.getInt("BUNDLE_RESULT")) {
                    Activity.RESULT_OK -> {
                        (this.section as UnifiedRoomListFragment).openRoomByType(extra, 1)
                    }
                    Activity.RESULT_CANCELED -> {
                        (extra2 as MainFragment).selectTab(R.id.navigation_home)
                    }
                }
            }
            else -> {
                (bundle.getParcelable<CategoryDTO>("BUNDLE_SUBJECT"))?.let { tab ->
                    val fragment = this.section as BookRankingBySchoolFragment
                    // Runs only if the bundle has a category; without one, nothing happens.
                    fragment.dataRequester.requestCategories((extra2 as FenvinexDTO).bookId, tab.categoryId) {
                        // The row is updated only while the fragment is active; otherwise the
                        // server change is not shown.
                        if (fragment.isActive()) {
                            (fragment.bookRankingList[extra] as BookRankingSchoolDTO).isMyBook = 1
                            fragment.adapter.notifyItemChanged(extra)
                        }
                        Unit
                    }
                }
            }
        }
    }
}
