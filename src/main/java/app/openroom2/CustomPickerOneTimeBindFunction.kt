/*
 * Holds TimePickerBinding's bind function as a value for viewBinding delegates.
 */
package app.openroom2

import app.binding.TimePickerBinding

internal val CustomPickerOneTimeBindFunction = TimePickerBinding::bind
