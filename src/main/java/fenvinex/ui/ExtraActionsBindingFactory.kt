/*
 * Binds an already inflated dialog_details_book_extra_actions view to its binding class, without
 * inflating one.
 */
package fenvinex.ui

import android.view.View
import app.binding.DialogDetailsBookExtraActionsBinding

object ExtraActionsBindingFactory : (View) -> DialogDetailsBookExtraActionsBinding {
    override fun invoke(view: View): DialogDetailsBookExtraActionsBinding {
        return DialogDetailsBookExtraActionsBinding.bind(view)
    }
}
