package app.core

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.os.bundleOf
import app.booking.InviteFriendFragment
import app.content.UserPrefs
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.calsazo.brabebex.MainApplication
import jp.co.calsazo.brabebex.model.RoomDTO
import java.io.File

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

    /**
     * Deletes the image last saved for an SNS share (PATH_IMG_SHARE_SNS, written before the share
     * starts with request code 6969) and forgets its path, once the sharing screen is back.
     */
    @JvmStatic
    fun refresh() {
        val prefs = UserPrefs.shared.prefs
        prefs.sharedPreferences.getString("PATH_IMG_SHARE_SNS", null)?.let { File(it).delete() }
        prefs.remove("PATH_IMG_SHARE_SNS")
    }
}
