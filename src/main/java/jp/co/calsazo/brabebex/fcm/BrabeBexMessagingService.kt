/*
 * Receives Firebase push messages, merges their notification and data fields into one Bundle, then
 * routes the message by push_type. Type 6 with a room_id becomes a ringing, full-screen
 * incoming-call notification whose content, accept and decline intents all open
 * IncomingCallActivity. Types 10 and 11 start InitActivity at once. Any other message that carries
 * a body posts a plain notification that opens InitActivity, and refreshes the notices list if a
 * resumed MainTabsFragment is showing. New registration tokens are saved in the shared prefs under
 * fcm_token.
 */
package jp.co.calsazo.brabebex.fcm

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Bundle
import androidx.core.app.NotificationCompat
import app.base.StudyTimerFragment
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.evtetec.contentframe.ContentActivity
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.MainApplication
import jp.co.calsazo.brabebex.content.call.IncomingCallActivity
import jp.co.calsazo.brabebex.init.InitActivity
import app.dialog2.MainTabsFragment
import app.observable.AppUtils

class BrabeBexMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val extras = Bundle()
        extras.putString("title", remoteMessage.notification?.title)
        extras.putString("body", remoteMessage.notification?.body)
        val messageData = remoteMessage.data
        extras.putString("push_type", messageData["push_type"])
        extras.putString("notice_id", messageData["notice_id"])
        extras.putString("badge", messageData["badge"])
        // push_type == 6 -> incoming call
        extras.putString("room_id", messageData["room_id"])
        extras.putString("room_name", messageData["room_name"])
        extras.putString("time_send_push", messageData["time_send_push"])

        // Data-payload title and body override the notification-block values copied above, so a
        // data-only message still gets its text.
        if (messageData["title"] != null) extras.putString("title", messageData["title"])
        if (messageData["body"] != null) extras.putString("body", messageData["body"])

        if (extras.getString("room_id") != null && extras.getString("push_type") == "6") { // VOIP notification

            // While MainApplication.lastString is non-null, a call push is dropped and no
            // notification is shown.
            if (MainApplication.lastString != null) {
                return
            }

            // Skip the call notification while a study screen is shown
            val currentFragment = ContentActivity.getTopActivity()?.supportFragmentManager?.findFragmentById(R.id.container)
            // A call notification is also posted when there is no top activity, because the safe
            // calls then yield null, and null is not a StudyTimerFragment.
            if (currentFragment !is StudyTimerFragment) {
                // The id is the current millisecond time mod 1000000, so it lies in 0..999999; for
                // example, a time ending in 123456 gives id 123456.
                val notificationId = (System.currentTimeMillis() % 1000000).toInt()
                // Bundle.getString with a default returns the app label when title is missing or
                // null, and an empty message when body is.
                val title = extras.getString("title", getString(applicationInfo.labelRes))
                val message = extras.getString("body", "")

                val intentAccept = Intent(this@BrabeBexMessagingService.application, IncomingCallActivity::class.java)
                intentAccept.action = "CALL_RECEIVE_ACTION"
                intentAccept.putExtras(extras)
                intentAccept.putExtra("NOTIFICATION_ID", notificationId)

                val intentCancel = Intent(this@BrabeBexMessagingService.application, IncomingCallActivity::class.java)
                intentCancel.action = "CALL_CANCEL_ACTION"
                intentCancel.putExtras(extras)
                intentCancel.putExtra("NOTIFICATION_ID", notificationId)

                // The three PendingIntents use request codes id+1, id-1 and id (123457, 123455 and
                // 123456 for id 123456), so FLAG_UPDATE_CURRENT keeps them separate; the
                // full-screen intent also carries no action, unlike accept and decline.
                val pendingAccept = PendingIntent.getActivity(this@BrabeBexMessagingService.application, notificationId + 1, intentAccept, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                val pendingCancel = PendingIntent.getActivity(this@BrabeBexMessagingService.application, notificationId - 1, intentCancel, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

                val intentFullScreen = Intent(this@BrabeBexMessagingService, IncomingCallActivity::class.java)
                intentFullScreen.putExtras(extras)
                intentFullScreen.putExtra("NOTIFICATION_ID", notificationId)
                val pendingFullScreen = PendingIntent.getActivity(this@BrabeBexMessagingService, notificationId, intentFullScreen, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

                // Create the action
                val answerActionAction = NotificationCompat.Action(android.R.drawable.sym_call_incoming, getString(R.string.label_accept_call), pendingAccept)
                val declineActionAction = NotificationCompat.Action(android.R.drawable.sym_call_missed, getString(R.string.label_deny_call), pendingCancel)

                // The channel id is fixed here, so on Android 8 and later a channel with this id
                // must already exist, or the notification is not shown.
                val builder = NotificationCompat.Builder(this@BrabeBexMessagingService, "BrabeBexVoipChannel")

                builder.setContentTitle(title)
                builder.setContentText(message)
                builder.setSmallIcon(R.drawable.logo_brabebex) // AppIcon
                builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                builder.setCategory(NotificationCompat.CATEGORY_CALL)
                // Content and full-screen intents share pendingFullScreen, so tapping the
                // notification and the full-screen launch open the same IncomingCallActivity
                // intent.
                builder.setContentIntent(pendingFullScreen)
                // Decline is added before answer, so it is listed first among the actions.
                builder.addAction(declineActionAction)
                builder.addAction(answerActionAction)
                builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                builder.setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE)
                builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE))
                builder.setAutoCancel(true)
                builder.setFullScreenIntent(pendingFullScreen, true)

                // set timeout 10s
                builder.setTimeoutAfter(10000L)

                // Show the notification
                (getSystemService("notification") as NotificationManager).notify(notificationId, builder.build())
            }
        } else if (extras.getString("push_type") == "11" || extras.getString("push_type") == "10") {
            // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the application
            // context, not an activity; no notification is posted for these types.
            val intent = Intent(this@BrabeBexMessagingService, InitActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtras(extras)

            this@BrabeBexMessagingService.application.startActivity(intent)
        } else {
            // A message with no body after the override above is dropped and nothing is shown.
            if (extras.getString("body") != null) { // notification text
                val notificationId = (System.currentTimeMillis() % 1000000).toInt()
                // Unlike the call path, this channel id comes from a string resource.
                val channelId = this@BrabeBexMessagingService.getString(R.string.default_notification_channel_id)
                val title = extras.getString("title", getString(applicationInfo.labelRes))
                val message = extras.getString("body", "")

                val intent = Intent(this@BrabeBexMessagingService, InitActivity::class.java)
                // CLEAR_TOP reuses an InitActivity already in the task instead of stacking
                // another, and FLAG_ONE_SHOT below lets the PendingIntent fire only once.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtras(extras)
                val pendingIntent = PendingIntent.getActivity(
                        this@BrabeBexMessagingService,
                        notificationId,
                        intent,
                        PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

                val notificationBuilder = NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.logo_brabebex) // AppIcon
                        .setContentTitle(title)
                        .setContentText(message)
                        .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                (getSystemService("notification") as NotificationManager).notify(notificationId, notificationBuilder.build())

                // refresh notifications page
                val currentFragment = ContentActivity.getTopActivity()?.supportFragmentManager?.findFragmentById(R.id.container)
                // Only a resumed MainTabsFragment in the top activity's container is asked to
                // reload its notices; on any other screen, posting the notification is the only
                // effect.
                if (currentFragment is MainTabsFragment && currentFragment.isResumed) {
                    currentFragment.refreshNotices()
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        val hc = AppUtils.getHttpClientInstance()

        val prefs = hc.prefs
        // The token is stored in local prefs only; nothing in this method sends it anywhere.
        prefs.putString("fcm_token", token)
    }
}
