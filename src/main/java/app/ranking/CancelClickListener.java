/*
 * Closes the label picker fragment when the bound view is clicked; index 0 and every other index
 * take the same dismiss path, so the value passed at construction does not change behavior.
 */
package app.ranking;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final int index;
    public final LabelPickerFragment owner;

    public CancelClickListener(LabelPickerFragment labelPickerFragment, int i) {
        this.index = i;
        this.owner = labelPickerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.index;
        LabelPickerFragment fragment = this.owner;
        switch (index) {
            case 0:
                fragment.dismiss();
                return;
            default:
                fragment.dismiss();
                return;
        }
    }
}
