package app.analytics

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics

/** Screen-view logging in Firebase Analytics. */
object AnalyticsUtils {

    /** A bundle with one string parameter, e.g. ("screen_name", "6-3-3_教材詳細"). */
    @JvmStatic
    fun createBundle(key: String, value: String): Bundle = Bundle().apply { putString(key, value) }

    /**
     * Adds the class of the screen's activity under classKey (host is the activity or a fragment
     * in it) and logs event with params. Nothing is logged without a host.
     */
    @JvmStatic
    fun logScreen(host: Any?, bundle: Bundle, classKey: String, analytics: FirebaseAnalytics?, event: String, params: Bundle) {
        val activity: Activity = when (host) {
            is Activity -> host
            is Fragment -> host.activity ?: return
            else -> return
        }
        bundle.putString(classKey, activity.javaClass.canonicalName)
        analytics?.logEvent(event, params)
    }
}
