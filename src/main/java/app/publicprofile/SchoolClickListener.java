/*
 * Handles clicks on the school-name setting screen, with four actions chosen by mode. Mode 0 opens
 * a school picker fed from the fragment's school list. Mode 1 copies the form into the public
 * account and saves or updates it. Mode 2 saves the account as it stands or, in update mode,
 * pushes a follow-up fragment. Any other mode asks the user to confirm removing the school info.
 * All of them work on state held by SchoolNameSettingFragment.
 */
package app.publicprofile;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.model.PublicAccountDTO;

import app.common.AppHelper;
import app.dialog2.FragmentActionHandler;
import app.ui2.ListPickerDialog;

import kotlin.jvm.internal.Intrinsics;

public final class SchoolClickListener implements View.OnClickListener {
    public final SchoolNameSettingFragment fragment;
    public final int mode;

    public SchoolClickListener(SchoolNameSettingFragment schoolNameSettingFragment, int mode) {
        this.mode = mode;
        this.fragment = schoolNameSettingFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        SchoolNameSettingFragment schoolNameSettingFragment = this.fragment;
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(schoolNameSettingFragment, "this$0");
                // A picker already showing under this tag blocks another, so repeated taps open
                // only one dialog.
                if (schoolNameSettingFragment.getParentFragmentManager().findFragmentByTag(ListPickerDialog.class.getCanonicalName()) == null) {
                    Bundle bundle = new Bundle();
                    // schoolList is copied so that the bundle holds its own ArrayList; its items
                    // must be Parcelable.
                    bundle.putParcelableArrayList("LIST_ITEM_OBJECT", new ArrayList(schoolNameSettingFragment.schoolList));
                    bundle.putString("SELECTED_ITEM", schoolNameSettingFragment.getBinding().tvInquiryFirst.getText().toString());
                    ListPickerDialog listPickerDialog = new ListPickerDialog<>();
                    listPickerDialog.setArguments(bundle);
                    listPickerDialog.setListener(new PickerListener(schoolNameSettingFragment, 1));
                    listPickerDialog.show(schoolNameSettingFragment.getParentFragmentManager(), ListPickerDialog.class.getCanonicalName());
                    return;
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(schoolNameSettingFragment, "this$0");
                PublicAccountDTO publicAccount = schoolNameSettingFragment.getMPublicAccount();
                // The type is 10 when radioColor10 is not checked and 6 when it is. Likewise, the
                // public flag is 1 only if radioColor3 is checked.
                publicAccount.setSchoolType(!schoolNameSettingFragment.getBinding().radioColor10.isChecked() ? 10 : 6);
                publicAccount.setSchoolName(schoolNameSettingFragment.getBinding().editTextMessage.getText().toString());
                // selectedSchoolId is -1 when the name was typed rather than picked, since
                // SchoolNameWatcher resets it on every edit.
                publicAccount.setSchoolId(schoolNameSettingFragment.selectedSchoolId);
                publicAccount.setPublic(schoolNameSettingFragment.getBinding().radioColor3.isChecked() ? 1 : 0);
                if (publicAccount.getUpdateMode()) {
                    schoolNameSettingFragment.getPublicAccountPresenter().updatePublicAccount(publicAccount);
                    return;
                } else {
                    // The flag is set before saveAccount is called, so it is already true when
                    // that call runs.
                    schoolNameSettingFragment.isFromBadgeSelection = true;
                    schoolNameSettingFragment.getPublicAccountPresenter().saveAccount(publicAccount);
                    return;
                }
            }
            case 2: {
                Intrinsics.checkNotNullParameter(schoolNameSettingFragment, "this$0");
                PublicAccountDTO publicAccount = schoolNameSettingFragment.getMPublicAccount();
                if (!publicAccount.getUpdateMode()) {
                    schoolNameSettingFragment.getPublicAccountPresenter().saveAccount(publicAccount);
                    return;
                }
                AppHelper profileHelper = AppHelper.defaultHelper;
                PublicAccountDTO updatedAccount = schoolNameSettingFragment.getMPublicAccount();
                profileHelper.getClass();
                // In update mode nothing is saved here; instead, the request built from the
                // account is pushed as a new fragment.
                schoolNameSettingFragment.pushFragment(AppHelper.createPublicAccountRequest(updatedAccount, true), true);
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(schoolNameSettingFragment, "this$0");
                Context context = schoolNameSettingFragment.getContext();
                // getContext() is null when the fragment is not attached, and then the click does
                // nothing.
                if (context != null) {
                    AppHelper defaultHelper = AppHelper.defaultHelper;
                    String string = schoolNameSettingFragment.getString(R.string.text_confirm_remove_school_info);
                    FragmentActionHandler fragmentActionHandler = new FragmentActionHandler(schoolNameSettingFragment, 6);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.text_…nfirm_remove_school_info)");
                    // The dialog is given FragmentActionHandler with code 6 as its handler and
                    // uses the OK and Cancel labels.
                    AppHelper.showConfirmDialog(defaultHelper, context, R.string.label_action_ok, string, false, fragmentActionHandler, false, R.color.rgb_255_0_0, false, R.string.label_action_cancel, null, 680);
                    return;
                }
                return;
            }
        }
    }
}
