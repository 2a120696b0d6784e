/*
 * Runs a study stopwatch as a foreground service. Each intent's STOPWATCH_ACTION extra decides
 * what happens. START launches a Timer that runs a task built with this service every 1000 ms.
 * PAUSE cancels it. Other actions update subject time, toggle a break, reset cast duration, move
 * the ongoing notification in or out of the foreground, or broadcast the counters locally. The
 * counters are plain fields that the Timer thread and the main thread share without locking.
 */
package jp.co.calsazo.brabebex.content.base_study

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.evtetec.contentframe.LandsContentActivity
import java.util.Timer
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.content.log

@Suppress("DEPRECATION")
class StudyForegroundService : Service() {
    /**
     * Set in wall-clock milliseconds on each START.
     */
    @JvmField var startTime: Long = 0L
    @JvmField var timeElapsed: Long = 0L
    var running = false
    @JvmField var timer: Timer? = null
    @JvmField var studyTime: Long = 0L
    @JvmField var subjectTime: Long = 0L
    @JvmField var castDuration: Long = 0L
    @JvmField var matchDuration = 0L
    @JvmField var onBreak = false
    fun showForegroundNotification() {
        val notificationIntent = Intent(this, LandsContentActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        // FLAG_IMMUTABLE is required on Android 12 and later.
        val pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notificationChannelID = "StudyTimeCountingChannel"
        val content = androidx.core.app.NotificationCompat.Builder(
            this,
            notificationChannelID
        )


        content.setContentTitle("Studycastが動作しています。")

        content.setOngoing(true)

        content.setSmallIcon(R.drawable.logo_min)

        // Reposting the notification on MOVE_TO_FOREGROUND does not alert the user again.
        content.setOnlyAlertOnce(true)

        content.setContentIntent(pendingIntent)
        content.setAutoCancel(true)
        val notification = content.build()
        // Notification id 1 is reused, so each call replaces the previous notification.
        startForeground(1, notification)
    }
    override fun onDestroy() {
        // The timer is cancelled before the counters are cleared, so no tick runs on zeroed
        // values.
        timer?.cancel()
        running = false
        stopForeground(true)
        studyTime = 0L
        subjectTime = 0L
        castDuration = 0L
        timeElapsed = 0L
        super.onDestroy()
    }
    override fun onBind(intent: Intent?): IBinder? {
        Log.d("Stopwatch", "Stopwatch onBind")
        return null
    }
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        @Suppress("DEPRECATION")
        val notificationManager = ContextCompat.getSystemService(
            this,
            NotificationManager::class.java
        ) as NotificationManager


        // A START_STICKY restart delivers a null intent, so the action is null and no branch runs.
        val action = intent?.getStringExtra("STOPWATCH_ACTION")
        "onStartCommand Action: $action".log()
        when (action) {
            "START" -> {
                // The running flag stops a second START from creating another timer. After PAUSE
                // clears the flag, START builds a fresh one.
                if (!running) {
                    running = true
                    timer?.cancel()
                    timer = Timer()
                    timer?.scheduleAtFixedRate(g7.e_2(this, 2), 0, 1000)
                    startTime = System.currentTimeMillis()
                    showForegroundNotification()
                }
            }
            "UPDATE_SUBJECT_TIME" -> {
                // The !! cannot fail here, because a non-null action means the intent was
                // non-null.
                subjectTime = intent!!.getLongExtra("SUBJECT_TIME", 0)
            }
            "TOGGLE_BREAK" -> {
                onBreak = intent!!.getBooleanExtra("BREAK_STATUS", false)
                // Starting a break clears castDuration, while ending one leaves it as it is.
                if (onBreak) {
                    castDuration = 0L
                }
            }

            "RESET_CAST_DURATION" -> {
                castDuration = 0L
            }
            "GET_STATUS" -> {
                broadcastStatus("STOPWATCH_STATUS")
            }
            "PAUSE" -> {
                // The counters are kept, so START continues from their current values.
                timer?.cancel()
                running = false
                stopForeground(true)
            }
            "MOVE_TO_BACKGROUND" -> {
                stopForeground(true)
            }
            "MOVE_TO_FOREGROUND" -> {
                showForegroundNotification()
            }
        }
        if (intent != null) {

            // MATCH_DURATION is applied with any action, including an unknown or missing one.
            if (intent.hasExtra("MATCH_DURATION")) {
                matchDuration = intent.getLongExtra("MATCH_DURATION", 0)
            }
        }

        // After being killed, the service is restarted with a null intent.
        return START_STICKY
    }
    /**
     * The broadcast stays inside the app process. matchDuration and onBreak are not sent.
     */
    fun broadcastStatus(action: String) {
        val intent = Intent(action)
        intent.putExtra("TIME_ELAPSED", timeElapsed)
        intent.putExtra("STUDY_TIME", studyTime)
        intent.putExtra("SUBJECT_TIME", subjectTime)
        intent.putExtra("CAST_DURATION", castDuration)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }
}
