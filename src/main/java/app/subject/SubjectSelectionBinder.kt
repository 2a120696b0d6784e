/*
 * Adapts the generated static bind to a function object, so both subject fragments can pass it to
 * their binding delegate.
 */
package app.subject

import android.view.View
import jp.co.calsazo.brabebex.databinding.FragmentSubjectAndFenviNexSelectionBinding

object SubjectSelectionBinder : (View) -> FragmentSubjectAndFenviNexSelectionBinding {
    override fun invoke(view: View): FragmentSubjectAndFenviNexSelectionBinding {
        return FragmentSubjectAndFenviNexSelectionBinding.bind(view)
    }
}
