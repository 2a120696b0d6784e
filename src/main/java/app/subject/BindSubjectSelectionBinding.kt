/*
 * Forwards to the binding class's own bind, so this screen and the book selection screen share one
 * layout binding.
 */
package app.subject

import android.view.View
import jp.co.calsazo.brabebex.databinding.FragmentSubjectAndFenviNexSelectionBinding

/**
 * Binds a view to [FragmentSubjectAndFenviNexSelectionBinding].
 */
object BindSubjectSelectionBinding {
    fun bind(view: View): FragmentSubjectAndFenviNexSelectionBinding = FragmentSubjectAndFenviNexSelectionBinding.bind(view)
}
