/*
 * Keeps the date picker fragment's selected date in step with the picker: each change writes one
 * day as both the start and the end date and sets a display label converted from the dotted date
 * string.
 */
package app.ranking;

import android.widget.DatePicker;

public final class DateChangedListener implements DatePicker.OnDateChangedListener {
    public final DatePickerDialogFragment owner;

    public DateChangedListener(DatePickerDialogFragment datePickerDialogFragment) {
        this.owner = datePickerDialogFragment;
    }

    @Override // android.widget.DatePicker.OnDateChangedListener
    public final void onDateChanged(DatePicker datePicker, int year, int month, int day) {
        DatePickerDialogFragment fragment = this.owner;
        // DatePicker months are zero-based
        String date = year + "." + (month + 1) + "." + day;
        // Using the same string for start and end makes the selection a single-day range.
        fragment.getSelectedDate().setStartDate(date);
        fragment.getSelectedDate().setEndDate(date);
        fragment.getSelectedDate().setLabel(q7.b_2.E(date, "yyyy.MM.dd", "yyyy\u5e74M\u6708d\u65e5"));
    }
}
