/*
 * Routes a keyed result Bundle back to one of many screens: caseIndex, fixed at construction,
 * picks the branch that runs, and target is cast inside that branch to the type it expects. Most
 * branches read values from the Bundle and write them into the target's fields and views. They
 * then trigger a reload, or a REST call through ApiUtils.subscribe. A caseIndex paired with the
 * wrong target type fails with a ClassCastException only when invoke runs, not when the callback
 * is built. Only case 5 looks at the key; every other branch ignores it.
 */
package app.ui2

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.google.gson.Gson
import com.evtetec.contentframe.ContentActivity
import app.search.RoomSearchResultFragment as SearchTabRoomFragment
import app.search.UserSearchResultFragment as SearchTabUserFragment
import jp.co.calsazo.brabebex.content.studyalone.view.StudyAloneFragment
import jp.co.calsazo.brabebex.model.CategoryDTO
import jp.co.calsazo.brabebex.model.RoomScheduleDTO
import jp.co.calsazo.brabebex.model.UserFriendAppDTO
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import alarm2.MultiLambda
import app.oblelia.BaseClockFragment
import app.booking.CreateRoomFragment as BookingCreateRoomFragment
import app.openroom2.CreateRoomFragment as OpenRoomCreateRoomFragment
import app.openroom2.PrivateOpenRoomFragment
import app.openroom2.SettingTimeCastFragment
import app.context.ApiUtils
import app.follow.FollowListFragment
import app.follow.FollowPagerFragment
import app.friend.FriendFragment
import app.observable.AppUtils
import app.ranking.MyDataFragment
import app.ranking.RecentBooksFragment
import app.room.ui.UnifiedRoomListFragment
import app.search.SearchTopFragment
import app.subject.CustomSubjectsDialog
import app.fenvinex.ResultResponseCallback
import app.selection.BookListAdapter
import app.ui.AddCastTimeFragment
import app.battle.BreakingStudyMatchFragment
import app.jalvomex.CastPresenter
import app.room.RoomPresenterObserver
import fenvinex.ui.AddPersonalFenvinexFragment
import fenvinex.ui.EditOfficialFenvinexFragment
import fenvinex.ui.MyFenvinexCollectionFragment
import fenvinex.ui.SearchFenvinexFragment
import timeline.TimelineListFragment
import app.base.TimeFormatter

/**
 * target is untyped, so each caseIndex must be paired with the target type or function shape its
 * branch casts to. invoke receives a key and a result Bundle.
 */
class ResultCallback(private val target: Any, private val caseIndex: Int) : (String, Bundle) -> Unit {

    override fun invoke(key: String, result: Bundle) {
        when {
            // Case 0: CreateRoomFragment - datetime/hours handler
            caseIndex == 0 -> {
                val frag = target as CreateRoomFragment
                // When scheduleType is 2 only a time of day comes back, and it is applied to
                // today's date. For example, hours 9 and minutes 5 show as 9:05 and store today at
                // 09:05 local time. Seconds and milliseconds keep their current values from
                // Calendar.getInstance().
                if (frag.scheduleType == 2) {
                    val hours = result.getInt("hours")
                    val minutes = result.getInt("minutes")
                    frag.binding.tvReservationDate.text = String.format("%d:%02d", hours, minutes)
                    val cal = Calendar.getInstance()
                    cal.set(Calendar.HOUR_OF_DAY, hours)
                    cal.set(Calendar.MINUTE, minutes)
                    frag.scheduledTimeMillis = cal.timeInMillis
                } else {
                    // Any other schedule type returns a full timestamp in milliseconds, which is
                    // stored unchanged. It is shown with a Japanese date pattern fixed to GMT+09,
                    // whatever the device zone is.
                    val dt = result.getLong("datetime")
                    val date = Date(dt)
                    val fmt = SimpleDateFormat("yyyy年M月d日 (EEE) HH:mm", Locale.JAPAN)
                    fmt.timeZone = TimeZone.getTimeZone("GMT+09")
                    frag.binding.tvReservationDate.text = fmt.format(date)
                    frag.scheduledTimeMillis = dt
                }
                // This runs after either branch, so the submit state reflects the new
                // scheduledTimeMillis.
                frag.updateSubmitEnabled()
            }

            // Case 1: BaseClockFragment - study and subject times edited
            caseIndex == 1 -> {
                val frag = target as BaseClockFragment
                frag.studyTime = result.getLong("studyTime")
                frag.subjectTime = result.getLong("subjectTime")
                // A negative studyTime is clamped to 0 before the refresh, while subjectTime is
                // stored exactly as received.
                if (frag.studyTime < 0) frag.studyTime = 0
                frag.refreshTimes()
            }

            // Case 2: AddCastTimeFragment - subject selected callback
            caseIndex == 2 -> {
                val category = result.getParcelable<CategoryDTO>("BUNDLE_SUBJECT")
                val frag = target as AddCastTimeFragment
                // Without a subject in the bundle, the id falls back to 1 while the label is set
                // to null.
                frag.selectedSubjectId = category?.categoryId ?: 1
                frag.binding.tvSubject.text = category?.categoryName

                val catId = frag.selectedSubjectId
                // The fenvinex list is reloaded for the new subject id, with the response routed
                // through MultiLambda case 6 on this fragment.
                val callback = MultiLambda(frag, 6)
                // catId is read back from the field, so the request also uses the fallback of 1.
                // The subscription is tied to bookPicker as its owner.
                val presenter = frag.bookPicker
                ApiUtils.subscribe(
                    presenter,
                    AppUtils.getRestService().getCurriculumsByCategory(catId),
                    ResultResponseCallback(presenter, callback, 6)
                )
            }

            // Case 3: FollowListFragment - refresh user list
            caseIndex == 3 -> {
                (target as FollowListFragment).loadUsers(true)
            }

            // Case 4: FollowPagerFragment - refresh current list if follow status changed
            caseIndex == 4 -> {
                // Only a result carrying a follow-status entry triggers a reload; any other result
                // is ignored.
                if (result.containsKey("BUNDLE_FOLLOW_STATUS")) {
                    val frag = target as FollowPagerFragment
                    val pa = frag.pagerAdapter
                    // Pager page 0 maps to firstPage and any other page to secondPage, and only
                    // that visible list is reloaded.
                    val activeFragment = if (frag.binding.followPager.currentItem == 0) pa.firstPage else pa.secondPage
                    (activeFragment as FollowListFragment).loadUsers(true)
                }
            }

            // Case 5: FriendFragment - unfriend request
            caseIndex == 5 -> {
                // This is the only branch that checks key; any other key reaching this case does
                // nothing.
                if (key == "UNFRIEND_REQUEST") {
                    // A missing id reads as -1. When no friend in the list has the id, the whole
                    // list is reloaded through the presenter instead of removing one row.
                    val friendId = result.getInt("BUNDLE_FRIEND_ID", -1)
                    val frag = target as FriendFragment
                    val list = frag.friends
                    val pos = list.indexOfFirst { (it as UserFriendAppDTO).userId == friendId }
                    if (pos != -1) {
                        // The row is removed from the backing list before notifying that single
                        // position, so the adapter stays in step with the list.
                        list.removeAt(pos)
                        frag.adapter.notifyItemRemoved(pos)
                    } else {
                        frag.presenter.loadFriends()
                    }
                }
            }

            // Case 6: UnifiedRoomListFragment - create room based on type
            caseIndex == 6 -> {
                val roomType = result.getInt("room_type")
                val frag = target as UnifiedRoomListFragment
                // room_type 4 opens the open-room creation screen. Every other value, including a
                // missing key read as 0, opens the booking one. Both are started through the
                // fragment's contentLauncher.
                if (roomType == 4) {
                    ContentActivity.startWithLauncher(frag.context, OpenRoomCreateRoomFragment(), frag.contentLauncher)
                } else {
                    ContentActivity.startWithLauncher(frag.context, BookingCreateRoomFragment(), frag.contentLauncher)
                }
            }

            // Case 7: plain callback without arguments
            caseIndex == 7 -> {
                (target as Function0<*>).invoke()
            }

            // Case 8: PrivateOpenRoomFragment - subject selected
            caseIndex == 8 -> {
                val category = result.getParcelable<CategoryDTO>("BUNDLE_SUBJECT")
                val frag = target as PrivateOpenRoomFragment
                // Immersive mode is re-entered before the null check, so it happens even when no
                // subject came back.
                BaseFragment.enterImmersiveMode(frag)
                if (category == null) return

                val bookId = result.getInt("BUNDLE_FENVINEX")
                // Choosing the same subject and book again returns early, so no cast request, chat
                // message or reload is sent.
                if (category.categoryId == frag.subjectId && bookId == frag.bookId) return

                val names = category.categoryName
                // Names longer than four characters are cut to four plus an ellipsis; a
                // six-character name shows as its first four characters followed by "…". The
                // shortened form is what later goes into the member info and the left panel label.
                val displayName = if (names.length > 4) {
                    names.substring(0, 4) + "…"
                } else {
                    names
                }
                frag.subjectName = displayName
                frag.subjectId = category.categoryId
                frag.bookId = bookId

                (frag.repository as CastPresenter).requestCast(frag.castId, category.categoryId, bookId)

                // The cast action is skipped while onBreak is set; the cast request above is sent
                // either way.
                if (!frag.onBreak) {
                    frag.sendCastAction(3, null)
                }

                // studyTime is divided by 1000 here, so 90000 becomes 90. The member is then
                // serialized with Gson into the chat payload.
                frag.currentMember.totalTime = frag.studyTime / 1000
                frag.currentMember.categoryName = frag.subjectName
                frag.currentMember.categoryColor = frag.getCategoryColor()

                // A null public account sends a null nickname rather than skipping the message.
                val account = AppUtils.getHttpClientInstance().getPublicAccount()
                val name = account?.name
                frag.sendChatMessage(
                    2,
                    hashMapOf(
                        "nickname" to name,
                        "userId" to frag.memberPublicId.toString(),
                        "userInfo" to Gson().toJson(frag.currentMember)
                    )
                )

                frag.reloadMembers()

                frag.binding.leftSectionLayout.secondCountText.text = frag.subjectName
            }

            // Case 9: SettingTimeCastFragment - schedule editing
            caseIndex == 9 -> {
                val frag = target as SettingTimeCastFragment
                // The bundle is not read. The schedule is rebuilt from the fragment's current
                // roomDetails and saved under its id as a string, with the response reported to
                // scheduleListener as KIND_SAVED.
                val roomData = RoomScheduleDTO(
                    frag.roomDetails.scheduleType,
                    frag.roomDetails.scheduleDate,
                    frag.roomDetails.scheduleWeekdays
                )
                val id = frag.roomDetails.id
                ApiUtils.subscribe(
                    frag.scheduleListener,
                    AppUtils.getRestService().updateRoomSchedule(id.toString(), roomData),
                    RoomPresenterObserver(frag.scheduleListener, RoomPresenterObserver.KIND_SAVED)
                )
            }

            // Case 10: RankingFragment - reload
            caseIndex == 10 -> {
                (target as MyDataFragment).reload()
            }

            // Case 11: RecentBooksFragment - restart loading
            caseIndex == 11 -> {
                RecentBooksFragment.loadRecentBooks(target as RecentBooksFragment)
            }

            // Case 12: SearchTopFragment - keyword result handler
            caseIndex == 12 -> {
                val frag = target as SearchTopFragment
                // The keyword label is set even when the keyword is null or empty. The clear icon
                // is only ever made visible here, never hidden.
                val keyword = result.getString("KEYWORD")
                frag.binding.tvKeyword.text = keyword
                if (!keyword.isNullOrEmpty()) {
                    frag.binding.ivClearText.visibility = View.VISIBLE
                }

                val pa = frag.pagerAdapter
                val userFragment = pa?.fragmentAt(0)
                val roomFragment = pa?.fragmentAt(1)

                // The visible pager page picks the tab: page 0 goes to the user tab and any other
                // page to the room tab. Without RESULT_DATA, neither tab is touched.
                val currentChildIndex = frag.binding.searchPager.currentItem
                val data = result.getParcelableArrayList<Parcelable>("RESULT_DATA")

                when (currentChildIndex) {
                    0 -> {
                        if (data != null) {
                            val u = userFragment as SearchTabUserFragment
                            u.keyword = keyword
                            // Previous users are cleared before the new data is passed in.
                            u.users.clear()
                            u.showRecommendedRooms(data)
                        }
                    }
                    else -> {
                        if (data != null) {
                            val r = roomFragment as SearchTabRoomFragment
                            r.keyword = keyword
                            // Previous rooms are cleared before the new search results are shown.
                            r.rooms.clear()
                            r.showSearchResults(data)
                        }
                    }
                }
            }

            // Case 13: StudyAloneFragment - subject change handler
            caseIndex == 13 -> {
                val category = result.getParcelable<CategoryDTO>("BUNDLE_SUBJECT")
                val frag = target as StudyAloneFragment
                // Unlike case 8, a null subject returns with no other effect, and the full name is
                // shown without shortening.
                if (category == null) return

                val bookId = result.getInt("BUNDLE_FENVINEX")
                // The same subject and book mean nothing changed, so no cast action or request is
                // made.
                if (category.categoryId == frag.subjectId && bookId == frag.bookId) return

                frag.binding.valueText.text = category.categoryName
                frag.subjectName = category.categoryName
                frag.subjectId = category.categoryId
                frag.bookId = bookId

                if (!frag.onBreak) {
                    frag.sendCastAction(3, null)
                }

                // The cast request reads the fields assigned above, so it must stay after those
                // assignments.
                frag.showSubjectTime(frag.binding.footerText)
                (frag.repository as CastPresenter).requestCast(frag.castId, frag.subjectId, frag.bookId)
            }

            // Case 14: BreakingStudyMatchFragment - time remaining display
            caseIndex == 14 -> {
                // remain_time is read as a Long, 0 if absent, and formatted by TimeFormatter with
                // its flag set to false.
                val remainTime = result.getLong("remain_time")
                val frag = target as BreakingStudyMatchFragment
                frag.binding.tvMatchTime.text = TimeFormatter.formatTime(remainTime, false)
            }

            // Case 15: CustomSubjectsDialog - delete handler
            caseIndex == 15 -> {
                val deleteId = result.getInt("deletedId")
                // A deletedId of 0 dismisses the dialog at once. Otherwise the matching subject is
                // removed, and the dialog stays open only while subjects remain, so deleting the
                // last one also dismisses it.
                if (deleteId != 0) {
                    val frag = target as CustomSubjectsDialog
                    val list = frag.customSubjects
                    val pos = list.indexOfFirst { it.categoryId == deleteId }
                    list.removeAt(pos)
                    if (!frag.customSubjects.isEmpty()) {
                        frag.adapter.notifyItemRemoved(pos)
                        return
                    }
                }
                (target as CustomSubjectsDialog).dismiss()
            }

            // Case 16: AddPersonalFenvinexFragment - subject selected
            caseIndex == 16 -> {
                val category = result.getParcelable<CategoryDTO>("BUNDLE_SUBJECT")
                val frag = target as AddPersonalFenvinexFragment
                // As in case 2, a missing subject falls back to id 1 with a null title. The submit
                // state is recomputed afterwards.
                frag.selectedCategoryId = category?.categoryId ?: 1
                frag.binding.titleText.text = category?.categoryName
                frag.updateSubmitState()
            }

            // Case 17: EditOfficialFenvinexFragment - category selected
            caseIndex == 17 -> {
                val category = result.getParcelable<CategoryDTO>("BUNDLE_SUBJECT")
                // A missing subject leaves the current spinner text and subjectId untouched.
                if (category != null) {
                    val frag = target as EditOfficialFenvinexFragment
                    frag.binding.subjectSpinner.text = category.categoryName
                    frag.subjectId = category.categoryId
                }
            }

            // Case 18: MyFenvinexCollectionFragment - refresh collection
            caseIndex == 18 -> {
                (target as MyFenvinexCollectionFragment).loadCollection()
            }

            // Case 19: SearchFenvinexFragment - book id handler
            caseIndex == 19 -> {
                // The book id is only overwritten when the key is present, so an absent key keeps
                // the previous value.
                if (result.containsKey("BUNDLE_BOOK_ID")) {
                    (target as SearchFenvinexFragment).bookId = result.getInt("BUNDLE_BOOK_ID")
                }
            }

            // Case 20: TimelineListFragment - first page load
            caseIndex == 20 -> {
                (target as TimelineListFragment).loadTimelinePage(0)
            }

            // Other cases: book id callback, null when no book was chosen
            else -> {
                // Every caseIndex outside 0 to 20 lands here, and target must be a function taking
                // a nullable Int. An absent key passes null rather than the 0 that getInt would
                // give.
                val bookId = if (result.containsKey("BUNDLE_BOOK_ID")) result.getInt("BUNDLE_BOOK_ID") else null
                (target as (Int?) -> Unit).invoke(bookId)
            }
        }
    }
}
