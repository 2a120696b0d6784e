package scheduler

import alarm2.AlarmTutorialBindingFunction
import alarm2.AlarmTutorialDialog
import android.content.Context
import app.alarm.AlarmScheduler
import jp.co.calsazo.brabebex.model.AlarmDTO

/**
 * Sets the alarm of the alarm tutorial to the time turned on the dialog's wheels: the alarm is
 * saved switched on at the backend and scheduled with AlarmManager.
 */
class AlarmHelper(private val dialog: AlarmTutorialDialog) {

    private val scheduler = AlarmScheduler(dialog)

    fun setAlarm(context: Context, alarm: AlarmDTO) {
        val wheels = AlarmTutorialBindingFunction(dialog.requireView())
        // Zero-padded as the alarm list reads it, e.g. 7 and 5 become "07:05".
        alarm.time = "%02d:%02d".format(wheels.hourWheel.value, wheels.minuteWheel.value)
        alarm.isEnabled = 1
        scheduler.saveAlarm(alarm) {}
        AlarmScheduler.scheduleAlarm(context, alarm)
    }
}
