/*
 * Drops a click that comes no more than 500 ms after the previous one and forwards every other
 * click to onDebouncedClick.
 */
package app.content;

import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import jp.co.calsazo.brabebex.MainApplication;

public abstract class DebouncedClickListener2 implements View.OnClickListener {

    public final long minIntervalMillis = 500L;

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        FirebaseAnalytics firebaseAnalytics = MainApplication.firebaseAnalytics;
        long elapsedTime = currentTimeMillis - MainApplication.startTime;
        // The timestamp is static on MainApplication and is updated before the check. So all
        // listeners share one window, and even a dropped click restarts it: after a first click,
        // clicks 400 ms apart are all dropped.
        MainApplication.startTime = currentTimeMillis;
        // Ignores a click that follows the previous one too closely
        if (elapsedTime <= minIntervalMillis) {
            return;
        }
        onDebouncedClick(view);
    }

    public abstract void onDebouncedClick(View view);
}
