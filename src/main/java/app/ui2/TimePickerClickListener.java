/*
 * Click handler for the time picker. Kind 0 dismisses. Any other kind reads the hour and minute
 * pickers, hands them over in a bundle, dismisses, and then notifies the dialog's listener.
 */
package app.ui2;

import android.os.Bundle;
import android.view.View;

import checks.NullChecks;

public final class TimePickerClickListener implements View.OnClickListener {
	public final int kind;
	public final TimePickerDialog owner;

	@Override
	public final void onClick(final View view) {
		switch (kind) {
			case 0: {

				NullChecks.checkParameter(owner, "this$0");
				owner.dismiss();

				return;
			}
			default: {

				NullChecks.checkParameter(owner, "this$0");
				final int value = owner.getBinding().hourPicker.getValue();
				final int value2 = owner.getBinding().minutePicker.getValue();
				final Bundle bundle = new Bundle();
				bundle.putInt("hours", value);
				bundle.putInt("minutes", value2);
				// This goes out under DATE_PICKER_REQUEST, the key the date picker also uses; the
				// two results differ only by their bundle keys, "hours"/"minutes" here and
				// "datetime" there.
				com.bumptech.glide.e_2.P(bundle, owner, "DATE_PICKER_REQUEST");
				owner.dismiss();
				// The listener gets the values read before dismissal, as an (hour, minute) pair;
				// if no listener is set, this step is skipped.
				final TimePickerListener listener = owner.getListener();
				if (listener != null) {
					listener.onTimePicked(new kotlin.Pair<>(value, value2));
				}
				return;
			}
		}
	}

	public TimePickerClickListener(final TimePickerDialog owner, int n) {
		this.kind = n;
		this.owner = owner;
	}
}
