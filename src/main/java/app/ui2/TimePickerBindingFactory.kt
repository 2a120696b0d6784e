/*
 * Turns a view into a DialogBinding by handing it to DialogBinding.bind.
 */
package app.ui2

import android.view.View
import app.binding.DialogBinding

internal object TimePickerBindingFactory : (View) -> DialogBinding {
    override fun invoke(view: View): DialogBinding {
        return DialogBinding.bind(view)
    }
}
