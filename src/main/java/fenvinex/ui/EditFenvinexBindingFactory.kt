package fenvinex.ui

import android.view.View
import app.binding.FragmentEditOfficialFenvinexBinding

object EditFenvinexBindingFactory : (View) -> FragmentEditOfficialFenvinexBinding {
    /**
     * Binds a view that already exists from fragment_edit_official_fenvinex. It does not inflate
     * one.
     */
    override fun invoke(view: View): FragmentEditOfficialFenvinexBinding {
        return FragmentEditOfficialFenvinexBinding.bind(view)
    }
}
