package app.openroom2

import app.binding.CustomPickerOneTimeBinding

/**
 * Binding factory that CustomPickerOneTimeFragment passes to its viewBinding delegate.
 */
internal val CustomPickerOneTimeBindFunction = CustomPickerOneTimeBinding::bind
