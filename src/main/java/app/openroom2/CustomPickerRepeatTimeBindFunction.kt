/*
 * Holds DayPickerBinding's bind function as a value for viewBinding delegates.
 */
package app.openroom2

import app.binding.DayPickerBinding

internal val CustomPickerRepeatTimeBindFunction = DayPickerBinding::bind
