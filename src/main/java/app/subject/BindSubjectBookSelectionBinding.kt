/*
 * Forwards to the binding class's own bind, so that class does the view lookups for the selection
 * layout and reports any missing view.
 */
package app.subject

import android.view.View
import jp.co.calsazo.brabebex.databinding.FragmentSubjectAndFenviNexSelectionBinding

/**
 * Binds a view to [FragmentSubjectAndFenviNexSelectionBinding].
 */
object BindSubjectBookSelectionBinding {
    fun bind(view: View): FragmentSubjectAndFenviNexSelectionBinding = FragmentSubjectAndFenviNexSelectionBinding.bind(view)
}
