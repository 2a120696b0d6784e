/*
 * Click listener for the buttons of DeleteJukuIdDialogFragment, with the branch selected by
 * $r8$classId. Id 0 passes an empty Bundle and the dialog's canonical class name to e_2.P, then
 * dismisses the dialog. Every other id only dismisses it.
 */
package app.connect;

import android.os.Bundle;
import android.view.View;

import app.common.AppHelper;

public final class DismissClickListener implements View.OnClickListener {
    public final int $r8$classId;
    public final DeleteJukuIdDialogFragment owner;

    public DismissClickListener(DeleteJukuIdDialogFragment deleteJukuIdDialogFragment, int classId) {
        this.$r8$classId = classId;
        this.owner = deleteJukuIdDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int classId = this.$r8$classId;
        DeleteJukuIdDialogFragment deleteJukuIdDialogFragment = this.owner;
        switch (classId) {
            case 0:
                q7.b_2.z(deleteJukuIdDialogFragment, "this$0");
                // The key comes from the class, not the instance, so it is the same for every
                // instance of this dialog.
                String canonicalName = DeleteJukuIdDialogFragment.class.getCanonicalName();
                q7.b_2.y(canonicalName, "this.javaClass.canonicalName");
                com.bumptech.glide.e_2.P(new Bundle(), deleteJukuIdDialogFragment, canonicalName);
                // Dismissal comes after the e_2.P call, so that call still receives an undismissed
                // fragment.
                deleteJukuIdDialogFragment.dismiss();
                return;
            // Case 1 and the default branch do the same thing.
            case 1:
                q7.b_2.z(deleteJukuIdDialogFragment, "this$0");
                deleteJukuIdDialogFragment.dismiss();
                return;
            default:
                q7.b_2.z(deleteJukuIdDialogFragment, "this$0");
                deleteJukuIdDialogFragment.dismiss();
                return;
        }
    }
}
