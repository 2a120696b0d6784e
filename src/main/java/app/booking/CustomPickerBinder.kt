/*
 * Binds an existing view to a TimePickerBinding, used as a view-to-binding function.
 */
package app.booking

import android.view.View
import app.binding.TimePickerBinding

object CustomPickerBinder : (View) -> TimePickerBinding {
    override fun invoke(view: View): TimePickerBinding {
        return TimePickerBinding.bind(view)
    }
}
