/*
 * Handles clicks on OpenRoomFragment controls, with five modes set at construction. Modes 0 and 1
 * act only when the fragment's current room exists and its isMyRoom value equals 1. In that case,
 * mode 0 pushes an UpdateOpenRoomFragment for the room's name and id, and mode 1 pushes a
 * SettingTimeCastFragment for the room. Modes 2 and 3 pass the room label and name on, to SNS
 * sharing or to invitation copying, and log which one was chosen. Any other mode asks for a delete
 * confirmation.
 */
package app.openroom2;

import android.content.Context;
import android.view.View;

import app.common.AppHelper;
import app.context.ApiUtils;
import app.observable.AppUtils;
import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.model.RoomDTO;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class RoomActionClickListener implements View.OnClickListener {
    public final int $api;
    public final OpenRoomFragment app;

    public RoomActionClickListener(OpenRoomFragment openRoomFragment, int i) {
        this.$api = i;
        this.app = openRoomFragment;
    }

    @Override
    public final void onClick(View view) {
        // Used as a boolean flag in modes 0 and 1; it becomes 1 only when the room exists and
        // isMyRoom is 1.
        int i = 0;
        // Fallback for a null room or null name, so the callees below are never given null as the
        // name.
        String string = "";
        String roomName = null;
        OpenRoomFragment openRoomFragment = this.app;
        switch (this.$api) {
            case 0: {
                Intrinsics.checkNotNullParameter(openRoomFragment, "this$0");
                RoomDTO currentRoom = openRoomFragment.getRoom();
                if (currentRoom != null) {
                    // isMyRoom returns an Integer that may be null; null is treated the same as
                    // any value other than 1.
                    Integer myRoom = currentRoom.isMyRoom();
                    if (myRoom != null && myRoom.intValue() == 1) {
                        i = 1;
                    }
                }
                if (i != 0) {
                    // The id comes from the fragment's own getRoomId rather than from the RoomDTO.
                    int roomId = openRoomFragment.getRoomId();
                    RoomDTO room = openRoomFragment.getRoom();
                    if (room != null) {
                        roomName = room.getName();
                    }
                    String name = roomName != null ? roomName : string;
                    // newInstance stores the room name and the room id as the fragment's arguments.
                    UpdateOpenRoomFragment updateOpenRoomFragment = UpdateOpenRoomFragment.Companion.newInstance(name, roomId);
                    openRoomFragment.addFragment(updateOpenRoomFragment, true);
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(openRoomFragment, "this$0");
                // Same check as mode 0: a null room, a null flag or any value other than 1 leaves
                // i at 0 and nothing happens.
                RoomDTO currentRoom = openRoomFragment.getRoom();
                if (currentRoom != null) {
                    Integer myRoom = currentRoom.isMyRoom();
                    if (myRoom != null && myRoom.intValue() == 1) {
                        i = 1;
                    }
                }
                if (i != 0) {
                    RoomDTO room2 = openRoomFragment.getRoom();
                    // The room is read a second time, and no fragment is added if that read
                    // returns null.
                    if (room2 != null) {
                        // newInstance stores the room as the fragment's room details argument.
                        SettingTimeCastFragment settingTimeCastFragment = SettingTimeCastFragment.Companion.newInstance(room2);
                        openRoomFragment.addFragment(settingTimeCastFragment, true);
                    }
                }
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(openRoomFragment, "this$0");
                Context context = openRoomFragment.getContext();
                String roomLabel = openRoomFragment.getRoomLabel();
                RoomDTO room3 = openRoomFragment.getRoom();
                if (room3 != null) {
                    roomName = room3.getName();
                }
                // Both share modes pass the fragment, its context, the room label and the name;
                // getContext returns null when the fragment is not attached.
                ApiUtils.shareToSns(openRoomFragment, context, roomLabel, roomName != null ? roomName : string);
                // Logs the chosen share method as a select-content analytics event with two fixed
                // labels; mode 3 logs a different second label.
                AppUtils.logSelectContent("シェア方法選択", "SNSで共有");
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(openRoomFragment, "this$0");
                Context context2 = openRoomFragment.getContext();
                String roomLabel2 = openRoomFragment.getRoomLabel();
                RoomDTO room4 = openRoomFragment.getRoom();
                if (room4 != null) {
                    roomName = room4.getName();
                }
                ApiUtils.copyInvitation(openRoomFragment, context2, roomLabel2, roomName != null ? roomName : string);
                AppUtils.logSelectContent("シェア方法選択", "招待文をコピー");
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(openRoomFragment, "this$0");
                // Nothing is deleted here. The confirmation dialog receives OpenRoomCallback in mode
                // 1 as its callback.
                Intrinsics.checkNotNullExpressionValue(view, "it");
                AppHelper appHelper8 = AppHelper.defaultHelper;
                // The context is taken from the clicked view rather than from the fragment.
                Context context3 = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "view.context");
                // The confirmation message is the fragment's confirm_delete_this string resource.
                String string2 = openRoomFragment.getString(R.string.confirm_delete_this);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.confirm_delete_this)");
                appHelper8.showConfirmation(context3, string2, new OpenRoomCallback(openRoomFragment, 1));
                return;
            }
        }
    }
}
