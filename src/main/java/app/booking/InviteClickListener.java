/*
 * Handles the invite buttons of the shared group call-room screen, with the action picked by a
 * fixed kind. Kinds 0 and 1 pass the room's invite link, name and schedule time to CoreUtils for
 * sharing or copying. Kind 2 opens the friend chooser for the room id. Kinds 0–2 each log the
 * choice under the same share-method category. Kind 3 and the default end the host activity with
 * result code -1, which is Activity.RESULT_OK.
 */
package app.booking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.common.AppHelper;
import app.observable.AppUtils;

import app.util.CoreUtils;

import kotlin.jvm.internal.Intrinsics;


public final class InviteClickListener implements View.OnClickListener {
	public final ShareGroupCallRoomFragment fragment;
	public final int kind;
	
	public InviteClickListener(ShareGroupCallRoomFragment fragment, int kind) {
		this.kind = kind;
		this.fragment = fragment;
	}
	@Override
	public void onClick(View view) {
		int index;
		ShareGroupCallRoomFragment this$0;
		switch(this.kind){
		case 0:
			ShareGroupCallRoomFragment this$0c = this.fragment;
			Intrinsics.checkNotNullParameter(this$0c, "this$0");
			// getContext can return null here, whereas kind 1 uses requireContext, which throws if
			// the fragment is not attached.
			Context context = this$0c.getContext();
			String link = this$0c.inviteLink();
			String roomName = this$0c.getRoomName();
			String scheduleTime = this$0c.getScheduleTime();

			CoreUtils.shareLineInvite(this$0c, context, link, roomName, scheduleTime);
            AppUtils.logSelectContent(
				"シェア方法選択",
				"LINEで招待"
			);
			break;
		case 1:
			this$0 = this.fragment;
			Intrinsics.checkNotNullParameter(this$0, "this$0");
			Context requireContext = this$0.requireContext();
			Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
			String linkText = this$0.inviteLink();
			String roomNameText = this$0.getRoomName();
			String scheduleText = this$0.getScheduleTime();
			CoreUtils.copyInviteText(this$0, (Context)requireContext, linkText, roomNameText, scheduleText);

            AppUtils.logSelectContent(
				"シェア方法選択",
				"招待文をコピー"
			);
			break;
		case 2:
			this$0 = this.fragment;
			Intrinsics.checkNotNullParameter(this$0, "this$0");
			index = this$0.getRoomId();
			// The chooser receives the room id plus a flag marking that it was opened from room
			// creation.
			Fragment frag = new ChooseFriendsFragment();
			Bundle bundle = new Bundle();
			bundle.putInt("BUNDLE_ROOM_ID", index);
            bundle.putBoolean("BUNDLE_IS_FROM_CREATE", true);
			frag.setArguments(bundle);
			this$0.pushFragment(frag, true);

            AppUtils.logSelectContent(
				"シェア方法選択",
				"アプリで招待"
			);
			break;
		case 3:
			this$0 = this.fragment;
			Intrinsics.checkNotNullParameter(this$0, "this$0");
			Activity hostActivity = this$0.getContentActivity();
			Intent intent = new Intent();
			// The caller gets the room id and the tab to select. This case and the default log
			// nothing.
			intent.putExtra("BUNDLE_ROOM_ID", this$0.getRoomId());
			intent.putExtra("BUNDLE_SELECT_TAB", "TAB_FRIEND_ROOM");
			hostActivity.setResult(-1, intent);
			this$0.getContentActivity().finish();
			break;
		default:
			this$0 = this.fragment;
			Intrinsics.checkNotNullParameter(this$0, "this$0");
			// Sets result OK with no data, then finishes.
			this$0.getContentActivity().setResult(-1);
			this$0.getContentActivity().finish();
		}
		return;
	}
}
