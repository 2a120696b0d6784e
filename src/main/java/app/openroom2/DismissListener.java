/*
 * Disables the hidden menu of the PrivateOpenRoomFragment given at construction whenever the
 * dialog it is attached to is dismissed.
 */
package app.openroom2;

import android.content.DialogInterface;

import app.common.AppHelper;
import app.ui2.FragmentUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final PrivateOpenRoomFragment app;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        PrivateOpenRoomFragment privateOpenRoomFragment = this.app;
        // Throws if the stored fragment reference is null.
        Intrinsics.checkNotNullParameter(privateOpenRoomFragment, "this$0");
        FragmentUtils.disableHiddenMenu(privateOpenRoomFragment);
    }

    public DismissListener(PrivateOpenRoomFragment privateOpenRoomFragment) {
        this.app = privateOpenRoomFragment;
    }
}
