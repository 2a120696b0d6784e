/*
 * Adapts DayPickerBinding.bind into a (View) -> DayPickerBinding function value.
 */
package app.booking

import android.view.View

import app.binding.DayPickerBinding

object CustomPickerRepeatTimeBinder : (View) -> DayPickerBinding {

    override fun invoke(view: View): DayPickerBinding {
        return DayPickerBinding.bind(view)
    }
}
