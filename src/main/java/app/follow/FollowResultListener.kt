/*
 * Handles a fragment result for the list row at position on one of four screens, chosen by kind.
 * The bundle updates that row's follow status on the follow list or on the user search results, or
 * the row's my-book value on the school book ranking. On MyDataFragment it starts a timecast stats
 * request for the chosen date range instead. invoke receives the request key first and the bundle
 * second.
 */
package app.follow

import android.os.Bundle

import app.alarm.ResponseCallback
import app.context.ApiUtils
import app.observable.AppUtils
import app.ranking.BookRankingBySchoolFragment
import app.ranking.MyDataFragment
import app.ranking.ReportOrCastHandler
import app.search.UserSearchResultFragment
import app.ui2.BaseFragment

import jp.co.calsazo.brabebex.model.BookRankingSchoolDTO
import jp.co.calsazo.brabebex.model.PublicAccountDTO
import jp.co.calsazo.brabebex.model.TimeUnitReportDTO

class FollowResultListener(
    private val fragment: BaseFragment,
    private val position: Int,
    private val kind: Int
) : (String, Bundle) -> Unit {

    // kind selects which screen's fragment result is being handled.
    private fun handleResult(data: Bundle, requestKey: String) {
        when (kind) {
            0 -> {
                // On the follow list, the list is fully reloaded only when the returned status
                // differs from the row's status. A missing row gives null, which differs from any
                // Boolean, so it also triggers a reload.
                if (data.containsKey("BUNDLE_FOLLOW_STATUS")) {
                    val isFollowed = data.getBoolean("BUNDLE_FOLLOW_STATUS")
                    val f = fragment as FollowListFragment
                    val items = f.users
                    val account = items.getOrNull(position)
                    if (account?.isFollowed != isFollowed) {
                        f.loadUsers(true)
                    }
                    f.updateEmptyState()
                }
            }
            1 -> {
                val myBook = data.getInt("BUNDLE_MY_BOOK")
                val f = fragment as BookRankingBySchoolFragment
                val items = f.bookRankingList
                val ranking = items[position] as BookRankingSchoolDTO
                ranking.isMyBook = myBook
                f.adapter.notifyItemChanged(position)
            }
            2 -> {
                val selectedDate = data.getParcelable<TimeUnitReportDTO>("selected_date")
                if (selectedDate != null) {
                    // Dots are replaced with dashes, so x.y.z becomes x-y-z before the stats
                    // request.
                    val startDate = selectedDate.startDate.replace(".", "-")
                    val endDate = selectedDate.endDate.replace(".", "-")
                    val f = fragment as MyDataFragment
                    val presenter = f.presenter
                    // The handler carries the row position and the selected range, and it is
                    // wrapped in a ResponseCallback of kind 14 for the subscription.
                    val handler = ReportOrCastHandler(f, position, selectedDate)
                    val observable = AppUtils.getRestService().getTimecastStats(startDate, endDate)
                    ApiUtils.subscribe(presenter, observable, ResponseCallback(presenter, handler, 14))
                }
            }
            else -> {
                if (data.containsKey("BUNDLE_FOLLOW_STATUS")) {
                    val isFollowed = data.getBoolean("BUNDLE_FOLLOW_STATUS")
                    val f = fragment as UserSearchResultFragment
                    val items = f.users
                    // Search results only set the flag on the row, if that row exists, and redraw
                    // it. No reload is made.
                    val account = items.getOrNull(position) as PublicAccountDTO?
                    account?.isFollowed = isFollowed
                    f.userAdapter?.notifyItemChanged(position)
                }
            }
        }
    }

    override fun invoke(p1: String, p2: Bundle) {
        handleResult(p2, p1)
    }
}
