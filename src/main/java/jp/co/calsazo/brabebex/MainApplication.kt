/*
 * Sets up process-wide state when the app starts. It stores itself and a FirebaseAnalytics
 * instance in companion fields and creates the SecurePrefs singleton if none exists. It starts
 * Adjust, registers an activity lifecycle logger, builds an instance on a lazily created
 * single-thread scheduled executor, registers it under the key "main" and copies its visitor id.
 * On Android O and later it creates four notification channels. The companion fields act as global
 * mutable state for the rest of the app, and they hold their defaults until onCreate has run.
 */
package jp.co.calsazo.brabebex

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.google.firebase.analytics.FirebaseAnalytics
import app.content.ActivityLifecycleLogger
import app.content.SecurePrefs
import app.core.AppContextHolder
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.DeepLinkRoomDTO
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // An existing SecurePrefs is kept, so only the first call creates one.
        if (SecurePrefs.instance == null) {
            SecurePrefs.instance = SecurePrefs(this)
        }
        AppContextHolder.initialize()
        // Adjust runs in the production environment with verbose logging.
        val config = AdjustConfig(this,"YOUR_ADJUST_APP_TOKEN","production")
        config.setLogLevel(LogLevel.VERBOSE)
        config.setPlayStoreKidsAppEnabled(true)
        Adjust.onCreate(config)
        // Activities created from this point on are reported to the logger.
        registerActivityLifecycleCallbacks(ActivityLifecycleLogger())

        val tealiumConfig = j7.a_2(this)
        tealiumConfig.k = "YOUR_DATA_SOURCE_ID"
        val tealiumHolderMap = j7.e_2.f
        val config2 = j7.a_2(tealiumConfig)
        val logger = config2.i
        // The class lock guards the static executor, which is created here only while it is still
        // null. The block's result, built from the logger, is what the listeners below are passed
        // to.
        val executor = synchronized(j7.o_2::class.java) {
            if (j7.o_2.a == null) {
                j7.o_2.a = Executors.newSingleThreadScheduledExecutor()
            }
            val registry = w.k_2(logger)
            registry
        }
        
        if (config2.n) {
            throw NullPointerException()
        }
        
        val listeners = config2.g
        listeners.forEach { listener -> executor.d(listener) }
        
        val instance = j7.e_2(config2, executor)
        // Any earlier entry under "main" is replaced.
        tealiumHolderMap["main"] = instance
        (instance.a as w.k_2).d(j7.g_2(config2, instance.a))
        ((instance.a as w.k_2).X as ScheduledExecutorService).submit(q.g_2(10, instance, config2, "main"))
        // The visitor id is copied once at startup and does not follow later changes.
        visitorId = instance.b.j

        // Creating a channel again with an existing id does not reset its sound or importance, so
        // the settings below take effect only when the channel is first created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            a1.f_2.j()
            notificationManager.createNotificationChannel(
                j2.a_2.e(
                    getString(R.string.default_notification_channel_id)
                )
            )
            a1.f_2.j()
            // The alarm notifications posted by AlarmNotificationReceiver use this same resource
            // id.
            notificationManager.createNotificationChannel(
                j2.a_2.y(
                    getString(R.string.alarm_notification_channel_id)
                )
            )

            a1.f_2.j()
            val ringtoneChannel = j2.a_2.d()
            j2.a_2.t(ringtoneChannel)
            j2.a_2.A(ringtoneChannel)
            // The default ringtone is played with voice-call stream and usage, so it sounds like
            // an incoming call.
            ringtoneChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE),
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setLegacyStreamType(AudioManager.STREAM_VOICE_CALL)
                    .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                    .build()
            )
            notificationManager.createNotificationChannel(ringtoneChannel)

            a1.f_2.j()
            val extraChannel = j2.a_2.x()
            j2.a_2.C(extraChannel)
            j2.a_2.D(extraChannel)
            notificationManager.createNotificationChannel(extraChannel)
        }
    }

    /**
     * None of these fields are synchronized, so they can be read and written from any thread.
     */
    companion object {
        var instance: MainApplication? = null
        @JvmField
        var firebaseAnalytics: FirebaseAnalytics? = null
        @JvmField
        var deepLinkUri: Uri? = null
        @JvmField
        var deepLinkRoom: DeepLinkRoomDTO? = null
        /**
         * This stays empty until onCreate copies the visitor id.
         */
        var visitorId = ""
        @JvmField
        var cachedInteger : Int? = null
        @JvmField
        var pendingId: Int? = null
        @JvmField
        var lastString: String? = null
        var savedBundle: Bundle? = null
        @JvmField
        var notificationsEnabled = true
        @JvmField
        var ready = false
        @JvmField
        var initialized = false
        var currentScreen : String? = null
        @JvmField
        var startTime: Long = 0
    }
}
