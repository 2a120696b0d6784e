package app.util

import android.app.Activity
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Builds and sends analytics event parameters.
 */
object AnalyticsBundles {

    @JvmStatic
    fun bundleOf(key: String, value: String): Bundle = Bundle().apply { putString(key, value) }

    /**
     * Adds the activity's class name to `target` under `classKey` and logs `event` with `params`
     * (typically the same bundle), e.g. a screen_view with its screen_name and screen_class.
     */
    @JvmStatic
    fun logWithActivity(
        activity: Activity,
        target: Bundle,
        classKey: String,
        analytics: FirebaseAnalytics,
        event: String,
        params: Bundle
    ) {
        target.putString(classKey, activity.javaClass.simpleName)
        analytics.logEvent(event, params)
    }
}
