package z0;

import android.view.View;

import androidx.core.view.OneShotPreDrawListener;

/** Stands in for androidx.core's OneShotPreDrawListener.add: runs action once, before view next draws. */
public final class c0_2 {
    private c0_2() {
    }

    public static OneShotPreDrawListener a(View view, Runnable action) {
        return OneShotPreDrawListener.add(view, action);
    }
}
