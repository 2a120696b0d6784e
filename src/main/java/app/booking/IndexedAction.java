/*
 * Forwards date changes from a SingleDateAndTimePicker to the fragment given at construction,
 * choosing the action by position.
 */
package app.booking;

import app.openroom2.CustomPickerOneTimeFragment;
import app.ui2.BaseFragment;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

import java.util.Date;

public final class IndexedAction implements SingleDateAndTimePicker.OnDateChangedListener {
    public final int position;
    public final BaseFragment target;

    public IndexedAction(BaseFragment baseFragment, int i10) {
        this.position = i10;
        this.target = baseFragment;
    }

    /**
     * Position 1: the one-time booking picker of CustomPickerOneTimeFragment moved to date.
     */
    @Override
    public void onDateChanged(String displayed, Date date) {
        // Only position 1 acts, casting the target to CustomPickerOneTimeFragment and handing it
        // the new date; other positions ignore the change.
        if (position == 1) {
            ((CustomPickerOneTimeFragment) target).showSelectedDate(date);
        }
    }
}
