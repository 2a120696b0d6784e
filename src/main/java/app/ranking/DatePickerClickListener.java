/*
 * Handles the two buttons of the date picker dialog. Index 0 closes it without a result. Any other
 * index packs the selected date into a Bundle under "selected_date", passes it on with the
 * "DATE_PICKER_REQUEST" key and then closes the dialog.
 */
package app.ranking;

import android.os.Bundle;
import android.view.View;

public final class DatePickerClickListener implements View.OnClickListener {
    public final int index;
    public final DatePickerDialogFragment owner;

    public DatePickerClickListener(DatePickerDialogFragment datePickerDialogFragment, int i) {
        this.index = i;
        this.owner = datePickerDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.index;
        DatePickerDialogFragment datePickerDialogFragment = this.owner;
        switch (index) {
            case 0:
                datePickerDialogFragment.dismiss();
                return;
            default:
                // Hand the chosen date back to the requesting fragment
                Bundle bundle = new Bundle();
                // putParcelable needs the selected date object to be Parcelable, and the receiver
                // reads it back by this same key.
                bundle.putParcelable("selected_date", datePickerDialogFragment.getSelectedDate());
                com.bumptech.glide.e_2.P(bundle, datePickerDialogFragment, "DATE_PICKER_REQUEST");
                datePickerDialogFragment.dismiss();
                return;
        }
    }
}
