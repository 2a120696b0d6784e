// Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (the real package is served but
// fails under Robolectric: its sessions need androidx.datastore, which does not resolve; the crash
// service is a host): keeps the last log lines and the recorded exceptions in this process and
// writes them to the Android log.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    /** The SDK keeps the last 64 KB of logs; this keeps the last lines. */
    private static final int MAX_LOG_LINES = 256;
    private static FirebaseCrashlytics instance;

    private final Deque<String> logs = new ArrayDeque<>();
    private final List<Throwable> recorded = new ArrayList<>();
    private final Map<String, String> customKeys = new LinkedHashMap<>();
    private String userId = "";

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public synchronized void log(String message) {
        if (logs.size() == MAX_LOG_LINES) {
            logs.removeFirst();
        }
        logs.addLast(System.currentTimeMillis() + " " + message);
        Log.d(TAG, message);
    }

    /** Records a non-fatal exception with the logs and keys gathered so far. */
    public synchronized void recordException(Throwable throwable) {
        if (throwable == null) {
            Log.w(TAG, "A null value was passed to recordException. Ignoring.");
            return;
        }
        recorded.add(throwable);
        Log.w(TAG, "Non-fatal (user " + userId + ", keys " + customKeys + ", " + logs.size() + " log lines)", throwable);
    }

    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public synchronized void setUserId(String identifier) {
        userId = identifier == null ? "" : identifier;
    }

    public synchronized List<Throwable> getRecordedExceptions() {
        return new ArrayList<>(recorded);
    }

    public synchronized List<String> getLogs() {
        return new ArrayList<>(logs);
    }
}
