package app.subjects;

import androidx.fragment.app.DialogFragment;

/**
 * The owner of a subject dialog's API requests (add, edit, delete a custom subject): ApiUtils
 * keeps each request under this helper, and its SubjectCallback reports back to the dialog.
 */
public final class SubjectHelper {
    public final DialogFragment dialog;

    public SubjectHelper(DialogFragment dialog) {
        this.dialog = dialog;
    }
}
