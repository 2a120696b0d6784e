package app.picker

import android.widget.TextView
import app.ui.AddCastTimeFragment
import app.ui.UpdateCastTimeFragment
import app.ui2.BaseFragment
import app.ui2.TimeSetListener
import jp.co.benesse.brabebex.R
import java.util.concurrent.TimeUnit

/**
 * Receives the study time picked in the time picker: kind 0 for a new record (AddCastTimeFragment),
 * kind 1 for an edited one (UpdateCastTimeFragment). The time is kept in seconds and shown as
 * "h時間mm分".
 */
class PickerCallback(private val fragment: BaseFragment, private val kind: Int) : TimeSetListener {

    override fun onTimeSet(hour: Int, minute: Int) {
        val seconds = TimeUnit.HOURS.toSeconds(hour.toLong()) + TimeUnit.MINUTES.toSeconds(minute.toLong())
        when (kind) {
            0 -> {
                val add = fragment as AddCastTimeFragment
                add.selectedTimeCastId = seconds
                add.view?.findViewById<TextView>(R.id.tvStudyTime)?.text = "%d時間%02d分".format(hour, minute)
            }
            else -> {
                val update = fragment as UpdateCastTimeFragment
                update.bookTime = seconds
                update.updateTimeText()
            }
        }
    }
}
