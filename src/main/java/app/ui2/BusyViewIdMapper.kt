package app.ui2

import android.os.Bundle

/**
 * Result of the time picker: "hours" and "minutes" under TIME_PICKER_REQUEST for a chosen time
 * (a Pair of hours and minutes), "cancelled" = true when the picker was closed without one.
 */
class BusyViewIdMapper : DialogResultMapper {
    override val requestKey: String = "TIME_PICKER_REQUEST"

    override fun toBundle(value: Any?): Bundle = Bundle().apply {
        val time = value as Pair<*, *>?
        if (time == null) {
            putBoolean("cancelled", true)
        } else {
            putInt("hours", time.first as Int)
            putInt("minutes", time.second as Int)
        }
    }
}
