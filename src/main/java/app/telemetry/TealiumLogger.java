/*
 * Writes log lines under the fixed tag "Tealium-5.6.1", formatting each message from a string
 * resource with context.getString. The profile name passed at construction sets logLevel. Every
 * log method returns early when its Android Log priority is below that threshold.
 */
package app.telemetry;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import analytics.DataLayer;

import java.util.HashMap;
import java.util.Locale;

import jp.co.benesse.brabebex.R;

public final class TealiumLogger {

    /**
     * Volatile, so a level assigned from another thread is seen by later log calls.
     */
    public volatile int logLevel;

    public final Context context;

    public TealiumLogger(Application application, String profile) {
        context = application.getApplicationContext();
        logLevel = parseLevel(profile);
    }

    public static int parseLevel(String profile) {
        // Matching ignores case. "QA" gives INFO (4), which enables info, warn and error. "prod"
        // gives ASSERT (7), which is above ERROR (6), so no method here logs. A null profile
        // throws.
        switch (profile.toLowerCase(Locale.ROOT)) {
            case "dev":
                return Log.VERBOSE;
            case "qa":
                return Log.INFO;
            case "prod":
                return Log.ASSERT;
            default:
                // Unknown profiles disable all output, since no method accepts a level this high.
                return Integer.MAX_VALUE;
        }
    }

    public void logDispatch(DataLayer data) {
        // Checked before the JSON string is built, so the sorting and serializing happen only at
        // DEBUG or VERBOSE.
        if (logLevel > Log.DEBUG) {
            return;
        }
        HashMap stringValues = data.stringValues;
        // Only the exact string "true" under "was_queued" marks a queued dispatch; a missing map
        // or key reports "new".
        String dispatchState = "true".equals(stringValues == null ? null : (String) stringValues.get("was_queued")) ? "queued" : "new";
        String dataLayerString = data.toSortedJsonString();
        logDebug(R.string.logger_dispatch_send, dispatchState, dataLayerString);
    }

    public boolean verboseEnabled() {
        return logLevel == Log.VERBOSE;
    }

    // ERROR
    public void logError(int stringId, Object... params) {
        if (logLevel > Log.ERROR) {
            return;
        }
        String logEntry = context.getString(stringId, params);
        Log.e("Tealium-5.6.1", logEntry);
    }

    // ERROR
    public void logErrorWithThrowable(int stringId, Throwable e, Object... params) {
        if (logLevel > Log.ERROR) {
            return;
        }
        String logEntry = context.getString(stringId, params);
        Log.e("Tealium-5.6.1", logEntry, e);
    }

    // WARN
    public void logWarn(int stringId, Object... params) {
        if (logLevel > Log.WARN) {
            return;
        }
        String logEntry = context.getString(stringId, params);
        Log.w("Tealium-5.6.1", logEntry);
    }

    // INFO
    public void logInfo(int stringId, Object... params) {
        if (logLevel > Log.INFO) {
            return;
        }
        String logEntry = context.getString(stringId, params);
        Log.i("Tealium-5.6.1", logEntry);
    }

    // DEBUG
    public void logDebug(int stringId, Object... params) {
        if (logLevel > Log.DEBUG) {
            return;
        }
        String logEntry = context.getString(stringId, params);
        Log.d("Tealium-5.6.1", logEntry);
    }

    // VERBOSE
    public void logVerbose(int stringId, Object... params) {
        // VERBOSE is the lowest priority, so this passes only for the dev level.
        if (logLevel != Log.VERBOSE) {
            return;
        }
        String logEntry = context.getString(stringId, params);
        Log.v("Tealium-5.6.1", logEntry);
    }
}
