/*
 * Handles clicks in SubjectPickerFragment. Mode 0 shows a CustomSubjectsDialog filled with the
 * fragment's added categories and registers a SubjectDialogResultHandler in mode 1 under the key
 * customSubject. Any other mode finds the subject whose category id equals the fragment's subject
 * id and puts it in a bundle under BUNDLE_SUBJECT. It passes that bundle on with the
 * SUBJECT_PICKER_REQUEST key and then pops the back stack.
 */
package app.subject;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

import app.observable.AppUtils;
import jp.co.calsazo.brabebex.model.CategoryDTO;
import kotlin.jvm.internal.Intrinsics;

public final class SubjectPickClickListener implements View.OnClickListener {
    public final int $api;
    public final SubjectPickerFragment app;

    public SubjectPickClickListener(SubjectPickerFragment subjectPickerFragment, int i) {
        this.$api = i;
        this.app = subjectPickerFragment;
    }

    @Override
    public final void onClick(View view) {
        SubjectPickerFragment subjectPickerFragment = this.app;
        switch (this.$api) {
            case 0: {
                Intrinsics.checkNotNullParameter(subjectPickerFragment, "this$0");
                ArrayList categories = subjectPickerFragment.getAddedCategories();
                Intrinsics.checkNotNullParameter(categories, "subjects");
                CustomSubjectsDialog customSubjectsDialog = new CustomSubjectsDialog();
                customSubjectsDialog.setCustomSubjects(categories);
                // The dialog is shown on the parent fragment manager and tagged with its own
                // canonical class name.
                customSubjectsDialog.show(subjectPickerFragment.getParentFragmentManager(), CustomSubjectsDialog.class.getCanonicalName());
                com.bumptech.glide.e_2.Q(customSubjectsDialog, "customSubject", new SubjectDialogResultHandler(subjectPickerFragment, 1));
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(subjectPickerFragment, "this$0");
                Bundle bundle = new Bundle();
                Iterator it = subjectPickerFragment.getSubjectItems().iterator();
                // Stays null when no subject matches, and BUNDLE_SUBJECT then holds null; if ids
                // repeat, the first match wins.
                Object next = null;
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next2 = it.next();
                    if (((CategoryDTO) next2).getCategoryId() == subjectPickerFragment.getSubjectId()) {
                        next = next2;
                        break;
                    }
                }
                bundle.putParcelable("BUNDLE_SUBJECT", (CategoryDTO) next);
                com.bumptech.glide.e_2.P(bundle, subjectPickerFragment, "SUBJECT_PICKER_REQUEST");
                // The bundle is handed off before popping, so the result is in place when the
                // previous screen returns.
                subjectPickerFragment.getParentFragmentManager().popBackStack();
                return;
            }
        }
    }
}
