/*
 * Dispatches one of several screen callbacks chosen by caseIndex. For each case, owner and
 * captured hold the objects that case needs and are cast to the expected types when used, so a
 * mismatch throws ClassCastException. Indices 1, 2 and 7 receive a list and go through
 * onListLoaded, which sends filtered casts onward, asks to confirm sending study time, or appends
 * rooms to a room list. The other indices update a stopwatch service, react to call-room users and
 * sessions, route after room creation, open a deep-linked room or forward a match-history click.
 */
package app.base

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.adapter.MatchHistoryAdapter
import app.adapter.MatchRecordViewHolder
import app.booking.CallRoomTask
import app.booking.CreateRoomFragment
import app.booking.ShareGroupCallRoomFragment
import app.jalvomex.CastPresenter
import app.jalvomex.PendingAction
import app.jalvomex.StudyTimeView
import app.common.AppHelper
import app.room.ui.UnifiedRoomListFragment
import app.time.TimeFormatter
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.content.castroom.view.CallRoomFragment
import jp.co.calsazo.brabebex.model.CastSessionDTO
import jp.co.calsazo.brabebex.model.CreateRoomDTO
import jp.co.calsazo.brabebex.model.DeepLinkRoomDTO
import jp.co.calsazo.brabebex.model.RoomCreatedDTO
import jp.co.calsazo.brabebex.model.RoomDTO
import jp.co.calsazo.brabebex.model.UnifiedRoomDTO
import jp.co.calsazo.brabebex.model.UserDTO
import jp.co.calsazo.brabebex.model.dao.CastEntity
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class RoomActionLambda(
    @JvmField val caseIndex: Int,
    @JvmField val owner: Any,
    @JvmField val captured: Any?
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    /**
     * Handles the cases that carry a list; from invoke only index 7 reaches the else branch, and
     * its items are UnifiedRoomDTO.
     */
    @Suppress("UNCHECKED_CAST")
    fun onListLoaded(list: List<*>) {
        when (caseIndex) {
            1 -> {
                val casts = list as List<CastEntity>
                val f = owner as StudyTimerFragment
                // Drops every cast whose uid equals the captured cast's uid, so five casts with
                // one match leave four.
                val toSend = ArrayList(casts.filter { it.uid != (captured as CastEntity).uid })
                // Sends only when at least maxPollCount casts remain: four left against a
                // maxPollCount of 4 sends, three do not. The callback then reports their uids to
                // finishCasts.
                if (toSend.size >= f.maxPollCount) {
                    (f.repository as CastPresenter).sendCastsOnce(f.castId, toSend, CastUidsUpdateLambda(f, toSend, 1))
                }
            }
            2 -> {
                val casts = list as List<CastEntity>
                // An empty list shows no dialog at all.
                if (casts.isNotEmpty()) {
                    val t = owner as Context
                    AppHelper.showConfirmDialog(
                        AppHelper.defaultHelper, t, R.string.label_action_confirm,
                        t.getString(R.string.msg_confirm_send_study_time), false,
                        PendingAction(captured as StudyTimeView, t, casts),
                        false, 0, true, 0, null, 0
                    )
                }
            }
            else -> {
                val loaded = list as List<UnifiedRoomDTO>
                // An empty page appends nothing and notifies nothing.
                if (loaded.isNotEmpty()) {
                    val f = owner as UnifiedRoomListFragment
                    // The size is read before appending so that the notified range starts at the
                    // first new entry.
                    val start = f.mListRooms.size
                    // Only the first room's inviteUserId decides which layout the whole batch
                    // gets.
                    val inviteUserId = loaded.first().inviteUserId
                    if (inviteUserId != null) {
                        // Rooms from an invitation are wrapped in two extra entries of type -1
                        loaded.forEach { it.roomType = 6 }
                        f.mListRooms.add(UnifiedRoomDTO(roomType = -1))
                        f.mListRooms.addAll(loaded)
                        f.mListRooms.add(UnifiedRoomDTO(roomType = -1))
                        (captured as Ref.BooleanRef).element = false
                    } else {
                        loaded.forEach { it.convertTopRoomType() }
                        f.mListRooms.addAll(loaded)
                        // With start 10 and three rooms, this branch adds four entries, so the
                        // range below is 10 and 4; the invitation branch would add five and give
                        // 10 and 5.
                        f.mListRooms.add(UnifiedRoomDTO(roomType = 7))
                    }
                    // The count covers the rooms plus the marker entries added above.
                    f.adapter.notifyItemRangeInserted(start, f.mListRooms.size - start)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // Any index not listed below, including negative ones, falls to the match-history click,
        // which passes the captured holder's adapter position.
        when (caseIndex) {
            0 -> {
                // Accepts any Number and widens it to Long.
                val time = (p1 as Number).toLong()
                val f = owner as StudyTimerFragment
                // The new time is stored even when the view is gone; only the label update is
                // skipped then.
                f.subjectTime = time
                if (f.isViewReady()) {
                    (captured as TextView?)?.text = app.base.TimeFormatter.formatTime(f.subjectTime)
                }
                // The service is told of the new time whether or not the view is ready.
                val intent = f.createServiceIntent()
                intent.putExtra("STOPWATCH_ACTION", "UPDATE_SUBJECT_TIME")
                intent.putExtra("SUBJECT_TIME", time)
                f.requireContext().startService(intent)
            }
            // Indices 1, 2 and 7 all expect a list argument and share onListLoaded.
            1 -> onListLoaded(p1 as List<*>)
            2 -> onListLoaded(p1 as List<*>)
            3 -> {
                val fragment = owner as CallRoomFragment
                CallRoomTask(fragment, 1).invoke()
            }
            4 -> {
                val u = p1 as UserDTO
                com.bumptech.glide.d_2.I(owner as ImageView, u.imageIcon, false, 0.0f, R.drawable.avatar_default, 14)
                (captured as CallRoomFragment).removeUser(u.userId)
            }
            5 -> {
                val s = p1 as CastSessionDTO
                val f = owner as CallRoomFragment
                // castId is stored before the cast action is sent and before the stopwatch service
                // is started with START; the captured zero-argument callback runs only after both.
                f.castId = s.castId
                f.sendCastAction(0, null)
                f.createServiceIntent().apply { putExtra("STOPWATCH_ACTION", "START") }
                    .let { f.requireContext().startService(it) }
                (captured as Function0<*>)()
            }
            6 -> {
                val d = p1 as RoomCreatedDTO
                val f = owner as CreateRoomFragment
                // If the view is no longer ready, the created room is ignored and no screen is
                // added.
                if (f.isViewReady()) {
                    val roomName = d.roomName.orEmpty()
                    val roomId = d.roomId
                    val date = (captured as CreateRoomDTO).date
                    // A room made without a schedule goes on to the schedule step in create mode
                    // (one-time, repeating or later), which then leads to inviting friends.
                    if (captured.scheduleType == 0) {
                        f.addFragment(app.booking.CastTimeSettingFragment().apply {
                            arguments = androidx.core.os.bundleOf("room_arg" to RoomDTO(roomId, roomName, 0, 0), "create_mode_arg" to true)
                        }, false)
                        // Returning here keeps the share screen from also being pushed.
                        return
                    }
                    // Any scheduled room skips the schedule step and goes straight to sharing,
                    // with the requested date as the schedule time.
                    val shareFragment = ShareGroupCallRoomFragment()
                    shareFragment.roomName = roomName
                    shareFragment.roomId = roomId
                    shareFragment.scheduleTime = date
                    f.addFragment(shareFragment, false)
                }
            }
            7 -> onListLoaded(p1 as List<*>)
            8 -> {
                val roomDto = p1 as RoomDTO
                val f = owner as UnifiedRoomListFragment
                // A room marked deleted only shows a warning, and only while the fragment still
                // has a context; nothing is opened.
                if (roomDto.deletedBy != null) {
                    f.context?.let { ctx ->
                        AppHelper.showAlertDialogDefaults(ctx, R.string.label_action_ok,
                            f.getString(R.string.this_room_is_deleted_warning), false, null, 0)
                    }
                } else {
                    // Otherwise the room is opened by the deep link's roomId with type 3.
                    f.openRoomByType((captured as DeepLinkRoomDTO).roomId, 3)
                }
            }
            else -> (owner as MatchHistoryAdapter).listener.onItemClick(null, (captured as MatchRecordViewHolder).adapterPosition)
        }
    }

}
