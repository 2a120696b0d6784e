package app.openroom2

import app.binding.CustomPickerRepeatTimeBinding

/**
 * Binding factory for the repeat-time picker layout, kept as a function reference.
 */
internal val CustomPickerRepeatTimeBindFunction = CustomPickerRepeatTimeBinding::bind
