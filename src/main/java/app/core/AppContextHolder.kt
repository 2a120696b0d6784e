package app.core

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.os.bundleOf
import app.booking.InviteFriendFragment
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.calsazo.brabebex.MainApplication
import jp.co.calsazo.brabebex.model.RoomDTO

/**
 * Process-wide access to the application context and the analytics instance. MainApplication
 * calls initialize() first thing in onCreate; before that, getAppContext() throws.
 */
@SuppressLint("StaticFieldLeak")
object AppContextHolder {

    private var appContext: Context? = null

    private var analytics: FirebaseAnalytics? = null

    /** Takes the application context from the running MainApplication. */
    @JvmStatic
    fun initialize() {
        val application = MainApplication.instance
            ?: throw IllegalStateException("MainApplication is not created yet")
        appContext = application.applicationContext
    }

    @JvmStatic
    fun getAppContext(): Context =
        appContext ?: MainApplication.instance?.applicationContext?.also { appContext = it }
        ?: throw IllegalStateException("AppContextHolder.initialize() has not run")

    /** The app's FirebaseAnalytics, created on first use. */
    @JvmStatic
    fun getAnalytics(): FirebaseAnalytics =
        analytics ?: FirebaseAnalytics.getInstance(getAppContext()).also { analytics = it }

    /** The invite-friends step for a room that was just created or scheduled. */
    @JvmStatic
    fun newInviteFriendFragment(room: RoomDTO): InviteFriendFragment =
        InviteFriendFragment().apply {
            arguments = bundleOf("room" to room)
        }
}
