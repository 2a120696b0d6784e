/*
 * Finds and keeps the views of a weekday-and-time picker screen: hour and minute number pickers,
 * seven weekday check boxes, a label and a nested toolbar binding. The static bind method looks up
 * each child by id inside the given root, which must be a LinearLayout. It either returns a filled
 * binding or throws an exception that names the first id it could not find. Callers inflate the
 * layout, call bind on its root and then read the public fields; getRoot returns that same root.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shawnlin.numberpicker.NumberPicker;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.benesse.brabebex.R;

public final class DayPickerBinding implements ViewBinding {
    public final CheckBox fridayBox;
    public final NumberPicker hourPicker;
    public final CheckBox mondayBox;
    public final NumberPicker minutePicker;
    public final CheckBox saturdayBox;
    public final CheckBox sundayBox;
    public final LinearLayout root;
    public final CheckBox thursdayBox;
    public final UserFollowBinding toolbar;
    public final CheckBox tuesdayBox;
    public final TextView titleView;
    public final CheckBox wednesdayBox;

    /**
     * Check boxes are taken in the order Friday, Monday, Saturday, Sunday, Thursday, Tuesday,
     * Wednesday, not calendar order, so code that builds this directly must pass them in that
     * sequence.
     */
    public DayPickerBinding(LinearLayout linearLayout, TextView textView, NumberPicker numberPicker, NumberPicker numberPicker2, UserFollowBinding userFollowBinding, CheckBox checkBox, CheckBox checkBox2, CheckBox checkBox3, CheckBox checkBox4, CheckBox checkBox5, CheckBox checkBox6, CheckBox checkBox7) {
        this.root = linearLayout;
        this.titleView = textView;
        this.hourPicker = numberPicker;
        this.minutePicker = numberPicker2;
        this.toolbar = userFollowBinding;
        this.fridayBox = checkBox;
        this.mondayBox = checkBox2;
        this.saturdayBox = checkBox3;
        this.sundayBox = checkBox4;
        this.thursdayBox = checkBox5;
        this.tuesdayBox = checkBox6;
        this.wednesdayBox = checkBox7;
    }

    public static DayPickerBinding bind(View view) {
        // i always holds the id of the lookup about to run, so when a lookup returns null, the
        // exception at the bottom names exactly that id.
        int i = R.id.btnSetTimeCast;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.btnSetTimeCast);
        if (textView != null) {
            // The root is cast only after the first child is found, so a root that is not a
            // LinearLayout throws ClassCastException here rather than the missing-view error.
            LinearLayout linearLayout = (LinearLayout) view;
            i = R.id.pickerContainer;
            // The picker container and the relative layout below are only checked for presence and
            // are not stored, but if either is absent, binding still stops.
            if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.pickerContainer)) != null) {
                i = R.id.pickerHour;
                NumberPicker numberPicker = (NumberPicker) ViewBindings.findChildViewById(view, R.id.pickerHour);
                if (numberPicker != null) {
                    i = R.id.pickerMinus;
                    NumberPicker numberPicker2 = (NumberPicker) ViewBindings.findChildViewById(view, R.id.pickerMinus);
                    if (numberPicker2 != null) {
                        i = R.id.pickers;
                        if (((RelativeLayout) ViewBindings.findChildViewById(view, R.id.pickers)) != null) {
                            i = R.id.toolbar;
                            View findChildViewById = ViewBindings.findChildViewById(view, R.id.toolbar);
                            if (findChildViewById != null) {
                                // The toolbar child is wrapped through UserFollowBinding.bind
                                // before any check box is looked up, so that nested binding is
                                // built even on runs that later fail.
                                UserFollowBinding userFollowBinding = UserFollowBinding.bind(findChildViewById);
                                i = R.id.tvFriday;
                                CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.tvFriday);
                                if (checkBox != null) {
                                    i = R.id.tvMonday;
                                    CheckBox checkBox2 = (CheckBox) ViewBindings.findChildViewById(view, R.id.tvMonday);
                                    if (checkBox2 != null) {
                                        i = R.id.tvSaturday;
                                        CheckBox checkBox3 = (CheckBox) ViewBindings.findChildViewById(view, R.id.tvSaturday);
                                        if (checkBox3 != null) {
                                            i = R.id.tvSunday;
                                            CheckBox checkBox4 = (CheckBox) ViewBindings.findChildViewById(view, R.id.tvSunday);
                                            if (checkBox4 != null) {
                                                i = R.id.tvThursday;
                                                CheckBox checkBox5 = (CheckBox) ViewBindings.findChildViewById(view, R.id.tvThursday);
                                                if (checkBox5 != null) {
                                                    i = R.id.tvTuesday;
                                                    CheckBox checkBox6 = (CheckBox) ViewBindings.findChildViewById(view, R.id.tvTuesday);
                                                    if (checkBox6 != null) {
                                                        i = R.id.tvWednesday;
                                                        CheckBox checkBox7 = (CheckBox) ViewBindings.findChildViewById(view, R.id.tvWednesday);
                                                        if (checkBox7 != null) {
                                                            return new DayPickerBinding(linearLayout, textView, numberPicker, numberPicker2, userFollowBinding, checkBox, checkBox2, checkBox3, checkBox4, checkBox5, checkBox6, checkBox7);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, with tvSunday absent, i was last
        // set to R.id.tvSunday, so the message is the missing-view text followed by the full
        // resource name of tvSunday. Any later missing boxes go unreported.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
