/*
 * Click handler for the room-option dialog. Mode 0 returns the chosen room type to the requester
 * and then closes the dialog; any other mode only closes it.
 */
package app.room.ui;

import android.os.Bundle;
import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int a;
    public final CreateRoomOptionDialogFragment b;

    public DialogClickListener(CreateRoomOptionDialogFragment dialogFragment, int i) {
        this.a = i;
        this.b = dialogFragment;
    }

    @Override
    public final void onClick(View v) {
        int i = this.a;
        CreateRoomOptionDialogFragment dialogFragment = this.b;
        switch (i) {
            case 0:
                q7.b_2.z(dialogFragment, "this$0");
                // theme holds the value RadioCheckListener set (4 or 5). It is sent as room_type
                // under the CREATE_ROOM_OPTION_REQ key before the dialog is dismissed.
                Bundle bundle = new Bundle();
                bundle.putInt("room_type", dialogFragment.theme);
                com.bumptech.glide.e_2.P(bundle, dialogFragment, "CREATE_ROOM_OPTION_REQ");
                dialogFragment.dismiss();
                return;
            default:
                q7.b_2.z(dialogFragment, "this$0");
                dialogFragment.dismiss();
                return;
        }
    }
}
