/*
 * Drives endless paging for many list screens. When a downward scroll brings the last adapter
 * position into view and the list holds at least threshold items, it sets loading and asks for the
 * next page. PagingScrollListener.index picks which fragment type target is cast to, and most
 * branches derive an offset or page from the count of items already loaded. onScrolled never
 * clears loading, so later pages wait until something else resets it.
 */
package app.content

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.battle.HistoryFragment
import app.jalvomex.ResponseDispatcher
import app.context.ApiUtils
import app.dialog3.NoticeListFragment
import app.follow.FollowListFragment
import app.observable.AppUtils
import app.ranking.BookRankingBySchoolFragment
import app.room.ui.UnifiedRoomListFragment
import app.search.RoomSearchResultFragment
import app.search.SearchKeywordFragment
import app.search.UserSearchResultFragment
import app.timeline3.ResponseListCallback
import app.timeline3.TimelinePresenter
import app.ui.ListTimeCastFragment
import app.ui.PagingScrollListener
import app.util.DateUtils
import java.util.Calendar
import jp.co.calsazo.brabebex.model.ItemTimeCastDTO
import timeline.TimelineFragment
import timeline.TimelineListFragment
import app.timeline.TimelineRootFragment as TimelineSecondaryFragment

/**
 * Subclasses must also be PagingScrollListener, because onScrolled casts this to it. The
 * RecyclerView must use a LinearLayoutManager or a subclass of it.
 */
abstract class EndlessScrollListener : RecyclerView.OnScrollListener() {

    /**
     * This is the minimum adapter item count before paging starts; with the default 20, a list of
     * 19 items never requests more.
     */
    var threshold = 20     // 読み込み件数デフォルト
    var loading = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0 && !loading) {
            val lm = recyclerView.layoutManager as LinearLayoutManager

            val visibleItemCount = lm.childCount
            val firstVisibleItemPosition = lm.findFirstVisibleItemPosition()
            val totalItemCount = lm.itemCount

            // This is true once the last item is on screen: for example, 10 visible children
            // starting at position 15 give 25, which meets an item count of 25.
            if (visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
                // A first position below 0 (RecyclerView.NO_POSITION) means nothing is laid out,
                // so no request is made.
                if (firstVisibleItemPosition >= 0 && totalItemCount >= threshold) {
                    loading = true
                    val f_ = this as PagingScrollListener
                    when (f_.index) {
                        0 -> {
                            f_.loading = true
                            val fragment = f_.target as ListTimeCastFragment

                            // 先頭の1件の日付の前日を取得
                            val date = DateUtils.parseDate((fragment.items.first() as ItemTimeCastDTO).date, "yyyy-MM-dd")
                            // Steps back one calendar day from the first item's date, so the
                            // request fetches the day before the oldest loaded one.
                            date.time = Calendar.getInstance().apply { time = date; add(Calendar.DAY_OF_MONTH, -1) }.timeInMillis
                            // The day-shifted date is formatted back to yyyy-MM-dd, and the
                            // timecast response goes to a ResponseDispatcher for the same
                            // presenter.
                            val presenter = fragment.presenter
                            val dateText = DateUtils.formatDate("yyyy-MM-dd", date)
                            ApiUtils.subscribe(presenter, AppUtils.getRestService().getTimecast(dateText), ResponseDispatcher(presenter, 2))
                        }

                        1 -> {
                            f_.loading = true
                            val fragment = f_.target as FollowListFragment
                            fragment.binding.refreshLayout.isRefreshing = false
                            fragment.loadUsers(false)
                        }

                        2 -> {
                            val fragment = f_.target as UnifiedRoomListFragment
                            // The next room page is requested only when pageOffset is at least 10,
                            // and that offset is passed on unchanged.
                            if (fragment.pageOffset >= 10) {
                                f_.loading = true
                                fragment.presenter.loadMore(fragment.pageOffset)
                            }
                        }

                        3 -> {
                            f_.loading = true
                            val fragment = f_.target as NoticeListFragment
                            fragment.requestNotices(false)
                        }

                        4 -> {
                            f_.loading = true
                            val fragment = f_.target as BookRankingBySchoolFragment
                            val cur = fragment.schoolType
                            val list = fragment.bookRankingList
                            // The offset is the list length, less one when schoolType is 1. With
                            // 30 entries that gives 29 for schoolType 1 and 30 otherwise.
                            fragment.loadRanking(if (cur == 1) list.size - 1 else list.size)
                        }

                        5 -> {
                            f_.loading = true
                            val fragment = f_.target as SearchKeywordFragment
                            val cur = fragment.searchOptions
                            // The search offset is the number of results already held for the
                            // current type (accounts for 0, rooms for 1), or 0 for any other type.
                            // performSearch then runs with the stored keyword, or with an empty
                            // string if the keyword is null.
                            when (fragment.searchType) {
                                0 -> {
                                    val list = fragment.accountList
                                    cur.offset = list.size
                                }
                                1 -> {
                                    val list = fragment.roomList
                                    cur.offset = list.size
                                }
                                else -> cur.offset = 0
                            }
                            fragment.performSearch(fragment.searchOptions.keyword ?: "")
                        }

                        6 -> {
                            f_.loading = true
                            val fragment = f_.target as RoomSearchResultFragment
                            fragment.reloadRooms(fragment.keyword, false)
                        }

                        7 -> {
                            // ユーザー検索結果
                            f_.loading = true
                            val fragment = f_.target as UserSearchResultFragment
                            fragment.reloadUsers(fragment.keyword, false)
                        }

                        // This branch and index 10 leave f_.loading untouched.
                        8 -> {
                            val fragment = f_.target as HistoryFragment
                            fragment.loadHistory()
                        }

                        9 -> {
                            f_.loading = true
                            val fragment = f_.target as TimelineFragment
                            val presenter = fragment.presenterLazy.value as TimelinePresenter
                            // The page is the item count minus 2, so 22 loaded items request page
                            // 20; the same presenter receives the response.
                            val page = fragment.items.size - 2
                            ApiUtils.subscribe(presenter, AppUtils.getRestService().getTimelines(page), ResponseListCallback(presenter, page, 2))
                        }

                        10 -> {
                            val fragment = f_.target as TimelineListFragment
                            // Here the page is the item count minus 1, so 21 items give page 20.
                            val page = fragment.items.size - 1
                            fragment.loadTimelinePage(page)
                        }

                        else -> {
                            // TimelineSecondaryFragment
                            val fragment = f_.target as TimelineSecondaryFragment
                            // Any index outside 0 to 10 lands here and is cast to
                            // TimelineSecondaryFragment; the page is the plain item count.
                            val page = fragment.items.size
                            fragment.reloadTimeline(page)
                        }
                    }
                }
            }
        }
    }
}
