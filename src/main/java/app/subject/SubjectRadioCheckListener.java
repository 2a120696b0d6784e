/*
 * Serves two forms by kind. Kinds 0 and 1 make the two color rows of EditSubjectDialog act as one
 * group, and any other kind resets the school entry of SchoolNameSettingFragment. The fragment and
 * binding are cast per kind, so a mismatched pairing throws ClassCastException.
 */
package app.subject;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import app.binding.RadioFormBinding;
import app.binding.SubjectEditBinding;
import app.common.AppHelper;
import app.observable.AppUtils;
import app.publicprofile.SchoolNameSettingFragment;
import q7.Intrinsics;

public final class SubjectRadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final e2.a_2 binding;
    public final int action;
    public final Fragment fragment;

    public SubjectRadioCheckListener(final Fragment fragment, final e2.a_2 viewBinding, final int kind) {
        this.action = kind;
        this.fragment = fragment;
        this.binding = viewBinding;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup radioGroup, final int checkedId) {
        final int action = this.action;
        final e2.a_2 viewBinding = this.binding;
        final Fragment fragment = this.fragment;
        switch (action) {
            default:

                // On any check change the typed message is cleared, selectedSchoolId becomes -1
                // and the toast goes GONE (8), all before updateConfirmButton runs.
                Intrinsics.checkNotNullParameter((SchoolNameSettingFragment) fragment, "this$0");
                Intrinsics.checkNotNullParameter((RadioFormBinding) viewBinding, "$this_with");
                ((RadioFormBinding) viewBinding).editTextMessage.getText().clear();
                ((SchoolNameSettingFragment) fragment).selectedSchoolId = -1;
                ((RadioFormBinding) viewBinding).tvToastMessage.setVisibility(8);
                ((SchoolNameSettingFragment) fragment).updateConfirmButton();
                break;

            case 0:

                EditSubjectDialog subjectDialog = (EditSubjectDialog) fragment;
                SubjectEditBinding binding = (SubjectEditBinding) viewBinding;
                Intrinsics.checkNotNullParameter(subjectDialog, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                // Only one of the two color rows may hold a checked button
                if (checkedId != -1 && subjectDialog.isEditMode) {
                    // isEditMode is lowered before clearCheck so the -1 callback from the cleared
                    // row does nothing; it is raised again after the if on every path.
                    subjectDialog.isEditMode = false;
                    binding.rdgColorRow2.clearCheck();
                    subjectDialog.selectedColorId = checkedId;
                }
                subjectDialog.isEditMode = true;
                break;

            case 1:

                EditSubjectDialog subjectDialog2 = (EditSubjectDialog) fragment;
                SubjectEditBinding binding2 = (SubjectEditBinding) viewBinding;
                Intrinsics.checkNotNullParameter(subjectDialog2, "this$0");
                Intrinsics.checkNotNullParameter(binding2, "$this_with");
                // Mirror of kind 0: a check here clears row 1 and stores the checked id, such as
                // radio_color_7's, as selectedColorId.
                if (checkedId != -1 && subjectDialog2.isEditMode) {
                    subjectDialog2.isEditMode = false;
                    binding2.rdgColorRow1.clearCheck();
                    subjectDialog2.selectedColorId = checkedId;
                }
                subjectDialog2.isEditMode = true;
                break;
        }
    }
}
