/*
 * Adapts DialogBinding.bind to the function form that viewBinding takes.
 */
package app.ui

import android.view.View

import app.binding.DialogBinding

object DialogTimePickerBinder : (View) -> DialogBinding {
    override fun invoke(view: View): DialogBinding {
        return DialogBinding.bind(view)
    }
}
