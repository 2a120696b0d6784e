/*
 * Binds one of two close actions to a view of the notices dialog; both act on the dialog given at
 * construction.
 */
package app.dialog3;

import android.view.View;

// kind 0 closes the dialog; any other kind goes back one child fragment.
public final class DialogClickListener implements View.OnClickListener {
    public final NoticesDialogFragment dialog;
    public final int kind;

    public DialogClickListener(NoticesDialogFragment noticesDialogFragment, int kind) {
        this.kind = kind;
        this.dialog = noticesDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        NoticesDialogFragment noticesDialogFragment = this.dialog;
        switch (kind) {
            case 0:
                NoticesDialogFragment.Companion.getClass();
                q7.b_2.z(noticesDialogFragment, "this$0");
                noticesDialogFragment.dismiss();
                return;
            default:
                NoticesDialogFragment.Companion.getClass();
                q7.b_2.z(noticesDialogFragment, "this$0");
                // Popping an empty child back stack leaves the dialog open; DialogKeyListener is
                // the one that dismisses when no entries are left.
                noticesDialogFragment.getChildFragmentManager().popBackStack();
                return;
        }
    }
}
