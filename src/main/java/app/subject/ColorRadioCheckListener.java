/*
 * Makes the two color radio rows of AddSubjectDialog act as one group: a check in one row clears
 * the other row and records the checked id as the dialog's selectedColorId. Kind 0 clears row 2
 * and any other kind clears row 1.
 */
package app.subject;

import android.widget.RadioGroup;

import app.binding.SubjectEditBinding;
import q7.Intrinsics;
import kotlin.reflect.KProperty;

public final class ColorRadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final AddSubjectDialog fragment;
    public final SubjectEditBinding binding;
    public final int action;

    public ColorRadioCheckListener(final AddSubjectDialog addSubjectDialog, final SubjectEditBinding subjectEditBinding, final int kind) {
        this.action = kind;
        this.fragment = addSubjectDialog;
        this.binding = subjectEditBinding;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup radioGroup, final int n) {
        final int action = this.action;
        final SubjectEditBinding binding = this.binding;
        final AddSubjectDialog fragment = this.fragment;
        switch (action) {
            // Example: checking radio_color_3 under kind 0 stores its id in selectedColorId and
            // clears row 2, and the callback fired by that clear is skipped.
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                // Only one of the two color rows may hold a checked button
                if (n != -1 && fragment.isEditMode) {
                    // isEditMode is lowered before clearCheck so that the callback the cleared row
                    // fires, with n == -1, does nothing. The assignment after the if raises it
                    // again on every path, including when n is -1.
                    fragment.isEditMode = false;
                    binding.rdgColorRow2.clearCheck();
                    fragment.selectedColorId = n;
                }
                fragment.isEditMode = true;
                break;

            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                if (n != -1 && fragment.isEditMode) {
                    fragment.isEditMode = false;
                    binding.rdgColorRow1.clearCheck();
                    fragment.selectedColorId = n;
                }
                fragment.isEditMode = true;
                break;
        }
    }
}
