/*
 * Keeps the subject edit form's save button enabled only while the watched text holds something
 * other than whitespace, checking after each edit.
 */
package app.subject;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import app.binding.SubjectEditBinding;
import kotlin.text.StringsKt;

public final class ButtonEnableWatcher implements TextWatcher {
    public final SubjectEditBinding binding;
    public final int action;

    public ButtonEnableWatcher(final SubjectEditBinding binding, final int kind) {
        this.action = kind;
        this.binding = binding;
    }

    /**
     * Both the kind 1 branch and every other kind set btSave the same way: enabled for "Math",
     * disabled for null, "" or "   ", since isBlank treats whitespace-only text as blank.
     */
    @Override
    public final void afterTextChanged(final Editable editable) {
        final int action;
        action = this.action;
        final SubjectEditBinding binding = this.binding;
        // Starts false, so only a non-null, non-blank value flips it before setEnabled runs.
        boolean b2 = false;
        switch (action) {
            default:
                final Button saveButton = binding.btSave;
                if (!(editable == null || StringsKt.isBlank(editable))) {
                    b2 = true;
                }
                saveButton.setEnabled(b2);
                break;

            case 1:
                final Button saveButton2 = binding.btSave;
                if (!(editable == null || StringsKt.isBlank(editable))) {
                    b2 = true;
                }
                saveButton2.setEnabled(b2);
                break;
        }
    }

    /**
     * The before-change and on-change callbacks stay empty; the decision is made only once the
     * text has settled, in afterTextChanged.
     */
    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }
}
