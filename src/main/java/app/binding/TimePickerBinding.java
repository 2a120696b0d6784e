/*
 * Binds a date-and-time picker screen under a LinearLayout root: a label, the picker widget, a
 * selected-time text view and a nested toolbar binding. bind checks each child in a fixed order
 * and either returns the binding or throws an exception naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.benesse.brabebex.R;

public final class TimePickerBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView selectedTimeView;
    public final UserFollowBinding toolbar;
    public final SingleDateAndTimePicker timePicker;
    public final TextView titleView;

    public TimePickerBinding(LinearLayout linearLayout, TextView textView, SingleDateAndTimePicker singleDateAndTimePicker, UserFollowBinding userFollowBinding, TextView textView2) {
        this.root = linearLayout;
        this.titleView = textView;
        this.timePicker = singleDateAndTimePicker;
        this.toolbar = userFollowBinding;
        this.selectedTimeView = textView2;
    }

    public static TimePickerBinding bind(View view) {
        int i = R.id.btnSetTimeCast;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.btnSetTimeCast);
        if (textView != null) {
            // The root is cast only after the first child is found, so a root that is not a
            // LinearLayout but does contain that child throws ClassCastException instead.
            LinearLayout linearLayout = (LinearLayout) view;
            i = R.id.single_day_picker;
            SingleDateAndTimePicker singleDateAndTimePicker = (SingleDateAndTimePicker) ViewBindings.findChildViewById(view, R.id.single_day_picker);
            if (singleDateAndTimePicker != null) {
                i = R.id.toolbar;
                View findChildViewById = ViewBindings.findChildViewById(view, R.id.toolbar);
                if (findChildViewById != null) {
                    // The toolbar view is wrapped by UserFollowBinding.bind before tvTimeSelected
                    // is looked up.
                    UserFollowBinding userFollowBinding = UserFollowBinding.bind(findChildViewById);
                    i = R.id.tvTimeSelected;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTimeSelected);
                    if (textView2 != null) {
                        return new TimePickerBinding(linearLayout, textView, singleDateAndTimePicker, userFollowBinding, textView2);
                    }
                }
            }
        }
        // For example, with tvTimeSelected absent, i was last set to its id, so the message ends
        // with that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
