package app.dialog3;

import android.content.DialogInterface;
import android.view.KeyEvent;

import app.recommend.RecommendUserDialog;
import app.ui2.BaseDialogFragment;

import java.util.ArrayList;

// On back key release, pops the child back stack or dismisses the dialog when it is empty.
public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final int kind;
    public final BaseDialogFragment target;

    public DialogKeyListener(BaseDialogFragment baseDialogFragment, int kind) {
        this.kind = kind;
        this.target = baseDialogFragment;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        int kind = this.kind;
        boolean handled = false;
        int backStackSize = 0;
        BaseDialogFragment baseDialogFragment = this.target;
        switch (kind) {
            case 0:
                // Kind 0 needs a NoticesDialogFragment target; any other kind needs a
                // RecommendUserDialog.
                NoticesDialogFragment noticesDialogFragment = (NoticesDialogFragment) baseDialogFragment;
                NoticesDialogFragment.Companion.getClass();
                q7.b_2.z(noticesDialogFragment, "this$0");
                // 4 is KEYCODE_BACK and 1 is ACTION_UP. Acting only on release keeps one press
                // from running twice, since the down event also arrives here.
                if (keyCode == 4 && event.getAction() == 1) {
                    // With no back stack entry the dialog is dismissed.
                    backStackSize = noticesDialogFragment.getChildFragmentManager().getBackStackEntryCount();
                    if (backStackSize > 0) {
                        noticesDialogFragment.getChildFragmentManager().popBackStack();
                    } else {
                        noticesDialogFragment.dismiss();
                    }
                    // Consuming the key stops the dialog's default back handling from also
                    // dismissing it.
                    handled = true;
                }
                break;
            default:
                RecommendUserDialog recommendUserDialog = (RecommendUserDialog) baseDialogFragment;
                RecommendUserDialog.Companion.getClass();
                q7.b_2.z(recommendUserDialog, "this$0");
                if (keyCode == 4 && event.getAction() == 1) {
                    backStackSize = recommendUserDialog.getChildFragmentManager().getBackStackEntryCount();
                    if (backStackSize > 0) {
                        recommendUserDialog.getChildFragmentManager().popBackStack();
                    } else {
                        recommendUserDialog.dismiss();
                    }
                    handled = true;
                }
                break;
        }
        // False for other keys and for the down event leaves them to the dialog's normal handling.
        return handled;
    }
}
