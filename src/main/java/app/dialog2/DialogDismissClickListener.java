/*
 * Dismisses a ResidenceReminderDialog on click, and the constructor's index picks the branch.
 * Index 0 also sets the dialog's openSettingProfile flag to true before dismissing, so code
 * reading that flag afterwards can tell this click apart from the others. Every other index only
 * dismisses.
 */
package app.dialog2;

import android.view.View;

import q7.b_2;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final ResidenceReminderDialog dialog;
    public final int index;

    public DialogDismissClickListener(ResidenceReminderDialog residenceReminderDialog, int i) {
        this.index = i;
        this.dialog = residenceReminderDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        ResidenceReminderDialog residenceReminderDialog = this.dialog;
        switch (i) {
            case 0:
                b_2.z(residenceReminderDialog, "this$0");
                // The flag is set before dismiss(), so it is already true when dismissal runs.
                residenceReminderDialog.openSettingProfile = true;
                residenceReminderDialog.dismiss();
                return;
            case 1:
                b_2.z(residenceReminderDialog, "this$0");
                residenceReminderDialog.dismiss();
                return;
            default:
                b_2.z(residenceReminderDialog, "this$0");
                residenceReminderDialog.dismiss();
                return;
        }
    }
}
