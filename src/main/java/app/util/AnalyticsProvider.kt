package app.util

import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.calsazo.brabebex.MainApplication

/**
 * The app's Firebase Analytics instance, made at start-up by MainApplication.
 */
object AnalyticsProvider {

    @JvmStatic
    fun firebaseAnalytics(): FirebaseAnalytics =
        MainApplication.firebaseAnalytics
            ?: FirebaseAnalytics.getInstance(checkNotNull(MainApplication.instance)).also {
                MainApplication.firebaseAnalytics = it
            }
}
