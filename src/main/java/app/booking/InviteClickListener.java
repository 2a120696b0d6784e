package app.booking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.common.AppHelper;
import app.observable.AppUtils;

import util.Intrinsics;

import kotlin.reflect.KProperty;

/**
 * One listener for five buttons: kind 0 shares via shareByLine, 1 copies the invitation, 2 opens
 * friend selection, 3 finishes with the room id, others finish plainly.
 */
public final class InviteClickListener implements View.OnClickListener {
	public final ShareGroupCallRoomFragment fragment;
	public final int kind;
	
	public InviteClickListener(ShareGroupCallRoomFragment fragment, int kind) {
		this.kind = kind;
		this.fragment = fragment;
	}
	@Override
	public void onClick(View view) {
		AppHelper companion;
		int index;
		ShareGroupCallRoomFragment this$0;
		switch(this.kind){
		case 0:
			companion = ShareGroupCallRoomFragment.Companion;
			ShareGroupCallRoomFragment this$0c = this.fragment;
			Intrinsics.checkNotNullParameter(this$0c, "this$0");
			// getContext() can return null when the fragment is detached, unlike requireContext()
			// in kind 1, which throws instead.
			Context context = this$0c.getContext();
			KProperty[] properties =
				ShareGroupCallRoomFragment.properties;
			// Property slots used: 1 is the link, 2 the room name, 4 the schedule time; slot 3 is
			// not read here.
			index = 1;
			KProperty property1 = properties[index];
			String link = (String) this$0c.dynamicLink.getValue(this$0c, property1);
			String roomName = (String) this$0c.roomName.getValue((Object) this$0c, properties[index + 1]);
			String scheduleTime = (String) this$0c.scheduleTime.getValue((Object) this$0c, properties[index + 3]);

			Intrinsics.shareByLine(this$0c, context, link, roomName, scheduleTime);
            // The first argument is the same in every share branch; only the second string tells
            // the actions apart in the log.
            AppUtils.logSelectContent(
				"シェア方法選択",
				"LINEで招待"
			);
			break;
		case 1:
			companion = ShareGroupCallRoomFragment.Companion;
			this$0 = this.fragment;
			Intrinsics.checkNotNullParameter(this$0, "this$0");
			Context requireContext = this$0.requireContext();
			Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
			index = 1;
			KProperty kProperty1 = ShareGroupCallRoomFragment.properties[index];
			String linkText = (String)this$0.dynamicLink.getValue((Object)this$0, kProperty1);
			KProperty roomNameProperty = ShareGroupCallRoomFragment.properties[index + 1];
			String roomNameText = (String)this$0.roomName.getValue((Object)this$0, roomNameProperty);
			String scheduleText = (String)this$0.scheduleTime.getValue((Object)this$0, ShareGroupCallRoomFragment.properties[index + 3]);
			Intrinsics.copyInvitation(this$0, (Context)requireContext, linkText, roomNameText, scheduleText);

            AppUtils.logSelectContent(
				"シェア方法選択",
				"招待文をコピー"
			);
			break;
		case 2:
			companion = ShareGroupCallRoomFragment.Companion;
			this$0 = this.fragment;
			Intrinsics.checkNotNullParameter(this$0, "this$0");
			// index is reused here for the room id, not a property slot.
			index = this$0.getRoomId2();
			Fragment frag = new ChooseFriendsFragment();
			Bundle bundle = new Bundle();
			bundle.putInt("BUNDLE_ROOM_ID", index);
            // Tells the next screen it was opened from room creation.
            bundle.putBoolean("BUNDLE_IS_FROM_CREATE", true);
			frag.setArguments(bundle);
			this$0.pushFragment(frag, true);

            AppUtils.logSelectContent(
				"シェア方法選択",
				"アプリで招待"
			);
			break;
		case 3:
			companion = ShareGroupCallRoomFragment.Companion;
			this$0 = this.fragment;
			Intrinsics.checkNotNullParameter(this$0, "this$0");
			Activity hostActivity = this$0.getContentActivity();
			Intent intent = new Intent();
			intent.putExtra("BUNDLE_ROOM_ID", this$0.getRoomId2());
			intent.putExtra("BUNDLE_SELECT_TAB", "TAB_FRIEND_ROOM");
			// -1 is Activity.RESULT_OK; the room id and the tab to select travel in the result
			// intent.
			hostActivity.setResult(-1, intent);
			this$0.getContentActivity().finish();
			break;
		default:
			companion = ShareGroupCallRoomFragment.Companion;
			this$0 = this.fragment;
			Intrinsics.checkNotNullParameter(this$0, "this$0");
			// Result OK with no data, so the caller gets no room id or tab.
			this$0.getContentActivity().setResult(-1);
			this$0.getContentActivity().finish();
		}
		return;
	}
}
