/*
 * Binds an inflated view to DialogTimeDatePickerBinding; DateTimePickerDialog passes it to
 * viewBinding.
 */
package app.ui2

import android.view.View
import jp.co.calsazo.brabebex.databinding.DialogTimeDatePickerBinding

object TimeDatePickerBinder : (View) -> DialogTimeDatePickerBinding {

    override fun invoke(view: View): DialogTimeDatePickerBinding =
        DialogTimeDatePickerBinding.bind(view)
}
