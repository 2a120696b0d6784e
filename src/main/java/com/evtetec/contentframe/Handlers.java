package com.evtetec.contentframe;

import android.os.Parcelable;

/** Callback types of the content frame. */
public final class Handlers {

    private Handlers() {
    }

    /**
     * Runs in place of ContentActivity's Back handling while the screen that set it is visible.
     * Parcelable, so a screen can keep it in its state.
     */
    public interface VoidCallHandler extends Parcelable {
        void handle();
    }
}
