/*
 * Fetches and saves alarms through the REST service, and registers or cancels the matching system
 * alarms. The instance methods subscribe service calls through ApiUtils with this object as owner.
 * Each passes a ResponseCallback tagged 0 for loading and 1 for saving. destroy disposes those
 * subscriptions, and finalize calls it. The static scheduleAlarm turns an "HH:mm" time into the
 * next future moment and registers a broadcast to AlarmNotificationReceiver, keyed by the alarm
 * id. cancelAlarm rebuilds an intent for the same receiver and request code, so the system matches
 * it to that broadcast.
 */
package app.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.api.ApiClient
import app.context.ApiUtils
import app.observable.AppUtils
import app.presenter.NavigationHost
import app.ui2.BaseView
import io.reactivex.disposables.CompositeDisposable
import jp.co.calsazo.brabebex.content.alarm.AlarmNotificationReceiver
import jp.co.calsazo.brabebex.model.AlarmDTO
import java.util.Calendar

class AlarmScheduler(@JvmField val view: BaseView) : NavigationHost {

    /**
     * Created on the first getState call and reused by later calls.
     */
    private val presenter = lazy { y7.a_2() }

    override fun getState(): y7.a_2 = presenter.value

    /**
     * The callback gets the alarm list from the service, typed as nullable; the request is tagged
     * 0 in ResponseCallback.
     */
    fun loadAlarms(callback: (List<AlarmDTO>?) -> Unit) {
        val d = ApiClient.serviceFactory
        ApiUtils.subscribe(this, AppUtils.getRestService().getAlarms(), ResponseCallback(this, callback, 0))
    }

    /**
     * Sends the whole alarm as the body, addressed by its id; the no-argument callback runs on the
     * response tagged 1.
     */
    fun saveAlarm(alarm: AlarmDTO, callback: () -> Unit) {
        val d = ApiClient.serviceFactory
        ApiUtils.subscribe(
            this,
            AppUtils.getRestService()
                .updateAlarm(alarm.id, alarm),
            ResponseCallback(this, callback, 1))
    }

    fun destroy() {
        ApiUtils.dispose(this)
    }

    /**
     * Runs when the garbage collector finalizes the object, so subscriptions not disposed earlier
     * are dropped then.
     */
    fun finalize() {
        destroy()
    }

    companion object {

        @JvmStatic
        fun scheduleAlarm(context: Context, alarm: AlarmDTO) {
            // time must be "HH:mm": a value without a colon throws IndexOutOfBoundsException, and
            // non-digits throw NumberFormatException.
            val parts = alarm.time.split(":")
            // Starts from now in the default time zone, so only hour, minute and second change;
            // the millisecond field keeps its current value.
            val cal = Calendar.getInstance()
            cal.set(Calendar.HOUR_OF_DAY, parts[0].toInt())
            cal.set(Calendar.MINUTE, parts[1].toInt())
            cal.set(Calendar.SECOND, 0)
            var timeInMillis = cal.timeInMillis
            // A time already past today, or less than a second away, fires tomorrow. At 08:30 with
            // "08:00", the target is 30 minutes ago, so one calendar day is added for 08:00 the next
            // day.
            if (timeInMillis < System.currentTimeMillis() + 1000) {
                // add a day
                cal.add(Calendar.DAY_OF_MONTH, 1)
                timeInMillis = cal.timeInMillis
            }
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

            val alarmIntent = Intent(context, AlarmNotificationReceiver::class.java)
            alarmIntent.putExtra("alarmId", alarm.id)
            alarmIntent.putExtra("timeSet", alarm.time)
            alarmIntent.putExtra("userId", AppUtils.getHttpClientInstance().getUser().userId)

            // The alarm id is the request code, so each alarm has its own PendingIntent.
            // FLAG_UPDATE_CURRENT replaces the extras of one already registered with that id.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                alarm.id,
                alarmIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // On Android 12 and later, without exact-alarm permission, the inexact call is used,
            // and the system may defer delivery. Both branches may fire during Doze.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent)
            } else {
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    timeInMillis,
                    pendingIntent
                )
            }
        }

        @JvmStatic
        fun cancelAlarm(context: Context, id: Int) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, AlarmNotificationReceiver::class.java)
            // No extras are needed: PendingIntent matching ignores extras, so the same receiver
            // and request code find the alarm that scheduleAlarm registered.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                id,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            alarmManager.cancel(pendingIntent)
        }
    }
}
