/*
 * Handles taps on the room edit screen's controls; RoomEditFragment attaches one instance per
 * control, and kind picks the branch. Each branch reads the owner's room, inviteUrl and
 * taskPresenter at click time, so it acts on whatever the last load stored. Each branch that uses
 * the room checks it for null first. Branches close the activity, open the name, friend or
 * cast-time screen, confirm leaving, share or copy the invite, or ask the presenter to create the
 * calendar task again; several also log analytics.
 */
package app.booking;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.account.actions.AccountPresenter;
import app.common.AppHelper;
import app.dialog2.FragmentActionHandler;
import app.observable.AppUtils;
import app.ui.splash.DelayedRunnable;
import app.util.CoreUtils;
import app.view.ViewBindings;

import com.evtetec.contentframe.ContentActivity;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.model.RoomDTO;

public final class RoomEditClickListener implements View.OnClickListener {
    // Selects which view of the room edit screen was clicked
    public final int kind;
    public final RoomEditFragment owner;

    public RoomEditClickListener(RoomEditFragment roomEditFragment, int i) {
        this.kind = i;
        this.owner = roomEditFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CastTimeSettingFragment castTimeSettingFragment = null;
        switch (this.kind) {
            case 0:
                int i = RoomEditFragment.UNSET_VALUE;
                CoreUtils.checkNotNullParameter(this.owner, "this$0");
                // Kind 0, the toolbar's left button, finishes the whole activity rather than
                // removing only this fragment.
                this.owner.getContentActivity().finish();
                return;
            case 1:
                int i2 = RoomEditFragment.UNSET_VALUE;
                CoreUtils.checkNotNullParameter(this.owner, "this$0");
                CoreUtils.checkNotNullExpressionValue(view, "it");
                // Clicks are disabled at once and a DelayedRunnable is posted for 500 ms later, so
                // a second tap in that window is not handled.
                view.setClickable(false);
                view.postDelayed(new DelayedRunnable(view, 3), 500);
                RoomDTO roomForId = this.owner.room;
                // The id travels as a string: id 42 gives "42". With no room loaded,
                // String.valueOf receives a null Integer and gives "null".
                String valueOf = String.valueOf(roomForId != null ? Integer.valueOf(roomForId.getId()) : null);
                RoomDTO roomDTO = this.owner.room;
                String str = roomDTO != null ? roomDTO.getName() : null;
                if (str == null) {
                    str = "";
                }
                EditRoomNameFragment editRoomNameFragment = new EditRoomNameFragment();
                Bundle bundle = new Bundle();
                bundle.putString("BUNDLE_ROOM_ID", valueOf);
                bundle.putString("BUNDLE_ROOM_NAME_EDIT", str);
                bundle.putBoolean("BUNDLE_IS_FROM_CREATE", false);
                editRoomNameFragment.setArguments(bundle);
                editRoomNameFragment.setAdapter(this.owner);
                this.owner.getContentActivity().pushFragmentWithAnimation(editRoomNameFragment, ViewBindings.PUSH_ANIMATION, true);
                return;
            case 2:
                int i3 = RoomEditFragment.UNSET_VALUE;
                CoreUtils.checkNotNullParameter(this.owner, "this$0");
                // Each click event pairs the screen's category string with the control's label
                // string.
                AppUtils.logClickEvent(R.string.CUA1410_キャストルーム編集, R.string.LUA1410_キャストルーム編集_退出);
                AppHelper appHelper = AppHelper.defaultHelper;
                Context requireContext = this.owner.requireContext();
                CoreUtils.checkNotNullExpressionValue(requireContext, "requireContext()");
                String string = this.owner.getString(R.string.label_alert_leave_room);
                CoreUtils.checkNotNullExpressionValue(string, "getString(R.string.label_alert_leave_room)");
                RoomEditFragment roomEditFragment2 = this.owner;
                // Nothing is left at this point; the only action is the FragmentActionHandler
                // bound to the owner with kind 2, handed to the confirm dialog.
                AppHelper.showConfirmDialog(appHelper, requireContext, R.string.label_action_confirm, string, false, new FragmentActionHandler(roomEditFragment2, 2), true, R.color.tomato, true, 0, null, 768);
                return;
            case 3:
                int i4 = RoomEditFragment.UNSET_VALUE;
                CoreUtils.checkNotNullParameter(this.owner, "this$0");
                AppUtils.logClickEvent(R.string.CUA1410_キャストルーム編集, R.string.LUA1410_キャストルーム編集_LINEで招待);
                RoomDTO roomDTO2 = this.owner.room;
                // Sharing needs a loaded room; a null URL or name is passed as an empty string.
                if (roomDTO2 != null) {
                    RoomEditFragment roomEditFragment3 = this.owner;
                    Context requireContext2 = roomEditFragment3.requireContext();
                    String str2 = roomEditFragment3.inviteUrl;
                    String name2 = roomDTO2.getName();
                    CoreUtils.shareLineInvite(roomEditFragment3, requireContext2, str2 != null ? str2 : "", name2 != null ? name2 : "", roomDTO2.getScheduleDate());
                }
                // The share choice is logged even when no room was loaded.
                AppUtils.logSelectContent("シェア方法選択", "LINEで招待");
                return;
            case 4:
                int i5 = RoomEditFragment.UNSET_VALUE;
                CoreUtils.checkNotNullParameter(this.owner, "this$0");
                AppUtils.logClickEvent(R.string.CUA1410_キャストルーム編集, R.string.LUA1410_キャストルーム編集_招待文_URLをコピー);
                RoomDTO roomDTO3 = this.owner.room;
                // Same guard and empty-string fallbacks as kind 3, but the invite text is copied
                // rather than sent through LINE.
                if (roomDTO3 != null) {
                    RoomEditFragment roomEditFragment4 = this.owner;
                    Context requireContext3 = roomEditFragment4.requireContext();
                    CoreUtils.checkNotNullExpressionValue(requireContext3, "requireContext()");
                    String str3 = roomEditFragment4.inviteUrl;
                    String name3 = roomDTO3.getName();
                    CoreUtils.copyInviteText(roomEditFragment4, requireContext3, str3 != null ? str3 : "", name3 != null ? name3 : "", roomDTO3.getScheduleDate());
                }
                AppUtils.logSelectContent("シェア方法選択", "招待文をコピー");
                return;
            case 5:
                int i6 = RoomEditFragment.UNSET_VALUE;
                CoreUtils.checkNotNullParameter(this.owner, "this$0");
                RoomDTO roomDTO4 = this.owner.room;
                // Unlike kind 1, the id goes in as an int under the same key, and it is 0 when no
                // room is loaded.
                int i7 = roomDTO4 != null ? roomDTO4.getId() : 0;
                ChooseFriendsFragment chooseFriendsFragment = new ChooseFriendsFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putInt("BUNDLE_ROOM_ID", i7);
                bundle2.putBoolean("BUNDLE_IS_FROM_CREATE", false);
                chooseFriendsFragment.setArguments(bundle2);
                // Added through the owner fragment's addFragment, whereas kind 6 adds through the
                // ContentActivity.
                this.owner.addFragment(chooseFriendsFragment, true);
                AppUtils.logSelectContent("シェア方法選択", "アプリで招待");
                return;
            case 6:
                int i8 = RoomEditFragment.UNSET_VALUE;
                CoreUtils.checkNotNullParameter(this.owner, "this$0");
                ContentActivity contentActivity = this.owner.getContentActivity();
                RoomDTO roomDTO5 = this.owner.room;
                if (roomDTO5 != null) {
                    castTimeSettingFragment = new CastTimeSettingFragment();
                    Bundle bundle3 = new Bundle();
                    // The whole room is passed as a Parcelable, so the cast-time screen starts
                    // from the room as last loaded here.
                    bundle3.putParcelable("room_arg", roomDTO5);
                    bundle3.putBoolean("create_mode_arg", false);
                    castTimeSettingFragment.setArguments(bundle3);
                }
                contentActivity.addFragment(castTimeSettingFragment, true);
                return;
            default:
                int i9 = RoomEditFragment.UNSET_VALUE;
                CoreUtils.checkNotNullParameter(this.owner, "this$0");
                // The default is the retry button that showRetryCreateTask installs with kind 7;
                // it works on tvConnect, found in the owner's view, rather than on the clicked
                // view.
                TextView textView = (TextView) this.owner._$_findCachedViewById(R.id.tvConnect);
                CoreUtils.checkNotNullExpressionValue(textView, "tvConnect");
                textView.setClickable(false);
                // Same tap guard as kind 1, held for 1000 ms.
                textView.postDelayed(new DelayedRunnable(textView, 3), 1000);
                AccountPresenter accountPresenter = this.owner.taskPresenter;
                if (accountPresenter != null) {
                    RoomDTO roomDTO6 = this.owner.room;
                    // postRoomId asks for the task again; 0 is sent when no room is loaded.
                    accountPresenter.postRoomId(roomDTO6 != null ? roomDTO6.getId() : 0);
                    return;
                }
                return;
        }
    }
}
