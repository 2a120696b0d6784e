/*
 * Binds an inflated view to DialogListItemPickerBinding, for use wherever a (View) -> binding
 * function is expected.
 */
package app.ui2

import android.view.View
import jp.co.calsazo.brabebex.databinding.DialogListItemPickerBinding

object ListItemPickerBinder : (View) -> DialogListItemPickerBinding {

    override fun invoke(view: View): DialogListItemPickerBinding =
        DialogListItemPickerBinding.bind(view)
}
