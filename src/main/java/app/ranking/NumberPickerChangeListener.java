/*
 * Turns a number picker value into the date picker fragment's selected entry by looking it up in
 * the fragment's items list. Both index branches do the same lookup, so the constructor index does
 * not change behavior.
 */
package app.ranking;

import jp.co.calsazo.brabebex.model.TimeUnitReportDTO;

import numberpicker.SessionListener;

public final class NumberPickerChangeListener implements SessionListener {
    public final int index;
    public final DatePickerDialogFragment owner;

    public NumberPickerChangeListener(DatePickerDialogFragment datePickerDialogFragment, int i) {
        this.index = i;
        this.owner = datePickerDialogFragment;
    }

    @Override // numberpicker.SessionListener
    public final void onValueChange(int newVal) {
        int index = this.index;
        DatePickerDialogFragment datePickerDialogFragment = this.owner;
        switch (index) {
            case 0: {
                // Picker values start at 1 while the list starts at 0, so value 1 selects items[0]
                // and value 3 selects items[2].
                TimeUnitReportDTO dto = (TimeUnitReportDTO) datePickerDialogFragment.items.get(newVal - 1);
                datePickerDialogFragment.setSelectedDate(dto);
                return;
            }
            default: {
                TimeUnitReportDTO dto = (TimeUnitReportDTO) datePickerDialogFragment.items.get(newVal - 1);
                datePickerDialogFragment.setSelectedDate(dto);
                return;
            }
        }
    }
}
