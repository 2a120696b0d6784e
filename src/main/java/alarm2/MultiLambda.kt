package alarm2

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import app.alarm.AlarmScheduler
import app.badge.BadgeHelper
import app.badge.loadPublicAvatar
import app.booking.EditRoomNameFragment
import app.booking.RoomEditFragment
import app.context.ApiObserver
import app.context.ApiUtils
import app.dialog2.NotificationSettingFragment
import app.encoding.StringUtils
import app.home2.HomeFragment
import app.login.LoginFragment
import app.observable.AppUtils
import app.openroom2.CreateRoomFragment
import app.openroom2.MemberClickListener
import app.openroom2.MemberProfileDialog
import app.openroom2.OpenRoomFragment
import app.openroom2.UpdateOpenRoomFragment
import app.openroom2.ShareOpenRoomFragment
import app.subject.AddSubjectDialog
import app.subject.FenvinexSelectionFragment
import app.subject.SubjectSelectionCallback
import app.subject.SubjectSelectionFragment
import app.ui.AddCastTimeFragment
import app.ui.splash.SplashFragment
import com.evtetec.contentframe.ContentActivity
import com.evtetec.contentframe.LandsContentActivity
import fenvinex.ui.BarcodeScanFragment
import fenvinex.ui.SearchFenvinexFragment
import io.reactivex.disposables.Disposable
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.content.studyalone.view.StudyAloneFragment
import jp.co.calsazo.brabebex.model.AchievementDTO
import jp.co.calsazo.brabebex.model.AlarmDTO
import jp.co.calsazo.brabebex.model.CastSessionDTO
import jp.co.calsazo.brabebex.model.EmptyResponseDTO
import jp.co.calsazo.brabebex.model.FenvinexDTO
import jp.co.calsazo.brabebex.model.PublicAccountDTO
import jp.co.calsazo.brabebex.model.RoomCreatedDTO
import jp.co.calsazo.brabebex.model.RoomDTO
import jp.co.calsazo.brabebex.model.UserDTO
import org.json.JSONObject

/**
 * One callback for many screens: kind picks the screen that owner is and what the call does.
 * Kind 9 is the no-argument form (LoginFragment, after the LINE login); every other kind takes
 * one argument: 4 and 5 a RoomDTO, 6, 8 and 24 a list, 10 a UserDTO, 11 a RoomCreatedDTO, 12 a
 * PublicAccountDTO, 13 and 14 a RoomDTO, 17 the tapped View, 18 a PublicAccountDTO or null, 19 a
 * CastSessionDTO and 23 a FenvinexDTO or null. A mismatched owner or argument throws
 * ClassCastException.
 */
class MultiLambda(private val owner: Any, private val kind: Int) : tc.l_2, tc.a_2 {

    override fun invoke(): Any {
        val fragment = owner as LoginFragment
        // The user is saved by now. The splash screen routes by it: no nickname goes to the base
        // account screen, a finished sign-up goes to the main tabs.
        val context = fragment.context ?: return Unit
        ContentActivity.start(context, SplashFragment())
        fragment.activity?.finish()
        return Unit
    }

    override fun invoke(p1: Any?): Any {
        when (kind) {
            4 -> {
                // The edit screen shows the loaded room, and its buttons read it.
                (owner as RoomEditFragment).showRoom(p1 as RoomDTO)
            }
            5 -> {
                val room = p1 as RoomDTO
                val f = owner as EditRoomNameFragment
                // The edit screen below gets the renamed room, so invites carry the new name.
                f.parentFragmentManager.fragments.filterIsInstance<RoomEditFragment>().forEach { it.room = room }
                f.contentActivity.onBackPressed()
            }
            6 -> {
                val f = owner as AddCastTimeFragment
                // The first row is the "no textbook" entry and stays; the books of the new subject
                // follow it, and the choice goes back to that entry.
                val first = f.teachbooks.firstOrNull()
                f.teachbooks.clear()
                if (first != null) {
                    first.selected = true
                    f.teachbooks.add(first)
                }
                f.teachbooks.addAll((p1 as List<*>).filterIsInstance<FenvinexDTO>())
                f.selectedBookId = 1
                f.fenvinexAdapter.notifyDataSetChanged()
            }
            8 -> {
                val f = owner as HomeFragment
                val context = f.context ?: return Unit
                // The device alarms are brought in line with the stored ones: on ones are set, off
                // ones cancelled.
                (p1 as List<*>).filterIsInstance<AlarmDTO>().forEach { alarm ->
                    if (alarm.isEnabled == 1) {
                        AlarmScheduler.scheduleAlarm(context, alarm)
                    } else {
                        AlarmScheduler.cancelAlarm(context, alarm.id)
                    }
                }
            }
            10 -> {
                // The saved flags are kept so the next visit shows them.
                owner as NotificationSettingFragment
                AppUtils.getHttpClientInstance().saveUser(p1 as UserDTO)
            }
            11 -> {
                val created = p1 as RoomCreatedDTO
                val f = owner as CreateRoomFragment
                if (f.isAdded) {
                    // An open room is shared as type 4, a limited or closed one as type 3.
                    val roomType = if (f.binding.rbtAllUsers.isChecked) 4 else 3
                    val link = StringUtils.createLink("room", created.roomId.toString())
                    val share = ShareOpenRoomFragment.newInstance(link, created.roomName.orEmpty(), created.roomId, roomType)
                    f.addFragment(share, false)
                }
            }
            12 -> {
                val account = p1 as PublicAccountDTO
                val d = owner as MemberProfileDialog
                d.publicAccount = account
                if (d.isAdded) {
                    // The member's icon, public name and school tags (school, year, club, residence).
                    d.binding.ivPublicAvatar.loadPublicAvatar(account.iconUrl)
                    d.binding.tvPublicNickName.text = account.name
                    d.binding.tvHashtag.text = account.combineHashtag(d.requireContext())
                    // The member's match badges, as their wins in 15, 30 and 60 minute matches earn them.
                    d.memberList.clear()
                    d.memberList.addAll(BadgeHelper.buildAchievementList(AchievementDTO(0, 0, 0,
                        account.match15mWins, account.match30mWins, account.match60mWins)))
                    d.binding.postList.adapter?.notifyDataSetChanged()
                    val button = d.binding.editButton
                    // A blocked member can only be unblocked; otherwise the button follows or
                    // unfollows.
                    if (account.blocked != 0) {
                        button.setText(R.string.unblock_user)
                        button.setOnClickListener(MemberClickListener(d, account))
                    } else {
                        button.setText(if (account.isFollowed) R.string.label_following else R.string.label_make_following)
                        button.setOnClickListener(MemberClickListener(account, d))
                    }
                }
            }
            13 -> {
                val room = p1 as RoomDTO
                val f = owner as OpenRoomFragment
                f.room = room
                // The label is the room's invite link, which sharing and copying send with its name.
                f.roomLabel = room.linkJoinRoom.orEmpty()
                if (f.isAdded) {
                    val b = f.binding
                    b.tvRoomName.text = room.name
                    b.tvReservationTime.text = room.scheduleDate.orEmpty()
                    // Weekday codes run 0 for Sunday to 6 for Saturday.
                    val boxes = listOf(b.tvSunday, b.tvMonday, b.tvTuesday, b.tvWednesday, b.tvThursday, b.tvFriday, b.tvSaturday)
                    room.scheduleWeekdays?.forEach { day -> boxes.getOrNull(day)?.isChecked = true }
                }
            }
            14 -> {
                p1 as RoomDTO
                // Renamed: back to the room's management screen, which loads the room again.
                (owner as UpdateOpenRoomFragment).contentActivity.onBackPressed()
            }
            17 -> {
                p1 as View
                addSubject(owner as AddSubjectDialog)
            }
            18 -> {
                val f = owner as SubjectSelectionFragment
                (p1 as PublicAccountDTO?)?.let { AppUtils.getHttpClientInstance().savePublicAccount(it) }
                // With the account loaded the continue flow goes on: pick a subject first, or
                // start studying.
                if (f.category == null) {
                    f.openSubjectPicker(SubjectSelectionCallback(f, 1))
                } else {
                    f.recordStudy(f.mOpenRoomId)
                }
            }
            19 -> {
                val session = p1 as CastSessionDTO
                val f = owner as FenvinexSelectionFragment
                // Solo study runs in the landscape activity, with the cast the server just opened.
                val timer = StudyAloneFragment()
                timer.castId = session.castId
                timer.subjectId = f.category?.categoryId ?: 1
                timer.subjectName = f.category?.categoryName.orEmpty()
                timer.bookId = f.fenvinex?.bookId ?: 1
                LandsContentActivity.startLands(f.contentActivity, timer)
                f.activity?.finish()
            }
            23 -> {
                val f = owner as BarcodeScanFragment
                val book = p1 as FenvinexDTO?
                if (book == null) {
                    // No book for these codes: the snackbar offers to add one by hand.
                    f.showNoBookFoundSnackbar()
                } else {
                    // The book is on the shelf now; its id goes back when this screen closes.
                    f.bookId = book.bookId
                    f.showBookSnackbar(f.getString(R.string.book_added), book.bookCover)
                    f.scheduleRescan()
                }
            }
            else -> {
                val f = owner as SearchFenvinexFragment
                // The "add a new book" row stays first, the results follow it.
                f.addAddNewItem()
                f.fenvinexList.addAll((p1 as List<*>).filterIsInstance<FenvinexDTO>())
                f.adapter.notifyDataSetChanged()
            }
        }
        return Unit
    }

    /** Sends the new subject; on success the dialog closes and the subject lists reload. */
    private fun addSubject(dialog: AddSubjectDialog) {
        val name = dialog.requireView().findViewById<EditText>(R.id.inputSubjectName).text.toString()
        // A blank name shows a warning that names the subject field, and no request is sent.
        if (name.isBlank()) {
            dialog.showMessage(dialog.getString(R.string.warning_validate_japanese_text, dialog.getString(R.string.subject)), 0)
            return
        }
        val color = when (dialog.selectedColorId) {
            R.id.radio_color_1 -> "#FB5105"
            R.id.radio_color_2 -> "#FB8005"
            R.id.radio_color_3 -> "#FBDF05"
            R.id.radio_color_4 -> "#B2EF3F"
            R.id.radio_color_5 -> "#2CDBCE"
            R.id.radio_color_6 -> "#42BDF4"
            R.id.radio_color_7 -> "#4272F4"
            R.id.radio_color_8 -> "#8154D5"
            R.id.radio_color_9 -> "#FF84F6"
            R.id.radio_color_10 -> "#4F5B60"
            else -> "#fff"
        }
        val json = JSONObject().put("name", name).put("color", color).toString()
        val body = x.a_2.o(json, u5.z_2.F("application/json; charset=utf-8"))
        val saveButton = dialog.requireView().findViewById<Button>(R.id.btSave)
        ApiUtils.subscribe(dialog, AppUtils.getRestService().addCustomCategory(body), object : ApiObserver() {
            override fun onSubscribe(d: Disposable) {
                // One save at a time.
                saveButton.isEnabled = false
            }

            override fun onNext(value: Any) {
                val response = value as EmptyResponseDTO
                if (response.isOK()) {
                    dialog.dismiss()
                    // The pickers reload their subjects on this result, as after an edit.
                    dialog.sendResult(Bundle(), "editSubject")
                } else {
                    dialog.showMessage(response.message, response.code)
                }
            }

            override fun onError(e: Throwable) {
                saveButton.isEnabled = true
                dialog.showMessage(dialog.getString(R.string.msg_default_error), 0)
            }

            override fun onComplete() {
                saveButton.isEnabled = true
            }
        })
    }
}
