package app.subject

import android.view.View
import jp.co.calsazo.brabebex.databinding.DialogNewSubjectBinding

/**
 * Used for binding [View] into [DialogNewSubjectBinding]
 */
internal object NewSubjectBinder : (View) -> DialogNewSubjectBinding {
    /**
     * Stateless binder handed to viewBinding by EditSubjectDialog.
     */
    override fun invoke(view: View) = DialogNewSubjectBinding.bind(view)
}
