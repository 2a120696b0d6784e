/*
 * Handles an alarm broadcast. It reads the time label, alarm id and user id from the intent and
 * drops the broadcast if the user id differs from the stored user. Otherwise it posts a
 * notification on the alarm channel that opens InitActivity, and then hands the alarm back to
 * AlarmScheduler so it fires again. The BaseView callbacks are empty.
 */
package jp.co.calsazo.brabebex.content.alarm

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.ui2.BaseView
import app.content.UserPrefs
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.init.InitActivity
import jp.co.calsazo.brabebex.model.AlarmDTO
import app.alarm.AlarmScheduler
import app.observable.AppUtils
import jp.co.calsazo.brabebex.content.log

class AlarmNotificationReceiver: BroadcastReceiver(), BaseView {

    override fun onReceive(context: Context, intent: Intent) {
        val timeSet = intent.getStringExtra("timeSet").orEmpty()
        // A missing id extra defaults to 0, so a broadcast without "userId" passes the check only
        // when the stored user's id is 0.
        val alarmId = intent.getIntExtra("alarmId", 0)
        val receiverUid = intent.getIntExtra("userId", 0)

        "Incoming alarm ${intent.extras}".log()

        val userPrefs = AppUtils.getHttpClientInstance()
        // The current user's id comes from the object returned above.
        val userId = userPrefs.getUser().userId
        // Alarm belongs to another user: stop processing the intent
        if (receiverUid != userId) return

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // An empty timeSet leaves only the fixed text.
        val notifyTitle = "${timeSet}になりました！今日もスタキャスを開いて学習しましょう！"

        val launcherIntent = Intent(context, InitActivity::class.java)
        // CLEAR_TOP finishes any activities above an existing InitActivity instead of stacking a
        // new one.
        launcherIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        launcherIntent.putExtra("push_type", "12")
        // Every alarm uses request code 0 and identical extras, so all alarm notifications share
        // one PendingIntent.
        val piLaunchMainActivity = PendingIntent.getActivity(
            context, 0, launcherIntent, PendingIntent.FLAG_IMMUTABLE
        )

        val notification =
            androidx.core.app.NotificationCompat.Builder(
                context,
                context.getString(R.string.alarm_notification_channel_id)
            )

        notification.setContentText(notifyTitle)
        val bigStyle = androidx.core.app.NotificationCompat.BigTextStyle()
        bigStyle.bigText(notifyTitle)
        notification.setStyle(bigStyle)
        notification.setNumber(1)

        notification.setSmallIcon(R.drawable.logo_brabebex)

        notification.setContentIntent(piLaunchMainActivity)

        notification.setAutoCancel(true)
        // Using alarmId as the notification id means a repeat of the same alarm replaces its old
        // notification, while different alarms appear side by side.
        notificationManager.notify(alarmId, notification.build())

        // Schedule the next alarm
        val alarmDTO = AlarmDTO(alarmId, timeSet, 1)

        AlarmScheduler.scheduleAlarm(context, alarmDTO)


    }

    /**
     * A broadcast receiver shows no UI, so the BaseView callbacks have no effect.
     */
    override fun onFinished() {
        // do nothing
    }

    override fun onError(t: Throwable) {
        // do nothing
    }

    override fun onFailure(t: Throwable) {
        // do nothing
    }

    override fun setLoading(loading: Boolean) {
        // do nothing
    }

    override fun showMessage(message: String, messageResId: Int?) {
        // do nothing
    }
}
