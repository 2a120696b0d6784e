/*
 * A single click listener that serves many screens: the action id fixed at construction selects
 * one branch of a switch, and that branch casts the untyped target and payload to the types it
 * expects. A caller must therefore pair each id with matching objects, or the cast throws
 * ClassCastException on the first click. Most branches either forward the holder's adapter
 * position to a listener, or push a new fragment onto the ContentActivity. Several branches first
 * make the clicked view unclickable and post a DelayedRunnable with code 3 after 500 or 1000 ms.
 * Others pass results back through e_2.P before closing.
 */
package app.ui.action;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.home.adapter.HomeAdapter;
import app.binding.DayPickerBinding;
import app.binding.DialogBinding;
import app.binding.DialogHomeTutorialBinding;
import jp.co.calsazo.brabebex.databinding.DialogWaitingClockBinding;
import app.booking.InviteFriendFragment;
import app.booking.RoomEditFragment;
import app.booking.RoomAppNameListener;
import app.booking.SelectedUsersUpdater;
import app.oblelia.BaseClockFragment;
import app.oblelia.WaitingClockFragment;
import kotlin.collections.CollectionsKt;
import app.common.AppHelper;
import app.connect.AppListFragment;
import app.connect.LinkAppIntroductionFragment;
import app.ui.TimePickerDialogFragment;
import app.ui.UpdateCastTimeAction;
import app.ui.UpdateCastTimeFragment;
import app.base.ContentFragment;
import app.friend.FriendActionRunnable;
import app.friend.FriendFragment;
import app.friends.FriendViewHolder;
import app.friends.FriendsAdapter;
import app.ui.holder.ActionItemHolder;
import app.ui.holder.ClickableItemHolder;
import app.home.AppRankingViewHolder;
import app.home.BookRankingViewHolder;
import app.home.RankingAdapter;
import app.home.RoomViewHolder;
import app.home.SimpleViewHolder;
import app.home.list.ActionHolder;
import app.home.list.HomeListAdapter;
import app.home2.HomeFragment;
import app.home2.HomeTutorialDialog;
import app.link.AppLinkListener;
import app.ui2.IndexListener;
import app.ui2.TimeSetListener;
import app.ui2.ViewPositionListener;
import alarm.MixedListAdapter;
import app.dialog3.NoticeDetailFragment;
import notice.NoticeViewHolder;
import app.openroom.ClickableViewHolder;
import app.openroom.MemberAdapter;
import app.openroom.MemberViewHolder;
import app.content.UserPrefs;
import kotlin.reflect.KProperty;
import report.adapter.ChartItemViewHolder;
import app.openroom2.RepeatTimeFragment;
import app.selection.FriendAdapter;
import app.selection.FriendHolder;
import app.selection.RankingHolder;
import app.ui.statistics.ButtonViewHolder;
import app.ui.statistics.ItemViewHolder;
import app.ui.statistics.ListViewHolder;
import app.ui.splash.DelayedRunnable;
import app.observable.AppUtils;

import com.evtetec.contentframe.ContentActivity;
import com.linecorp.linesdk.dialog.SendMessageDialog;
import com.linecorp.linesdk.dialog.internal.TargetUser;
import com.linecorp.linesdk.widget.LoginButton;
import com.shawnlin.numberpicker.NumberPicker;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.content.link_other_app.LinkAppFragment;
import jp.co.calsazo.brabebex.model.AppLinkData;
import jp.co.calsazo.brabebex.model.RoomDTO;
import jp.co.calsazo.brabebex.model.FenvinexDTO;
import jp.co.calsazo.brabebex.model.UserFriendAppDTO;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * One instance is created per view binding; it holds no state beyond the three final fields, so a
 * single instance can serve repeated clicks.
 */
public final class ViewActionListener implements View.OnClickListener {

    /**
     * Values 0 to 28 have their own branch; any other value, negative ones included, runs the
     * default branch.
     */
    private final int actionId;
    /**
     * Untyped so that one class can carry a fragment, adapter, binding, view or listener; its real
     * type depends on actionId.
     */
    private final Object target;
    private final Object payload;

    public ViewActionListener(int actionId, Object target, Object payload) {
        this.actionId = actionId;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        // Used only by branch 8, which needs it for showConfirmation.
        AppHelper helper = AppHelper.defaultHelper;

        // Declared outside the switch but used only by branch 11; in every other branch it stays
        // null.
        View bottom_space = null;
        switch (actionId) {
            case 0:
                // Delegates to SendMessageDialog.d together with the TargetUser and the clicked
                // view.
                SendMessageDialog.d((SendMessageDialog) target, (TargetUser) payload, view);
                return;
            case 1:
                LoginButton.e((LoginButton) target, (View.OnClickListener) payload, view);
                return;
            case 2: {
                IndexListener listener = (IndexListener) target;
                FenvinexDTO book = (FenvinexDTO) payload;
                // The book id is passed to onPageSelected in place of a page index.
                listener.onPageSelected(book.getBookId());
                return;
            }
            case 3: {
                FriendHolder holder = (FriendHolder) target;
                FriendAdapter adapter = (FriendAdapter) payload;
                CompoundButton checkBox = holder.checkBox;
                // The state is read before it is flipped, so the branch taken is the opposite of
                // the new state. For example, a checked box with selectedCount 2 becomes
                // unchecked, the count becomes 1, the id is removed, and updateSelectedUsers gets
                // the list and 1.
                boolean checked = checkBox.isChecked();
                ArrayList selectedUserIds = adapter.selectedFriends;
                SelectedUsersUpdater updater = adapter.chooseFriend;
                List friends = adapter.friends;
                String state;
                // Toggle the friend's selection and report the new selection
                if (checked) {
                    checkBox.setChecked(false);
                    adapter.selectedCount--;
                    // The id is turned into a String so that remove matches, by equals, the entry
                    // that the add in the other branch stored.
                    selectedUserIds.remove(String.valueOf(((UserFriendAppDTO) friends.get(holder.getAdapterPosition())).getUserId()));
                    holder.getAdapterPosition();
                    // The updater gets the adapter's own selectedFriends list together with the
                    // count that was just updated.
                    updater.updateSelectedUsers(selectedUserIds, adapter.selectedCount);
                    state = "false";
                } else {
                    checkBox.setChecked(true);
                    adapter.selectedCount++;
                    selectedUserIds.add(String.valueOf(((UserFriendAppDTO) friends.get(holder.getAdapterPosition())).getUserId()));
                    holder.getAdapterPosition();
                    updater.updateSelectedUsers(selectedUserIds, adapter.selectedCount);
                    state = "true";
                }
                // Logged at error level under tag isCheck; the text is the new checkbox state, not
                // the old one.
                Log.e("isCheck", state);
                return;
            }
            case 4: {
                BaseClockFragment fragment = (WaitingClockFragment) target;
                DialogWaitingClockBinding binding = (DialogWaitingClockBinding) payload;
                // Block repeated taps until the view is re-enabled
                view.setClickable(false);
                view.postDelayed(new DelayedRunnable(view, 3), 500L);
                // Logs the click with two string resources before the dialog opens.
                AppUtils.logClickEvent(R.string.CUA1610_キャストルーム_待機中,
                        R.string.LUA1610_キャストルーム_待機中_教科変更);
                // The subject TextView from the binding is passed to the dialog so that it can
                // show the chosen category.
                fragment.showChangeCategoryDialog(binding.textViewSubjectName);
                return;
            }
            case 5: {
                RoomEditFragment roomFragment = (RoomEditFragment) target;
                RoomDTO room = (RoomDTO) payload;
                view.setClickable(false);
                view.postDelayed(new DelayedRunnable(view, 3), 1000L);
                // Stays empty when the fragment has no context (for example once detached), or
                // when resources or the string come back null.
                String appName = "";
                Context context = roomFragment.getContext();
                if (context != null) {
                    Resources resources = context.getResources();
                    if (resources != null) {
                        String string = resources.getString(R.string.clacal_app_name);
                        if (string != null) {
                            appName = string;
                        }
                    }
                }
                Bundle bundle = new Bundle();
                // LinkAppFragment reads the app name from this argument key; branches 6 and 19 use
                // the same key.
                bundle.putString("BUNDLE_APP_NAME", appName);
                LinkAppFragment fragment = new LinkAppFragment();
                fragment.setArguments(bundle);
                // Mode 0 marks the call as coming from RoomEditFragment; branch 6 passes 1 for
                // InviteFriendFragment.
                fragment.setMessageView(new RoomAppNameListener(roomFragment, room, 0));
                // The true flag is passed through to addFragment unchanged here and in branches 6
                // and 19.
                roomFragment.getContentActivity().addFragment(fragment, true);
                return;
            }
            case 6: {
                InviteFriendFragment inviteFragment = (InviteFriendFragment) target;
                RoomDTO room = (RoomDTO) payload;
                // The tvConnect view is found in the fragment's root and locked, whatever view was
                // clicked; requireView throws IllegalStateException if the fragment has no view.
                View connectView = (TextView) inviteFragment.requireView().findViewById(R.id.tvConnect);
                connectView.setClickable(false);
                connectView.postDelayed(new DelayedRunnable(connectView, 3), 1000L);
                String appName = "";
                Context context = inviteFragment.getContext();
                if (context != null) {
                    Resources resources = context.getResources();
                    if (resources != null) {
                        String string = resources.getString(R.string.clacal_app_name);
                        if (string != null) {
                            appName = string;
                        }
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_APP_NAME", appName);
                LinkAppFragment fragment = new LinkAppFragment();
                fragment.setArguments(bundle);
                // Mode 1 tells RoomAppNameListener that the room came from the invite screen.
                fragment.setMessageView(new RoomAppNameListener(inviteFragment, room, 1));
                inviteFragment.getContentActivity().addFragment(fragment, true);
                return;
            }
            case 7: {
                DialogBinding binding = (DialogBinding) target;
                TimePickerDialogFragment dialog = (TimePickerDialogFragment) payload;
                NumberPicker hourPicker = binding.hourPicker;
                // The hour is read once for the check, and both pickers are read again for the
                // callback.
                int value = hourPicker.getValue();
                NumberPicker minutePicker = binding.minutePicker;
                // Only report a time when it is not zero
                if (value != 0 || minutePicker.getValue() != 0) {
                    TimeSetListener listener = dialog.listener;
                    if (listener != null) {
                        listener.onTimeSet(hourPicker.getValue(), minutePicker.getValue());
                    }
                }
                // Reached on every path, so the dialog also closes for 0:00 or when no listener is
                // set.
                dialog.dismiss();
                return;
            }
            case 8: {
                View textView = (TextView) target;
                UpdateCastTimeFragment fragment = (UpdateCastTimeFragment) payload;
                Context context = textView.getContext();
                // The message comes from the fragment's resources, while the dialog uses the
                // TextView's context.
                String message = fragment.getString(R.string.confirm_delete_this);
                // UpdateCastTimeAction with mode 1 is handed to the confirmation dialog as its
                // action.
                helper.showConfirmation(context, message, new UpdateCastTimeAction(fragment, 1));
                return;
            }
            case 9: {
                ViewPositionListener listener = (ViewPositionListener) target;
                RecyclerView.ViewHolder holder = (ClickableItemHolder) payload;
                // Branches 9 and 10 differ only in the holder type the payload is cast to.
                listener.onItemClick(view, holder.getAdapterPosition());
                return;
            }
            case 10: {
                ViewPositionListener listener = (ViewPositionListener) target;
                RecyclerView.ViewHolder holder = (ActionItemHolder) payload;
                listener.onItemClick(view, holder.getAdapterPosition());
                return;
            }
            case 11: {
                RecyclerView.ViewHolder holder = (FriendViewHolder) target;
                FriendsAdapter adapter = (FriendsAdapter) payload;
                int adapterPosition = holder.getAdapterPosition();
                // The holder's current position indexes the adapter's friends list, so the friend
                // matches the row as it is now bound.
                Object item = adapter.friends.get(adapterPosition);
                UserFriendAppDTO friend = (UserFriendAppDTO) item;
                // The adapter's listener must be a FriendFragment, because its context, resources
                // and itself are all needed below.
                FriendFragment fragment = (FriendFragment) adapter.listener;
                Context context = fragment.requireContext();
                // Shows a two-option dialog: report in black and delete in red, with
                // FriendActionRunnable in mode 0 as its action.
                Dialog dialog = AppHelper.showOptionDialog(context, R.string.label_btn_report, R.color.black, R.string.delete_label,
                        R.color.rgb_255_0_0, new FriendActionRunnable(fragment, friend, 0));
                if (dialog != null) {
                    TextView cancelButton = (TextView) dialog.findViewById(R.id.btn_cancel);
                    if (cancelButton != null) {
                        // The cancel button is recolored black; the null theme makes getColor
                        // resolve the color without a theme.
                        cancelButton.setTextColor(fragment.getResources().getColor(R.color.black, null));
                    }
                }
                if (dialog != null) {
                    // The bottom spacer is looked up only when a dialog was returned, and then
                    // made visible.
                    bottom_space = (Space) dialog.findViewById(R.id.bottom_space);
                }
                if (bottom_space != null) {
                    bottom_space.setVisibility(View.VISIBLE);
                }
                return;
            }
            case 12: {
                RankingAdapter adapter = (RankingAdapter) target;
                RecyclerView.ViewHolder holder = (AppRankingViewHolder) payload;
                int adapterPosition = holder.getAdapterPosition();
                ((HomeFragment) adapter.listener).onBlockItemClick(view, 8, adapter.columns, adapterPosition);
                return;
            }
            case 13: {
                RankingAdapter adapter = (RankingAdapter) target;
                RecyclerView.ViewHolder holder = (BookRankingViewHolder) payload;
                int adapterPosition = holder.getAdapterPosition();
                ((HomeFragment) adapter.listener).onBlockItemClick(view, 7, adapter.columns, adapterPosition);
                return;
            }
            case 14: {
                MixedListAdapter adapter = (MixedListAdapter) target;
                RecyclerView.ViewHolder holder = (RoomViewHolder) payload;
                view.setClickable(false);
                // Unlike branch 15, this room row locks the clicked view for 500 ms before it
                // forwards the click.
                view.postDelayed(new DelayedRunnable(view, 3), 500L);
                int adapterPosition = holder.getAdapterPosition();
                adapter.listener.onItemClick(view, adapterPosition);
                return;
            }
            case 15: {
                MixedListAdapter adapter = (MixedListAdapter) target;
                RecyclerView.ViewHolder holder = (SimpleViewHolder) payload;
                int adapterPosition = holder.getAdapterPosition();
                // No click lock here, so repeated taps reach the listener each time.
                adapter.listener.onItemClick(view, adapterPosition);
                return;
            }
            case 16: {
                DialogHomeTutorialBinding binding = (DialogHomeTutorialBinding) target;
                DialogFragment dialog = (HomeTutorialDialog) payload;
                // The page state lives only in secondPage's visibility: INVISIBLE means the first
                // page is still shown, and VISIBLE or GONE means the next tap closes.
                View secondPage = binding.secondPage;
                // First tap shows the second tutorial page, the next one closes the tutorial
                if (secondPage.getVisibility() == View.INVISIBLE) {
                    secondPage.setVisibility(View.VISIBLE);
                    binding.firstPage.setVisibility(View.INVISIBLE);
                    binding.messageText.setText(R.string.home_tutorial_for_icon_rooms);
                } else {
                    UserPrefs prefs = AppUtils.getHttpClientInstance();
                    Boolean shown = Boolean.TRUE;
                    // Records that the tutorial was shown, so that the stored flag can be checked
                    // later.
                    prefs.prefs.putBoolean("HOME_TUTORIAL", shown);
                    // An empty Bundle is passed to e_2.P with the dialog and the key
                    // homeTutorialResult before the dialog is dismissed.
                    com.bumptech.glide.e_2.P(new Bundle(), dialog, "homeTutorialResult");
                    dialog.dismiss();
                }
                return;
            }
            case 17: {
                View backButton = (ImageView) target;
                ContentFragment fragment = (LinkAppFragment) payload;
                backButton.setClickable(false);
                // The back button, not the clicked view, is locked for 1000 ms; onBackPressed runs
                // only while the fragment has an activity.
                backButton.postDelayed(new DelayedRunnable(backButton, 3), 1000L);
                ContentActivity activity = fragment.getContentActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
            case 18: {
                MixedListAdapter adapter = (MixedListAdapter) target;
                RecyclerView.ViewHolder holder = (ChartItemViewHolder) payload;
                int adapterPosition = holder.getAdapterPosition();
                // A null view is passed, so the listener must not rely on its first argument here,
                // nor in branches 22, 24, 27, 28 and the default.
                adapter.listener.onItemClick(null, adapterPosition);
                return;
            }
            case 19: {
                AppLinkListener callback = (AppLinkListener) target;
                AppLinkData data = (AppLinkData) payload;
                // The lock is applied even when the callback turns out to be null.
                view.setClickable(false);
                view.postDelayed(new DelayedRunnable(view, 3), 1000L);
                if (callback != null) {
                    String name = data.getName();
                    // The callback is cast to AppListFragment, so any other AppLinkListener
                    // implementation makes this cast throw.
                    AppListFragment fragment = (AppListFragment) callback;
                    Bundle bundle = new Bundle();
                    bundle.putString("BUNDLE_APP_NAME", name);
                    LinkAppIntroductionFragment introduction = new LinkAppIntroductionFragment();
                    introduction.setArguments(bundle);
                    // The introduction fragment gets the list fragment as its listener directly,
                    // not through its arguments.
                    introduction.listener = fragment;
                    fragment.getContentActivity().addFragment(introduction, true);
                }
                return;
            }
            case 20: {
                HomeListAdapter adapter = (HomeListAdapter) target;
                RecyclerView.ViewHolder holder = (RankingHolder) payload;
                int adapterPosition = holder.getAdapterPosition();
                adapter.listener.onItemClick(view, adapterPosition);
                return;
            }
            case 21: {
                HomeListAdapter adapter = (HomeListAdapter) target;
                RecyclerView.ViewHolder holder = (ActionHolder) payload;
                int adapterPosition = holder.getAdapterPosition();
                adapter.listener.onItemClick(view, adapterPosition);
                return;
            }
            case 22: {
                MixedListAdapter adapter = (MixedListAdapter) target;
                RecyclerView.ViewHolder holder = (NoticeViewHolder) payload;
                view.setClickable(false);
                // Locked for 500 ms like branches 14 and 24, then forwarded with a null view.
                view.postDelayed(new DelayedRunnable(view, 3), 500L);
                int adapterPosition = holder.getAdapterPosition();
                adapter.listener.onItemClick(null, adapterPosition);
                return;
            }
            case 23: {
                Fragment fragment = (NoticeDetailFragment) target;
                String url = (String) payload;
                // Nothing happens when the fragment is detached and has no context.
                Context context = fragment.getContext();
                if (context != null) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(url));
                        // Opens the URL with ACTION_VIEW in whichever app handles it.
                        context.startActivity(intent);
                    } catch (Exception e) {
                        // Any failure, such as ActivityNotFoundException when no app handles the
                        // URI, is printed and swallowed so that the click cannot crash the screen.
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 24: {
                MemberAdapter adapter = (MemberAdapter) target;
                RecyclerView.ViewHolder holder = (MemberViewHolder) payload;
                view.setClickable(false);
                view.postDelayed(new DelayedRunnable(view, 3), 500L);
                int adapterPosition = holder.getAdapterPosition();
                // The member row passes a null view, like the other branches that lock the row.
                adapter.listener.onItemClick(null, adapterPosition);
                return;
            }
            case 25: {
                HomeAdapter adapter = (HomeAdapter) target;
                RecyclerView.ViewHolder holder = (ClickableViewHolder) payload;
                ((ViewPositionListener) adapter.extra).onItemClick(view, holder.getAdapterPosition());
                return;
            }
            case 26: {
                RepeatTimeFragment fragment = (RepeatTimeFragment) target;
                DayPickerBinding binding = (DayPickerBinding) payload;
                Calendar calendar = fragment.calendar;
                // Seconds and milliseconds are cleared and the picked hour and minute are set on
                // the fragment's own calendar, whose date fields are kept.
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                calendar.set(Calendar.HOUR_OF_DAY, binding.hourPicker.getValue());
                calendar.set(Calendar.MINUTE, binding.minutePicker.getValue());
                Date time = calendar.getTime();
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.JAPAN);
                // The string is formatted in GMT+09 whatever the calendar's zone is. For example,
                // 7:05 picked on a UTC calendar is written with the time 16:05, and on a GMT+09
                // calendar with 07:05.
                format.setTimeZone(TimeZone.getTimeZone("GMT+09"));
                String scheduleDate = format.format(time);
                RoomDTO room = fragment.getRoomDTO();
                room.setScheduleDate(scheduleDate);
                // Schedule type 2 is set together with a list made from the fragment's
                // selectedWeekdays.
                room.setScheduleType(2);
                room.setScheduleWeekdays(CollectionsKt.toList(fragment.selectedWeekdays));
                // The room is updated in place before an empty Bundle is passed to e_2.P with key
                // UPDATE_SCHEDULE_ROOM_REQUEST, and the fragment is then popped from its parent's
                // back stack.
                com.bumptech.glide.e_2.P(new Bundle(), fragment, "UPDATE_SCHEDULE_ROOM_REQUEST");
                fragment.getParentFragmentManager().popBackStack();
                return;
            }
            case 27: {
                HomeListAdapter adapter = (HomeListAdapter) target;
                RecyclerView.ViewHolder holder = (ItemViewHolder) payload;
                int adapterPosition = holder.getAdapterPosition();
                // Branches 27 and 28 differ only in the holder type the payload is cast to.
                adapter.listener.onItemClick(null, adapterPosition);
                return;
            }
            case 28: {
                HomeListAdapter adapter = (HomeListAdapter) target;
                RecyclerView.ViewHolder holder = (ButtonViewHolder) payload;
                int adapterPosition = holder.getAdapterPosition();
                adapter.listener.onItemClick(null, adapterPosition);
                return;
            }
            default: {
                // Any actionId without its own branch ends here, so the objects passed must be a
                // MixedListAdapter and a ListViewHolder.
                MixedListAdapter adapter = (MixedListAdapter) target;
                RecyclerView.ViewHolder holder = (ListViewHolder) payload;
                int adapterPosition = holder.getAdapterPosition();
                adapter.listener.onItemClick(null, adapterPosition);
                return;
            }
        }
    }
}
