/*
 * Handles clicks on the school-year setting screen. Mode 0 opens a list picker of grade names and
 * routes the choice to GradeSelectListener, which stores both the name and its matching ID. Any
 * other mode saves the chosen level into the public account. In update mode it then updates the
 * account through the presenter; otherwise it moves to the next screen.
 */
package app.publicprofile;

import android.os.Bundle;
import android.view.View;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.model.PublicAccountDTO;

import app.common.AppHelper;
import app.ui2.ListPickerDialog;

import kotlin.jvm.internal.Intrinsics;

public final class GradeClickListener implements View.OnClickListener {
    public final PublicSchoolYearSettingFragment fragment;
    public final int mode;

    public GradeClickListener(PublicSchoolYearSettingFragment publicSchoolYearSettingFragment, int mode) {
        this.mode = mode;
        this.fragment = publicSchoolYearSettingFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        PublicSchoolYearSettingFragment publicSchoolYearSettingFragment = this.fragment;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(publicSchoolYearSettingFragment, "this$0");
                // The two resource arrays are read by the same index, so school_grade and
                // school_grade_id must have equal length and order.
                String[] stringArray = publicSchoolYearSettingFragment.getResources().getStringArray(R.array.school_grade);
                Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray(R.array.school_grade)");
                int[] intArray = publicSchoolYearSettingFragment.getResources().getIntArray(R.array.school_grade_id);
                Intrinsics.checkNotNullExpressionValue(intArray, "resources.getIntArray(R.array.school_grade_id)");
                // A picker already shown under this tag blocks a second one, so a quick double tap
                // opens only one dialog.
                if (publicSchoolYearSettingFragment.getParentFragmentManager().findFragmentByTag(ListPickerDialog.class.getCanonicalName()) == null) {
                    Bundle bundle = new Bundle();
                    bundle.putStringArray("LIST_ITEM", stringArray);
                    bundle.putString("SELECTED_ITEM", publicSchoolYearSettingFragment.getBinding().tvSchoolYear.getText().toString());
                    ListPickerDialog listPickerDialog = new ListPickerDialog<>();
                    listPickerDialog.setArguments(bundle);
                    listPickerDialog.setListener(new GradeSelectListener(publicSchoolYearSettingFragment, stringArray, intArray));
                    listPickerDialog.show(publicSchoolYearSettingFragment.getParentFragmentManager(), ListPickerDialog.class.getCanonicalName());
                    return;
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(publicSchoolYearSettingFragment, "this$0");
                PublicAccountDTO publicAccountDTO = publicSchoolYearSettingFragment.getPublicAccountState();
                // scholasticLevel holds the ID set on each pick by GradeSelectListener, and it is
                // copied here whatever the update mode.
                publicAccountDTO.setScholastic(publicSchoolYearSettingFragment.scholasticLevel);
                // Update mode decides whether the account goes to the presenter or is carried to
                // showScreen without being sent.
                if (publicAccountDTO.getUpdateMode()) {
                    publicSchoolYearSettingFragment.getPresenter().updatePublicAccount(publicAccountDTO);
                    return;
                } else {
                    publicSchoolYearSettingFragment.showScreen(publicAccountDTO);
                    return;
                }
            }
        }
    }
}
