/*
 * Reacts to the outcome of a load on behalf of a PrivateOpenRoomFragment, with the integer mode
 * given to the constructor choosing what each callback does. In mode 0 a failed load sends a pause
 * command, drops the fragment's Firestore listener if one exists, marks the cast as expired and
 * logs an end-cast click, while every other mode ignores failure. A cancelled load does nothing in
 * mode 0; other modes open a ReportOpenRoomDialog for the room unless one with the same tag is
 * already attached. A successful load disables the hidden menu in every mode.
 */
package app.openroom2;

import android.os.Bundle;

import com.google.firebase.firestore.ListenerRegistration;

import app.common.AppHelper;
import app.content.LoadListener;
import app.observable.AppUtils;
import app.ui2.FragmentUtils;
import jp.co.benesse.brabebex.R;

public final class ActionDispatcher implements LoadListener {
    /**
     * Mode selector: only 0 is handled specially, and every other value takes the default
     * branches.
     */
    public final int $api;
    public final PrivateOpenRoomFragment app;

    @Override
    public final void onLoadStarted() {
    }

    @Override
    public final void onLoadFailed() {
        PrivateOpenRoomFragment privateOpenRoomFragment;
        switch (this.$api) {
            case 0: {
                privateOpenRoomFragment = this.app;
                privateOpenRoomFragment.sendPauseCommand();
                // The registration may be null, so it is removed only when present, which stops
                // further snapshot callbacks before onCastExpired runs.
                ListenerRegistration listenerRegistration = privateOpenRoomFragment.getListenerRegistration();
                if (listenerRegistration != null) {
                    listenerRegistration.remove();
                }
                privateOpenRoomFragment.onCastExpired();
                AppUtils.logClickEvent(R.string.CAT_PRIVATE_OPEN_ROOM, R.string.LABEL_END_CAST_OPEN_ROOM);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onLoadCancelled() {
        PrivateOpenRoomFragment privateOpenRoomFragment;
        switch (this.$api) {
            case 0:
                return;
            default: {
                // One tag, built from ReportOpenRoomMemberDialog's canonical name, is used both
                // for the lookup and for show, so a second cancel while the dialog is still
                // attached opens nothing new.
                String canonicalName = ReportOpenRoomMemberDialog.class.getCanonicalName();
                privateOpenRoomFragment = this.app;
                if (privateOpenRoomFragment.getParentFragmentManager().findFragmentByTag(canonicalName) == null) {
                    int roomId = privateOpenRoomFragment.getMOpenRoomDTO().getRoomId();
                    ReportOpenRoomDialog reportOpenRoomDialog = new ReportOpenRoomDialog();
                    Bundle bundle = new Bundle();
                    bundle.putInt("ROOM_ID", roomId);
                    reportOpenRoomDialog.setArguments(bundle);
                    reportOpenRoomDialog.show(privateOpenRoomFragment.getParentFragmentManager(), canonicalName);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onLoadSucceeded() {
        PrivateOpenRoomFragment privateOpenRoomFragment;
        // Both branches do the same thing, so the mode makes no difference on success.
        switch (this.$api) {
            case 0:
                privateOpenRoomFragment = this.app;
                FragmentUtils.disableHiddenMenu(privateOpenRoomFragment);
                return;
            default:
                privateOpenRoomFragment = this.app;
                FragmentUtils.disableHiddenMenu(privateOpenRoomFragment);
                return;
        }
    }

    public ActionDispatcher(PrivateOpenRoomFragment privateOpenRoomFragment, int i) {
        this.$api = i;
        this.app = privateOpenRoomFragment;
    }
}
