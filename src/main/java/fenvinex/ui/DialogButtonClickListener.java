/*
 * Turns a button number from the add-fenvinex options dialog into its dismissal: 0 closes without
 * a choice, 1 reports 72, 2 reports 782, and every other number reports 2272.
 */
package fenvinex.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int action;
    public final AddFenvinexOptionsDialog owner;

    public DialogButtonClickListener(AddFenvinexOptionsDialog addFenvinexOptionsDialog, int i) {
        this.action = i;
        this.owner = addFenvinexOptionsDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        AddFenvinexOptionsDialog addFenvinexOptionsDialog = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(addFenvinexOptionsDialog, "this$0");
                // Unlike the other branches, this does not go through dismissWithChoice, so no
                // choice code is handed on.
                addFenvinexOptionsDialog.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(addFenvinexOptionsDialog, "this$0");
                addFenvinexOptionsDialog.dismissWithChoice(72);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(addFenvinexOptionsDialog, "this$0");
                addFenvinexOptionsDialog.dismissWithChoice(782);
                return;
            // Catches 3 and any unexpected value alike, so a wrong number still reports 2272
            // rather than doing nothing.
            default:
                Intrinsics.checkNotNullParameter(addFenvinexOptionsDialog, "this$0");
                addFenvinexOptionsDialog.dismissWithChoice(2272);
                return;
        }
    }
}
