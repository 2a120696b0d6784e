/*
 * Closes the app list tutorial dialog on click; index 0 and every other index run the same dismiss
 * call, so the index given to the constructor has no effect on the outcome.
 */
package app.ranking;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final int index;
    public final AppListTutorialDialog owner;

    public DismissClickListener(AppListTutorialDialog appListTutorialDialog, int i) {
        this.index = i;
        this.owner = appListTutorialDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.index;
        AppListTutorialDialog dialog = this.owner;
        switch (index) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
