/*
 * Binds the views of a time dialog beneath a constraint layout root: a title, a label, hour and
 * minute number pickers, and cancel and submit buttons. bind looks up each child by id in a fixed
 * order and builds the binding only when all of them are present; otherwise it throws an exception
 * naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.shawnlin.numberpicker.NumberPicker;

import jp.co.benesse.brabebex.R;

public final class DialogBinding implements ViewBinding {
    public final Button cancelButton;
    public final NumberPicker hourPicker;
    public final TextView label1;
    public final NumberPicker minutePicker;
    public final ConstraintLayout root;
    public final Button submitButton;
    public final TextView title;

    public DialogBinding(ConstraintLayout constraintLayout, Button button, Button button2, NumberPicker numberPicker, TextView textView, NumberPicker numberPicker2, TextView textView2) {
        this.root = constraintLayout;
        this.cancelButton = button;
        this.submitButton = button2;
        this.hourPicker = numberPicker;
        this.label1 = textView;
        this.minutePicker = numberPicker2;
        this.title = textView2;
    }

    public static DialogBinding bind(View view) {
        // Each step stores the id it is about to look up in i before the call, which lets the
        // final throw report which child was absent.
        int i = R.id.btnCancel;
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnCancel);
        if (button != null) {
            i = R.id.btnSubmit;
            Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.btnSubmit);
            if (button2 != null) {
                i = R.id.hourWheel;
                NumberPicker numberPicker = (NumberPicker) ViewBindings.findChildViewById(view, R.id.hourWheel);
                if (numberPicker != null) {
                    i = R.id.label1;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.label1);
                    if (textView != null) {
                        i = R.id.label2;
                        // label2 must exist for binding to succeed, even though the binding keeps
                        // no field for it.
                        if (((TextView) ViewBindings.findChildViewById(view, R.id.label2)) != null) {
                            i = R.id.minuteWheel;
                            NumberPicker numberPicker2 = (NumberPicker) ViewBindings.findChildViewById(view, R.id.minuteWheel);
                            if (numberPicker2 != null) {
                                i = R.id.title;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                                if (textView2 != null) {
                                    // The root itself is cast to ConstraintLayout only here, after
                                    // every child has been found, so a root of another type fails
                                    // with ClassCastException at this point.
                                    return new DialogBinding((ConstraintLayout) view, button, button2, numberPicker, textView, numberPicker2, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if minuteWheel is missing, i equals R.id.minuteWheel and the message ends
        // with that id's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
