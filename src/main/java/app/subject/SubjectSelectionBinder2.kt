/*
 * Binds a root view to FragmentSubjectAndFenviNexSelectionBinding through its bind call, usable
 * wherever a (View) -> binding function is expected.
 */
package app.subject

import android.view.View
import jp.co.calsazo.brabebex.databinding.FragmentSubjectAndFenviNexSelectionBinding

/**
 * Used for binding [View] into [FragmentSubjectAndFenviNexSelectionBinding]
 */
internal object SubjectSelectionBinder2 : (View) -> FragmentSubjectAndFenviNexSelectionBinding {
    override fun invoke(view: View) = FragmentSubjectAndFenviNexSelectionBinding.bind(view)
}
