package app.subject

import android.view.View
import jp.co.calsazo.brabebex.databinding.DialogNewSubjectBinding

/**
 * Used for binding [View] into [DialogNewSubjectBinding]
 */
internal object NewSubjectViewBinder : (View) -> DialogNewSubjectBinding {
    /**
     * Stateless binder handed to viewBinding by AddSubjectDialog.
     */
    override fun invoke(view: View) = DialogNewSubjectBinding.bind(view)
}
