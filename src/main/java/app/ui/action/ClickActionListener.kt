/*
 * Runs one of many screen-specific click behaviours, chosen by an integer action code and applied
 * to a target object supplied at construction. Each listener is bound to one target and one code.
 * onClick forwards the tapped view to handleClick, which casts the target to the type that code
 * expects and runs that branch. The casts are unchecked, so pairing a code with a target of the
 * wrong type throws ClassCastException at tap time. Codes with no branch of their own fall through
 * to dismissing the target as a DialogFragment.
 */
package app.ui.action

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.lifecycle.o0_2
import app.adapter.RadioButtonViewHolder
import app.adapter2.RoomItemHolder
import app.adapter2.UserItemHolder
import androidx.fragment.app.DialogFragment
import app.battle.BattleResultFragment
import app.battle.BattleRoomFragment
import app.battle.BreakingStudyMatchFragment
import app.common.AppHelper
import app.connect.AppListFragment
import app.connect.JukuConnectFragment
import app.connect.JukuIdListCallback
import app.dialog2.FragmentActionHandler
import app.dialog2.RateAppDialog
import alarm2.MultiLambda
import app.room.ui.RoomListTutorialDialogFragment
import app.home2.HomeFragment
import app.live.LiveIntroDialog
import app.context.ApiUtils
import app.dialog3.NoticeAdminDialogFragment
import app.observable.AppUtils
import app.openroom2.CreateRoomFragment
import app.openroom2.CustomPickerOneTimeFragment
import app.openroom2.UpdateOpenRoomFragment
import app.publicprofile.AvatarPickerFragment
import app.publicprofile.BadgePickerFragment
import app.publicprofile.IconSettingsFragment
import app.publicprofile.PresenterSupplier
import app.publicprofile.PublicAvatarPickerDialog
import app.recommend.RecommendFollowingFragment
import app.request.RequestObserver
import app.battle.BattleRulesFragment
import app.room.ui.CreateRoomOptionDialogFragment
import app.room.ui.UnifiedRoomListFragment
import app.search.SearchKeywordFragment
import app.selection.BaseBookHolder
import app.subject.SubjectAndTextbookSelectionFragment
import app.ui.TimePickerDialogFragment
import app.ui.ads.PromoViewHolder
import app.ui.ads.SimpleViewHolder
import app.ui.splash.DelayedRunnable
import app.ui2.ResultCallback
import app.ui2.ViewPositionListener
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import com.evtetec.contentframe.ContentActivity
import com.linecorp.linesdk.dialog.SendMessageDialog
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.FenvinexDTO
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Both properties are fixed for the listener's life, so one instance always performs the same
 * branch on the same object; each target and code pair needs its own instance.
 */
class ClickActionListener(
    val target : Any,
    val action : Int
) : View.OnClickListener {

    /**
     * Reads the properties into locals once, then picks a branch by code; branches that return
     * early simply end the click with no further side effects.
     */
    private fun handleClick(view: View) {
        val action = action
        val target =  target

        when(action) {
            0x0000 -> {
                SendMessageDialog.c(target as SendMessageDialog, view)
            }
            0x0001 -> {
                (target as RoomListTutorialDialogFragment).dismiss()
            }
            // Here the target is the tapped ImageView itself rather than a fragment, and the
            // Activity is reached through its context.
            0x0002 -> {
                val localView = target as ImageView
                val activity =
                    localView.context as? ContentActivity

                // If the context is not a ContentActivity, the as? cast yields null and the tap
                // does nothing.
                if (activity != null) {
                    activity.onBackPressed()

                    // The keyboard is hidden after going back, using the activity captured before
                    // onBackPressed.
                    val imm = activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                    // currentFocus may be null at this point, so a new View built on the activity
                    // supplies the window token instead.
                    imm.hideSoftInputFromWindow(
                        (activity.currentFocus ?: View(activity)).windowToken,
                        0
                    )
                }
            }
            0x0003 -> {
                // adapterPosition is read at tap time and used directly as an index into the
                // adapter's items.
                val holder = target as BaseBookHolder
                val position = holder.adapterPosition
                val adapter = holder.adapter

                // Entries with this id cannot be selected
                if ((adapter.items[position] as FenvinexDTO).bookId == -2222) return

                // Exactly one item ends up flagged selected, the tapped one; for example, tapping
                // position 2 of 4 yields the flags false, false, true, false.
                adapter.items.forEachIndexed { i, book ->
                    (book as FenvinexDTO).selected = i == position
                }

                // The adapter's listener is told before the selection bookkeeping changes, with a
                // null view and the position.
                adapter.listener.onItemClick(null, position)

                // The old and new rows are each re-bound with payload true; tapping the
                // already-selected row refreshes that row twice.
                adapter.notifyItemChanged(adapter.selectedPosition, true)
                adapter.selectedPosition = position
                adapter.notifyItemChanged(adapter.selectedPosition, true)
            }
            0x0004 -> {
                (target as TimePickerDialogFragment).dismiss()
            }
            0x0005 -> {
                // Both ad holders forward to HomeFragment with a fixed second argument, 2 here and
                // 3 for promos, and -1 last; a listener that is not a HomeFragment throws on the
                // cast.
                val holder = target as SimpleViewHolder
                val position = holder.adapterPosition
                (holder.listener as HomeFragment).onBlockItemClick(view, 2, position, -1)
            }
            0x0006 -> {
                val holder = target as PromoViewHolder
                val position = holder.adapterPosition
                (holder.listener as HomeFragment).onBlockItemClick(view, 3, position, -1)
            }
            0x0007 -> {
                with(target as JukuConnectFragment) {
                    // The id is taken as typed, without trimming, but blank input ends the click
                    // before any request is made.
                    val jukuId = binding.inputJukuId.text.toString()

                    if (jukuId.isBlank())return

                    // Built before the request so the observer's success lambda can invoke it;
                    // that lambda ignores its argument.
                    val action = o0_2(this, 7)

                    val callback = JukuIdListCallback(this, 0)

                    // The addJukuStudent request is subscribed through the fragment's loader,
                    // which the RequestObserver also receives.
                    ApiUtils.subscribe(
                        loader,
                        AppUtils.getRestService().addJukuStudent(jukuId),
                        RequestObserver(loader, callback, { _: Any? -> action.invoke() }, 1)
                    )
                }
            }
            0x0008 -> {
                // Block repeated taps until the delayed runnable runs
                view.isClickable = false
                // The 1000 ms delay sets how long this view ignores further taps; back is pressed
                // immediately, not after the delay.
                view.postDelayed(DelayedRunnable(view, 3), 1000L)
                (target as AppListFragment).contentActivity.onBackPressed()
            }
            0x0009 -> {
                with(target as RoomListTutorialDialogFragment) {
                    // theme acts as a page counter and is pre-incremented. From 2 a tap shows page
                    // 3, and the tap made while it is 3 closes the tutorial.
                    if (theme < 3) {
                        showTutorialPage(++theme)
                    } else {
                        dismiss()
                        // The ROOMS_TUTORIAL flag is written only on this final tap, so leaving
                        // the tutorial any other way leaves it unset.
                        AppUtils.getHttpClientInstance().prefs.putBoolean("ROOMS_TUTORIAL", true)
                    }
                }
            }
            0x000A -> {
                with(target as UnifiedRoomListFragment) {
                    val createRoomOptionDialogFragment = CreateRoomOptionDialogFragment()

                    // The dialog is shown first, tagged with its canonical class name, and only
                    // then handed to e_2.Q under CREATE_ROOM_OPTION_REQ.
                    createRoomOptionDialogFragment.show(parentFragmentManager, CreateRoomOptionDialogFragment::class.java.canonicalName)

                    e_2.Q(
                        createRoomOptionDialogFragment,
                        "CREATE_ROOM_OPTION_REQ",
                        ResultCallback(this, 6)
                    )
                }
            }
            0x000B -> {
                (target as LiveIntroDialog).dialog?.dismiss()
            }
            0x000C -> {
                (target as RateAppDialog).dismiss()
            }
            0x000D -> {
                (target as NoticeAdminDialogFragment).let {
                    (it.callback as FragmentActionHandler?)?.perform()
                    it.dismiss()
                }
            }
            0x000E -> {
                with(target as CreateRoomFragment) {
                    val parent: ViewGroup = binding.rdgRoomType

                    // Every child of rdgRoomType is cleared by hand, each assumed to be a
                    // CompoundButton. The tapped view is then checked, so exactly one stays
                    // checked.
                    for (i in 0 until parent.childCount) {
                        (parent.getChildAt(i) as CompoundButton).isChecked = false
                    }

                    (view as CompoundButton).also {
                        it.isChecked = true

                        it.id
                    }
                }
            }
            0x000F -> {
                with(target as CustomPickerOneTimeFragment) {
                    // The date comes from the picker widget. A past time shows an alert and leaves
                    // roomDTO untouched.
                    val date = binding.timePicker.date

                    // Check if datetime is in the future
                    if (date.time < System.currentTimeMillis()) {
                        AppHelper.showAlertDialogDefaults(requireContext(), R.string.label_action_ok, getString(R.string.please_specify_time_in_future), false, null, 56)

                        return
                    }

                    // Marks the schedule as type 1 with a single date, and clears any weekday
                    // list.
                    roomDTO.scheduleType = 1
                    // Formatting uses a fixed UTC+9 zone and a Japanese locale whatever the device
                    // settings are. For example, an instant at 00:30 UTC is written with the time
                    // 09:30 in yyyy-MM-dd HH:mm.
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.JAPAN)
                    dateFormat.timeZone = TimeZone.getTimeZone("GMT+09")
                    roomDTO.scheduleDate = dateFormat.format(date)
                    roomDTO.scheduleWeekdays = null

                    // roomDTO has already been changed in place; an empty Bundle is passed under
                    // UPDATE_SCHEDULE_ROOM_REQUEST before this screen is popped.
                    e_2.P(Bundle(), this, "UPDATE_SCHEDULE_ROOM_REQUEST")

                    parentFragmentManager.popBackStack()
                }
            }
            0x0010 -> {
                with(target as UpdateOpenRoomFragment){
                    // Leading and trailing whitespace is trimmed, so a name made only of spaces
                    // triggers the warning instead of updateRoom.
                    val title = binding.edtRoomName.text.trim().toString()

                    if (title.isBlank()) {
                        AppHelper.showOkDialog(requireContext(), getString(R.string.warning_validate_room_name))
                    } else {
                        presenter.updateRoom(
                            roomId,
                            title,
                            MultiLambda(this, 14)
                        )
                    }
                }
            }
            0x0011 -> {
                with(target as UserItemHolder) {
                    val position = adapterPosition
                    val bookAdapter = listener

                    // The listener is notified even when the tapped row is already selected; only
                    // the redraws are skipped in that case.
                    bookAdapter.listener.onItemClick(null, position)

                    if (position != bookAdapter.selectedPosition) {
                        // The previous row is redrawn with payload false and the new one with
                        // true; moving from 1 to 4 re-binds rows 1 and 4.
                        bookAdapter.notifyItemChanged(bookAdapter.selectedPosition, false)
                        bookAdapter.selectedPosition = position
                        bookAdapter.notifyItemChanged(bookAdapter.selectedPosition, true)
                    }
                }
            }
            0x0012 -> {
                with(target as RoomItemHolder) {
                    val position = adapterPosition
                    val badgeAdapter = presenter

                    // listener is nullable here, so a missing listener skips notification while
                    // the selection still moves.
                    badgeAdapter.listener?.onItemClick(null, position)

                    // The previously selected row is re-bound with payload false before
                    // selectedPosition moves to the tapped one.
                    val selected = badgeAdapter.selectedPosition
                    if (position != selected) {
                        badgeAdapter.notifyItemChanged(selected, false)
                        badgeAdapter.selectedPosition = position
                    }
                }
            }
            0x0013 -> {
                with(target as PublicAvatarPickerDialog) {
                    // The choice is applied only when both a pick listener and a selected avatar
                    // exist; the dialog closes in every case.
                    val listener = pickListener

                    if (listener != null) {
                        val selectedAvatar = selectedAvatar

                        if (selectedAvatar != null) {
                            val fragment = listener.fragment
                            // The listener's fragment avatarImage view and the avatar's icon_url
                            // go to d_2.I; the fragment then records the choice and refreshes its
                            // submit button.
                            d_2.I(fragment.binding.avatarImage, selectedAvatar.icon_url, false, 0.0f, 0, 30)
                            fragment.selectedAvatar = selectedAvatar
                            fragment.updateSubmitButton()
                        }
                    }
                    dismiss()
                }
            }
            0x0014 -> {
                with(target as AvatarPickerFragment) {
                    // When accountHolder holds no account, the tap does nothing; otherwise the
                    // account is changed in place and then sent to the presenter.
                    val account = accountHolder.get()

                    if (account != null) {
                        account.iconId = mSelectedIconId
                        presenter.updatePublicAccount(account)
                    }
                }
            }
            0x0015 -> {
                with(target as BadgePickerFragment){
                    // Follows the avatar branch's pattern, using mSelectedBadgeId and
                    // badgePresenter.
                    val account = selectedAccountProvider.value

                    if (account != null) {
                        account.badgeId = mSelectedBadgeId
                        badgePresenter.updatePublicAccount(account)
                    }
                }
            }
            0x0016 -> {
                with(target as IconSettingsFragment) {
                    // This only asks for confirmation; what happens on confirm rests with the
                    // PresenterSupplier built from this fragment and 1.
                    AppHelper.defaultHelper.showConfirmation(
                        requireContext(),
                        getString(R.string.confirm_remove_badge),
                        PresenterSupplier(this, 1)
                    )
                }
            }
            0x0017 -> {
                (target as RecommendFollowingFragment).presenter.loadRecommendUsers(false)
            }
            0x0018 -> {
                (target as SearchKeywordFragment).parentFragmentManager.popBackStack()
            }
            0x0019 -> {
                (target as RadioButtonViewHolder).let {
                    // The adapter's listener must be a ViewPositionListener, or the cast throws
                    // before any selection change.
                    val position = it.adapterPosition
                    val adapter = it.listener

                    (adapter.listener as ViewPositionListener).onItemClick(null, position)

                    // The old row is re-bound with payload false and the tapped row with true, but
                    // only when they differ.
                    val selected = adapter.selectedPosition
                    if (position != selected) {
                        adapter.notifyItemChanged(selected, false)
                        adapter.selectedPosition = position
                        adapter.notifyItemChanged(position, true)
                    }
                }
            }
            0x001A -> {
                (target as BattleResultFragment).navigateToReport()
            }
            0x001B -> {
                with(target as BattleRulesFragment) {
                    // The new fragment receives selectedIndex as selectedMatch before it is pushed
                    // with true.
                    SubjectAndTextbookSelectionFragment().also {
                        it.selectedMatch = selectedIndex
                    }.let {
                        pushFragment(it, true)
                    }
                }
            }
            0x001C -> {
                with(target as BreakingStudyMatchFragment) {
                    ((parentFragment as BattleRoomFragment)).toggleBreak()
                    parentFragmentManager.popBackStack()
                }
            }
            else -> {
                (target as DialogFragment).dismiss()
            }
        }
    }

    /**
     * Only forwards, so that every branch in handleClick can end the click with a plain return.
     */
    override fun onClick(view: View) {
        handleClick(view)
    }
}
