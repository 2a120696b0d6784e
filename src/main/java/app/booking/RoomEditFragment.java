/*
 * Runs the room edit screen: it loads one room by id, shows its name, schedule and members, wires
 * the controls to RoomEditClickListener, and manages the calendar task that can be created for the
 * room. It relies on onCreate having run first, because the room id from the arguments and both
 * presenters made there are what the view setup uses; without a RoomPresenter, onViewCreated
 * throws. Data reaches the screen through its callback methods. showRoom stores the room that the
 * click listeners later read. onRoomSelected decides whether the task panel is hidden, offers a
 * connect button or offers a retry. setLoading2 reports a task request's outcome. Views are found
 * through a cache that lives as long as the view hierarchy.
 */
package app.booking;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.account.actions.AccountPresenter;
import app.analytics.AnalyticsUtils;
import app.binding.UserFollowBinding;
import app.callback.RoomCallback;
import app.castroom.CallRoomView;
import app.jalvomex.RoomPresenter;
import app.jalvomex.RoomScheduleView;
import app.common.AppHelper;
import app.content.UserPrefs;
import app.core.AppContextHolder;
import app.observable.AppUtils;
import app.ui.action.ViewActionListener;
import app.ui2.BaseFragment;
import app.ui2.ContentDisplay;
import app.ui2.TextFormatter;
import app.util.CoreUtils;
import app.util.LinkUtils;

import alarm2.MultiLambda;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.LinkedHashMap;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.MainApplication;
import jp.co.calsazo.brabebex.model.AppLinkData;
import jp.co.calsazo.brabebex.model.RoomDTO;
import jp.co.calsazo.brabebex.model.RoomScheduleDTO;
import jp.co.calsazo.brabebex.model.UserDTO;

public final class RoomEditFragment extends BaseFragment implements ContentDisplay, CallRoomView, RoomScheduleView, RoomCallback, TextFormatter {
    public static final int UNSET_VALUE = 0;
    public final int screenType;
    /**
     * Invite link built in onViewCreated from the room id and the user id. The LINE and copy-text
     * listeners read it and pass "" while it is null.
     */
    public String inviteUrl;
    /**
     * Maps view id to View. It is filled lazily by _$_findCachedViewById and emptied in
     * onDestroyView, so views from a destroyed hierarchy are not reused.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Last room passed to showRoom; it is null until the first load, and each listener branch that
     * uses it checks for null.
     */
    public RoomDTO room;
    /**
     * Comes from the BUNDLE_ROOM_ID argument. It stays 0 when there are no arguments, and
     * Bundle.getInt also gives 0 when the key is absent.
     */
    public int roomId;
    public RoomPresenter presenter;
    /**
     * Sends task and room-update requests. It is created in onCreate and also used by
     * RoomEditClickListener and RoomAppNameListener.
     */
    public AccountPresenter taskPresenter;

    public RoomEditFragment() {
        super(R.layout.fragment__cast_room_edit);
        this.screenType = 4;
    }

    public final void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    /**
     * Returns the cached view, or else looks it up in the current root view and caches it. With no
     * root or no match it returns null and caches nothing, so a later call tries the lookup again.
     */
    public final View _$_findCachedViewById(int i) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            if (view == null) {
                return null;
            }
            linkedHashMap.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public final void onAppLinkOpened(AppLinkData appLinkData) {
        CoreUtils.checkNotNullParameter(appLinkData, "appName");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Read before the presenters are built; onViewCreated and onHiddenChanged load the room
        // with this id.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.roomId = arguments.getInt("BUNDLE_ROOM_ID");
        }
        // Created once per fragment instance, so a recreated view reuses the same presenters.
        this.presenter = new RoomPresenter(this);
        this.taskPresenter = new AccountPresenter(this);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public final void onResume() {
        super.onResume();
        FragmentActivity lifecycleActivity = getLifecycleActivity();
        // The screen_view event is logged only while attached to an activity, through the
        // analytics instance from AppContextHolder.
        if (lifecycleActivity != null) {
            FirebaseAnalytics firebaseAnalytics = MainApplication.firebaseAnalytics;
            FirebaseAnalytics analytics = AppContextHolder.getAnalytics();
            Bundle screenBundle = AnalyticsUtils.createBundle("screen_name", "3-9-2_ルーム編集(勉強通話)");
            AnalyticsUtils.logScreen(lifecycleActivity, screenBundle, "screen_class", analytics, "screen_view", screenBundle);
        }
    }

    @Override
    public final void onRefresh() {
    }

    /** Shows the loaded room: its name, its next scheduled start (or none) and its members. */
    public final void showRoom(RoomDTO roomDTO) {
        // Stored before the view check, so listeners get the room even if it arrives after the
        // view is gone.
        this.room = roomDTO;
        if (getView() == null) {
            return;
        }
        ((TextView) _$_findCachedViewById(R.id.tvRoomName)).setText(roomDTO.getName());
        String scheduleDate = roomDTO.getScheduleDate();
        ((TextView) _$_findCachedViewById(R.id.tvScheduleCast)).setText(scheduleDate != null ? scheduleDate : getString(R.string.label_no_schedule_cast));
        StringBuilder members = new StringBuilder();
        for (UserDTO user : roomDTO.getUsers()) {
            // Nicknames are joined by line breaks: users A and B give A, a break, then B. An empty
            // user list leaves the field empty.
            members.append(members.length() > 0 ? "\n" : "").append(user.getNickname());
        }
        ((TextView) _$_findCachedViewById(R.id.tvMembers)).setText(members);
    }

    /** Back from the name or schedule screen: the room is read again, as saved there. */
    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again triggers a reload; presenter is null only before onCreate.
        if (!hidden && this.presenter != null) {
            this.presenter.loadRoom(this.roomId, new MultiLambda(this, 4));
        }
    }

    // Shows the retry button after the calendar task could not be created
    public final void showRetryCreateTask() {
        ((TextView) _$_findCachedViewById(R.id.createTaskFail)).setVisibility(0);
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.tvConnect);
        Context context3 = getContext();
        Resources resources2 = context3 != null ? context3.getResources() : null;
        textView2.setText(resources2 != null ? resources2.getString(R.string.label_button_create_task_clacal) : null);
        ((TextView) _$_findCachedViewById(R.id.tvConnect)).setOnClickListener(new RoomEditClickListener(this, 7));
    }

    /**
     * Sets layoutCreateTask to GONE (8) or VISIBLE (0, the start value of i). The choice depends
     * on whether the task exists (flag 1), whether user_key is non-empty, and whether the room has
     * a schedule date. z lets this method send the task request itself.
     */
    @Override
    public final void onRoomSelected(RoomDTO roomDTO, boolean z) {
        int i = 0;
        LinearLayout linearLayout = (LinearLayout) _$_findCachedViewById(R.id.layoutCreateTask);
        // Task already created and a user key present: the panel is hidden.
        if (roomDTO.isAlreadyCreateClaCalTask() == 1) {
            String user_key = AppUtils.getHttpClientInstance().getUser().getUser_key();
            if (user_key != null && user_key.length() != 0) {
                i = 8;
                linearLayout.setVisibility(i);
                return;
            }
        }
        String user_key2 = AppUtils.getHttpClientInstance().getUser().getUser_key();
        // The panel can stay visible only with no user key or with a schedule date; a key with no
        // schedule date skips to the else branch and is hidden.
        if (user_key2 == null || user_key2.length() == 0 || roomDTO.getScheduleDate() != null) {
            if (roomDTO.isAlreadyCreateClaCalTask() == 0) {
                String user_key3 = AppUtils.getHttpClientInstance().getUser().getUser_key();
                // Worked case: key "abc", a schedule date, flag 0 and z true, so postRoomId
                // requests the task and the panel hides. With z false the same room falls through
                // to the failure dialog and the retry button.
                if (user_key3 != null && user_key3.length() != 0 && z) {
                    AccountPresenter accountPresenter = this.taskPresenter;
                    if (accountPresenter != null) {
                        accountPresenter.postRoomId(roomDTO.getId());
                    }
                    i = 8;
                    linearLayout.setVisibility(i);
                    return;
                }
            }
            String user_key4 = AppUtils.getHttpClientInstance().getUser().getUser_key();
            // No user key: the button shows label_button_connect_clacal and clicks go to
            // ViewActionListener kind 5 with this room, with or without a schedule date.
            if (user_key4 == null || user_key4.length() == 0) {
                TextView textView = (TextView) _$_findCachedViewById(R.id.tvConnect);
                Context context = getContext();
                Resources resources = context != null ? context.getResources() : null;
                textView.setText(resources != null ? resources.getString(R.string.label_button_connect_clacal) : null);
                ((TextView) _$_findCachedViewById(R.id.tvConnect)).setOnClickListener(new ViewActionListener(5, this, roomDTO));
            } else {
                int alreadyCreateClaCalTask = roomDTO.isAlreadyCreateClaCalTask();
                int i2 = R.string.content_popup_create_task_clacal_fail;
                int i3 = R.string.title_popup_create_task_clacal_fail;
                // Only flag 0 gets the failure dialog; a flag other than 0 or 1 shows just the
                // retry button.
                if (alreadyCreateClaCalTask == 0) {
                    String user_key5 = AppUtils.getHttpClientInstance().getUser().getUser_key();
                    if (user_key5 != null && user_key5.length() != 0) {
                        Context context2 = getContext();
                        if (context2 != null) {
                            String string = context2.getResources().getString(i3);
                            CoreUtils.checkNotNullExpressionValue(string, "ctx.resources.getString(…_create_task_clacal_fail)");
                            String string2 = context2.getResources().getString(i2);
                            CoreUtils.checkNotNullExpressionValue(string2, "ctx.resources.getString(…_create_task_clacal_fail)");
                            AppHelper.showSimpleDialog(context2, string, string2, true, 32);
                        }
                    }
                }
                showRetryCreateTask();
            }
        } else {
            i = 8;
        }
        linearLayout.setVisibility(i);
    }

    /**
     * true is handled as a created task: the panel is hidden and a success alert is shown. false
     * shows the panel again with the retry button and the failure dialog.
     */
    @Override
    public final void setLoading2(boolean z) {
        if (z) {
            ((LinearLayout) _$_findCachedViewById(R.id.layoutCreateTask)).setVisibility(8);
            Context context = getContext();
            if (context != null) {
                String string = context.getResources().getString(R.string.msg_create_task_success);
                CoreUtils.checkNotNullExpressionValue(string, "ctx.resources.getString(….msg_create_task_success)");
                // Without a context the alert is skipped, but the panel is already hidden.
                AppHelper.showAlertDialogDefaults(context, R.string.label_action_confirm, string, true, null, 48);
                return;
            }
            return;
        }
        ((LinearLayout) _$_findCachedViewById(R.id.layoutCreateTask)).setVisibility(0);
        showRetryCreateTask();
        Context context2 = getContext();
        if (context2 != null) {
            String string2 = context2.getResources().getString(R.string.title_popup_create_task_clacal_fail);
            CoreUtils.checkNotNullExpressionValue(string2, "ctx.resources.getString(…_create_task_clacal_fail)");
            String string3 = context2.getResources().getString(R.string.content_popup_create_task_clacal_fail);
            CoreUtils.checkNotNullExpressionValue(string3, "ctx.resources.getString(…_create_task_clacal_fail)");
            AppHelper.showSimpleDialog(context2, string2, string3, true, 32);
        }
    }

    @Override
    public final void onScheduleAdded(RoomScheduleDTO roomScheduleDTO) {
    }

    @Override
    public final void onScheduleDeleted(RoomScheduleDTO roomScheduleDTO) {
    }

    @Override
    public final void onScheduleUpdated(RoomScheduleDTO roomScheduleDTO) {
    }

    @Override
    public final void onUserSelected(UserDTO userDTO) {
    }

    @Override
    public final void showContent(RelativeLayout relativeLayout, String str, boolean z) {
        CoreUtils.checkNotNullParameter(str, "title");
        // Toolbar setup is passed to com.bumptech.glide.e_2.A; viewBottom is then made visible.
        com.bumptech.glide.e_2.A(relativeLayout, str, z);
        relativeLayout.findViewById(R.id.viewBottom).setVisibility(0);
    }

    @Override
    public final String formatText(String str, String str2, String str3, boolean z) {
        return CoreUtils.formatTemplate(str, str2, str3, z);
    }

    @Override
    public final void showScheduleError(String str) {
        CoreUtils.checkNotNullParameter(str, "msg");
    }

    @Override
    public final void showDialogContent(UserFollowBinding userFollowBinding, String str, boolean z, boolean z2) {
        com.bumptech.glide.e_2.B(this, userFollowBinding, str, z, z2);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        CoreUtils.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // presenter is set in onCreate; when it is null, nothing is wired and the method throws at
        // the end.
        RoomPresenter roomPresenter = this.presenter;
        if (roomPresenter != null) {
            roomPresenter.loadRoom(this.roomId, new MultiLambda(this, 4));
            RelativeLayout relativeLayout = (RelativeLayout) _$_findCachedViewById(R.id.scToolbar);
            CoreUtils.checkNotNullExpressionValue(relativeLayout, "scToolbar");
            // The toolbar gets an empty title. Then RoomEditClickListener kinds 0 to 6 go to
            // btnActionLeft, relative_NameRoom, tvLeaveRoom, button_InviteWithLine,
            // button_CopyURL, button_InviteFriendInApp and relative_cast. tvConnect is wired
            // later, by onRoomSelected or showRetryCreateTask.
            showContent(relativeLayout, "", true);
            ((ImageView) ((RelativeLayout) _$_findCachedViewById(R.id.scToolbar)).findViewById(R.id.btnActionLeft)).setOnClickListener(new RoomEditClickListener(this, 0));
            ((RelativeLayout) _$_findCachedViewById(R.id.relative_NameRoom)).setOnClickListener(new RoomEditClickListener(this, 1));
            ((TextView) _$_findCachedViewById(R.id.tvLeaveRoom)).setOnClickListener(new RoomEditClickListener(this, 2));
            ((TextView) _$_findCachedViewById(R.id.button_InviteWithLine)).setOnClickListener(new RoomEditClickListener(this, 3));
            ((TextView) _$_findCachedViewById(R.id.button_CopyURL)).setOnClickListener(new RoomEditClickListener(this, 4));
            ((TextView) _$_findCachedViewById(R.id.button_InviteFriendInApp)).setOnClickListener(new RoomEditClickListener(this, 5));
            ((RelativeLayout) _$_findCachedViewById(R.id.relative_cast)).setOnClickListener(new RoomEditClickListener(this, 6));
            AccountPresenter accountPresenter = this.taskPresenter;
            if (accountPresenter != null) {
                // Called here with false, while RoomAppNameListener calls updateRoom with true for
                // the same room.
                accountPresenter.updateRoom(this.roomId, false);
            }
            // Example: room 42 and user 7 give the parts "42" and "7" for the invite_room link.
            String[] parts = new String[2];
            parts[0] = String.valueOf(this.roomId);
            parts[1] = String.valueOf(AppUtils.getHttpClientInstance().getUser().getUserId());
            this.inviteUrl = LinkUtils.buildUrl("invite_room", parts);
            return;
        }
        // Reached only when presenter is null.
        CoreUtils.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }
}
