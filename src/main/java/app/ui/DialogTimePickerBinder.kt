package app.ui

import android.view.View

import jp.co.calsazo.brabebex.databinding.DialogTimePickerBinding

/**
 * Wraps the generated bind so it can be passed where a (View) -> binding function is expected.
 */
object DialogTimePickerBinder : (View) -> DialogTimePickerBinding {
    override fun invoke(view: View): DialogTimePickerBinding {
        return DialogTimePickerBinding.bind(view)
    }
}
