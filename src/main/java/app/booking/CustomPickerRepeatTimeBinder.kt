package app.booking

import android.view.View

import databinding.CustomPickerRepeatTimeBinding

/**
 * Lets the generated bind call be used as a factory.
 */
object CustomPickerRepeatTimeBinder : (View) -> CustomPickerRepeatTimeBinding {

    override fun invoke(view: View): CustomPickerRepeatTimeBinding {
        return CustomPickerRepeatTimeBinding.bind(view)
    }
}
