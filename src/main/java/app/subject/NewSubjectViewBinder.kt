package app.subject

import android.view.View
import app.binding.SubjectEditBinding

/**
 * Used for binding [View] into [SubjectEditBinding]
 */
internal object NewSubjectViewBinder : (View) -> SubjectEditBinding {
    /**
     * Stateless binder handed to viewBinding by AddSubjectDialog.
     */
    override fun invoke(view: View) = SubjectEditBinding.bind(view)
}
