/*
 * Swallows the Back key's press on the incoming-call screen. It returns true, consuming the event,
 * only for key code 4 (KEYCODE_BACK) with action 0 (ACTION_DOWN), and returns false for everything
 * else.
 */
package app.call.listeners;

import android.view.KeyEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class IncomingCallKeyListener implements View.OnKeyListener {
    public final int action;

    public IncomingCallKeyListener(int action) {
        this.action = action;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        int action = this.action;
        boolean pressed = false;
        switch (action) {
            case 0:
                // Action 0 accepts a null event and treats it as not pressed.
                if (keyEvent != null && keyEvent.getAction() == 0) {
                    pressed = true;
                }
                if (pressed && keyCode == 4) {
                    return true;
                }
                return false;
            default:
                // Other actions reject a null event with an exception instead.
                Intrinsics.checkNotNullParameter(keyEvent, "event");
                if (keyCode == 4 && keyEvent.getAction() == 0) {
                    pressed = true;
                }
                if (!pressed) {
                    return false;
                }
                return true;
        }
    }
}
