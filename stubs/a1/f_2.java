// Stand-in for the renamed API-level guard the build outlined before each notification channel
// call: notification channels exist only from Android 8.0 (API 26).
package a1;

import android.os.Build;

public final class f_2 {
    private f_2() {
    }

    public static void j() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            throw new UnsupportedOperationException("Notification channels need API 26, this is " + Build.VERSION.SDK_INT);
        }
    }
}
