/*
 * Turns an app-name message into a room update: showMessage asks the owner fragment's
 * AccountPresenter to run updateRoom with true for the id in dto. The appName text is only
 * null-checked, so every non-null message triggers the same call.
 */
package app.booking;

import jp.co.calsazo.brabebex.model.RoomDTO;

import app.account.actions.AccountPresenter;
import app.toast.MessageView;
import app.ui2.BaseFragment;
import app.util.CoreUtils;

public final class RoomAppNameListener implements MessageView {
    // 0: owner is a RoomEditFragment, otherwise an InviteFriendFragment
    public final int kind;
    public final RoomDTO dto;
    public final BaseFragment owner;

    public RoomAppNameListener(BaseFragment baseFragment, RoomDTO roomDTO, int i) {
        this.kind = i;
        this.owner = baseFragment;
        this.dto = roomDTO;
    }

    @Override // app.toast.MessageView
    public final void showMessage(String str) {
        switch (this.kind) {
            case 0:
                CoreUtils.checkNotNullParameter(str, "appName");
                // kind must match the owner's real class, or this cast throws ClassCastException.
                RoomEditFragment roomEditFragment = (RoomEditFragment) this.owner;
                AccountPresenter accountPresenter = roomEditFragment.taskPresenter;
                // A null presenter, as before RoomEditFragment.onCreate runs, drops the update.
                if (accountPresenter != null) {
                    accountPresenter.updateRoom(this.dto.getId(), true);
                    return;
                }
                return;
            default:
                CoreUtils.checkNotNullParameter(str, "appName");
                InviteFriendFragment inviteFriendFragment = (InviteFriendFragment) this.owner;
                // Same request through InviteFriendFragment's getter; if that returns null,
                // nothing is sent.
                AccountPresenter accountPresenter2 = inviteFriendFragment.getPresenter();
                if (accountPresenter2 != null) {
                    accountPresenter2.updateRoom(this.dto.getId(), true);
                    return;
                }
                return;
        }
    }
}
