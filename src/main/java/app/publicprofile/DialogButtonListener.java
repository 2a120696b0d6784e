/*
 * Handles the buttons of the trial open-room invite dialog. Modes 0 and 1 simply dismiss it. Any
 * other mode first marks the room as opened by setting openRoomSuccess, then dismisses.
 */
package app.publicprofile;

import android.view.View;

import app.common.AppHelper;

import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonListener implements View.OnClickListener {
    public final InviteTrialOpenRoomDialogFragment dialog;
    public final int mode;

    public DialogButtonListener(InviteTrialOpenRoomDialogFragment inviteTrialOpenRoomDialogFragment, int mode) {
        this.mode = mode;
        this.dialog = inviteTrialOpenRoomDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        InviteTrialOpenRoomDialogFragment inviteTrialOpenRoomDialogFragment = this.dialog;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(inviteTrialOpenRoomDialogFragment, "this$0");
                inviteTrialOpenRoomDialogFragment.dismiss();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(inviteTrialOpenRoomDialogFragment, "this$0");
                inviteTrialOpenRoomDialogFragment.dismiss();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(inviteTrialOpenRoomDialogFragment, "this$0");
                // The flag is set before dismiss(), so anything that reads it while the dialog
                // closes already sees true. The other two modes leave it unchanged.
                inviteTrialOpenRoomDialogFragment.openRoomSuccess = true;
                inviteTrialOpenRoomDialogFragment.dismiss();
                return;
            }
        }
    }
}
