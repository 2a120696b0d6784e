package app.ui2

import android.os.Bundle
import java.util.Date

/**
 * Result of the date-and-time picker: the chosen instant in epoch milliseconds under
 * AppConst.REQUEST_SELECTED_DATE_MILLIS and DATE_PICKER_REQUEST, or "cancelled" = true.
 */
class DateApiMapper : DialogResultMapper {
    override val requestKey: String = "DATE_PICKER_REQUEST"

    override fun toBundle(value: Any?): Bundle = Bundle().apply {
        val date = value as Date?
        if (date == null) {
            putBoolean("cancelled", true)
        } else {
            putLong(AppConst.REQUEST_SELECTED_DATE_MILLIS, date.time)
        }
    }
}
