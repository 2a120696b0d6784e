package app.ui2

/** Hears the time chosen in the time picker: hours and minutes, or null when it was cancelled. */
fun interface TimePickerListener {
    fun onTimePicked(time: Pair<Int, Int>?)
}
