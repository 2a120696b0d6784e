package app.subjects;

import android.os.Bundle;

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

    /**
     * Handles an "editSubject" result from EditSubjectDialog on the subjects dialog: a deleted
     * subject leaves its list, and an emptied list or any other result closes the dialog, whose
     * dismissal tells its parent to reload the subjects.
     */
    public final void requestActivityToUpdateSubjects(String requestKey, Bundle result) {
        new app.ui2.ResultCallback(dialog, 15).invoke(requestKey, result);
    }
}
