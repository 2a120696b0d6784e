/*
 * Click listener for a private open room screen. Types 0 and 1 both toggle the stamp picker. Type
 * 2 shares the room's join link and name and logs an invite click. Any other type shows a report
 * option dialog and attaches a dismiss listener.
 */
package app.openroom2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.common.AppHelper;
import app.context.ApiUtils;
import app.observable.AppUtils;
import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.model.RoomDTO;
import kotlin.jvm.internal.Intrinsics;

public final class RoomInfoClickListener implements View.OnClickListener {
    public final int type;
    public final PrivateOpenRoomFragment owner;

    public RoomInfoClickListener(PrivateOpenRoomFragment pri, int type) {
        this.type = type;
        this.owner = pri;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                PrivateOpenRoomFragment this$0 = this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.toggleStampPicker();
                return;
            case 1:
                PrivateOpenRoomFragment this$02 = this.owner;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.toggleStampPicker();
                return;
            case 2:
                PrivateOpenRoomFragment this$03 = this.owner;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Context context = this$03.getContext();
                RoomDTO roomDTO = this$03.getRoomInfo();
                // A missing room, link or name becomes "", so sharing still gets non-null strings.
                String str = "";
                String linkJoinRoom = roomDTO != null ? roomDTO.getLinkJoinRoom() : null;
                if (linkJoinRoom == null) {
                    linkJoinRoom = str;
                }
                RoomDTO roomDTO2 = this$03.getRoomInfo();
                String name = roomDTO2 != null ? roomDTO2.getName() : null;
                String str2 = name == null ? str : name;
                ApiUtils.shareToSns(this$03, context, linkJoinRoom, str2);
                AppUtils.logClickEvent(R.string.CUA3080, R.string.LUA3080_invite);
                return;
            default:
                PrivateOpenRoomFragment this$04 = this.owner;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                Context requireContext = this$04.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // The ActionDispatcher gets type 1 and this fragment, and handles the chosen
                // option.
                Dialog dialog = AppHelper.showOptionDialog(requireContext, R.string.label_btn_report, 0, null, 0, new ActionDispatcher(this$04, 1));
                // showOptionDialog can return null, so the dismiss listener is attached only when
                // a dialog comes back.
                if (dialog != null) {
                    dialog.setOnDismissListener(new DismissListener(this$04));
                }
                return;
        }
    }
}
