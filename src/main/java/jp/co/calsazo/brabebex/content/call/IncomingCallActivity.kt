/*
 * Shows a full-screen incoming-call prompt that can appear over the lock screen. When started with
 * a cancel or receive action, it skips the prompt and either closes or hands off to the main
 * screen. In the prompt path, onCreate builds the view, starts a countdown timer and creates a
 * looping default ringtone player. onStart and onStop resume and pause that ringtone, and
 * onDestroy frees the player and cancels the timer.
 */
package jp.co.calsazo.brabebex.content.call

import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.Context
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.o_2
import com.evtetec.contentframe.ContentActivity
import app.call.listeners.IncomingCallClickListener
import app.call.listeners.IncomingCallKeyListener
import app.call.listeners.IncomingCallTimer
import app.call.listeners.RingtonePlayerListener
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.MainApplication
import app.dialog2.MainTabsFragment
import app.ui.splash.SplashFragment

class IncomingCallActivity : o_2() {
    /**
     * Null when onCreate returned early for an action, or when MediaPlayer.create could not build
     * a player; every use checks for null.
     */
    var mediaPlayer: MediaPlayer? = null
    var countDownTimer: CountDownTimer? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From Android 8.1 the activity methods give lock-screen display and screen-on; older
        // versions rely on window flags instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
            val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            keyguardManager.requestDismissKeyguard(this, null)
        } else {
            // FLAG_SHOW_WHEN_LOCKED | FLAG_DISMISS_KEYGUARD | FLAG_KEEP_SCREEN_ON
            window?.addFlags(4718720)
        }
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Without the extra the id is -1, so cancel targets id -1 rather than a call notification.
        val notificationId: Int = getIntent().getIntExtra("NOTIFICATION_ID", -1)
        manager.cancel(notificationId)
        val action = intent.action
        // Both handled actions return before setContentView, so no view, timer or ringtone exists
        // for them and onDestroy skips the player; any other action falls through to the prompt.
        if (action != null) {
            when (action) {
                "CALL_CANCEL_ACTION" -> {
                    finish()
                    return
                }
                "CALL_RECEIVE_ACTION" -> {
                    openMainScreen()
                    return
                }
            }
        }
        setContentView(R.layout.fragment_incoming_call)
        val rootview = window?.decorView?.rootView
        rootview?.setFocusableInTouchMode(true)
        rootview?.requestFocus()
        rootview?.setOnKeyListener(IncomingCallKeyListener(0))
        val decor = window?.decorView
        // Immersive sticky full screen with hidden navigation
        decor?.systemUiVisibility = 5894
        countDownTimer?.cancel()
        countDownTimer = null
        val roomName = getIntent()?.getStringExtra("room_name")
        if (roomName != null) {
            findViewById<TextView>(R.id.tvRoomCall).setText(
                String.format(getString(R.string.label_room_start_call), roomName)
            )
        }
        // start() returns the timer itself, which is kept so onDestroy can cancel it.
        countDownTimer = IncomingCallTimer(this, 0).start()
        findViewById<ImageView>(R.id.btnAcceptCall).setOnClickListener(IncomingCallClickListener(this, 0))
        findViewById<ImageView>(R.id.btnDenyCall).setOnClickListener(IncomingCallClickListener(this, 1))
        val mediaPlayer: MediaPlayer? = MediaPlayer.create(
            this,
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
        )
        this.mediaPlayer = mediaPlayer
        mediaPlayer?.setLooping(true)
        mediaPlayer?.setOnPreparedListener(RingtonePlayerListener())
    }

    /**
     * Saves the intent's room id in MainApplication.lastString and removes this task. It then
     * opens ContentActivity on the splash screen when its activity stack is empty, or on the tab
     * screen otherwise.
     */
    fun openMainScreen() {
        MainApplication.firebaseAnalytics
        MainApplication.lastString = intent?.getStringExtra("room_id")
        finishAndRemoveTask()
        ContentActivity.start(
            this,
            if (ContentActivity.activityStack.size == 0) SplashFragment() else MainTabsFragment()
        )
    }

    public override fun onDestroy() {
        val mediaPlayer: MediaPlayer? = mediaPlayer
        if (mediaPlayer != null) {
            mediaPlayer.stop()
            mediaPlayer.reset()
            mediaPlayer.release()
        }
        countDownTimer?.cancel()
        super.onDestroy()
    }

    public override fun onStart() {
        super.onStart()
        val mediaPlayer: MediaPlayer? = mediaPlayer
        // The isPlaying check stops a second start when the activity returns to the foreground
        // while the ringtone is already playing.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start()
        }
    }

    public override fun onStop() {
        super.onStop()
        // Pausing rather than stopping lets onStart resume the same player.
        mediaPlayer?.pause()
    }
}
