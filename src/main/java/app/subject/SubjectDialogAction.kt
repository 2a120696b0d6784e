package app.subject

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * Provide a click event listener for buttons on the [EditSubjectDialog].
 */
internal class SubjectDialogAction(private val kind:Int, private val dialog: EditSubjectDialog) : () -> Unit {
    override fun invoke() {
        // Kind 0 reports a deletion by putting the subject's categoryId under "deletedId". Every
        // other kind sends an empty bundle with no id.
        when (kind) {
            0 -> {
                dialog.dismiss()
                val b = bundleOf("deletedId" to dialog.subject.categoryId)
                //Send the id of deleted subject to [CustomSubjectsDialog]
                dialog.sendResult(b, "editSubject")
            }
            else -> {
                dialog.dismiss()
                //Send an empty result to [CustomSubjectsDialog]
                dialog.sendResult(Bundle(), "editSubject")
            }
        }
    }
}
