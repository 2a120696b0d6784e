package app.subject

import android.view.View
import app.binding.SubjectEditBinding

/**
 * Used for binding [View] into [SubjectEditBinding]
 */
internal object NewSubjectBinder : (View) -> SubjectEditBinding {
    /**
     * Stateless binder handed to viewBinding by EditSubjectDialog.
     */
    override fun invoke(view: View) = SubjectEditBinding.bind(view)
}
