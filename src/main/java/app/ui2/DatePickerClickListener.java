/*
 * Click handler for the date-time picker dialog, with kind choosing the role. Kind 0 only
 * dismisses. Any other value puts the picked date into a bundle, hands it with the dialog to a
 * helper, and dismisses.
 */
package app.ui2;

import android.os.Bundle;
import android.view.View;

import checks.NullChecks;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DatePickerClickListener implements View.OnClickListener {
	public final int kind;
	public final DateTimePickerDialog owner;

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
				final Date date = owner.getBinding().pickerDate.getDate();
				NullChecks.checkExpression(date, "binding.pickerDate.date");
				final DateFormat instance = new SimpleDateFormat("yyyy\u5e74M\u6708d\u65e5 (EEE) HH:mm", Locale.JAPAN);
				instance.setTimeZone(TimeZone.getTimeZone("GMT+09"));
				final String format = instance.format(date);
				NullChecks.checkExpression(format, "dateFormat.format(this)");
				final Bundle bundle = new Bundle();
				// The picked instant is stored as epoch milliseconds under "datetime", read again
				// from the picker, and handed over under the request key DATE_PICKER_REQUEST.
				bundle.putLong("datetime", owner.getBinding().pickerDate.getDate().getTime());
				com.bumptech.glide.e_2.P(bundle, owner, "DATE_PICKER_REQUEST");
				owner.dismiss();
				return;
			}
		}
	}

	public DatePickerClickListener(final DateTimePickerDialog owner, int n) {
		this.kind = n;
		this.owner = owner;
	}
}
