package fenvinex.ui;

import android.view.View;

import androidx.lifecycle.o0_2;

import app.observable.AppUtils;
import app.subject.SubjectPickerFragment;
import app.fenvinex.CategoryPresenter;
import app.ui2.ResultCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Action 0 uploads the official fenvinex under the chosen subject; any other value opens the
 * subject picker.
 */
public final class ListActionClickListener implements View.OnClickListener {
    public final int action;
    public final EditOfficialFenvinexFragment owner;

    public ListActionClickListener(EditOfficialFenvinexFragment editOfficialFenvinexFragment, int i) {
        this.action = i;
        this.owner = editOfficialFenvinexFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        EditOfficialFenvinexFragment editOfficialFenvinexFragment = this.owner;
        switch (i) {
            case 0:
                EditOfficialFenvinexFragment.Companion.getClass();
                Intrinsics.checkNotNullParameter(editOfficialFenvinexFragment, "this$0");
                CategoryPresenter categoryPresenter = editOfficialFenvinexFragment.presenter;
                // The subject id goes out as the category id and the fenvinex id as the
                // curriculum id; swapping them would send the ids in the wrong positions.
                int intValue = editOfficialFenvinexFragment.getSubjectId();
                int intValue2 = editOfficialFenvinexFragment.requireArguments().getInt("fenvinexId");
                o0_2 callback = new o0_2(editOfficialFenvinexFragment, 24);
                // The first two arguments are null, unlike an upload that carries content; the
                // outcome goes to the callback built just above.
                categoryPresenter.uploadContent(null, null, intValue, intValue2, 1, callback);
                return;
            default:
                EditOfficialFenvinexFragment.Companion.getClass();
                Intrinsics.checkNotNullParameter(editOfficialFenvinexFragment, "this$0");
                SubjectPickerFragment.Companion.getClass();
                // The reply comes back under "SUBJECT_PICKER_REQUEST" and is handled by the result
                // callback created here.
                editOfficialFenvinexFragment.pushFragmentForResult(AppUtils.createSizedTable(1, 1), editOfficialFenvinexFragment, "SUBJECT_PICKER_REQUEST", new ResultCallback(editOfficialFenvinexFragment, 17));
                return;
        }
    }
}
