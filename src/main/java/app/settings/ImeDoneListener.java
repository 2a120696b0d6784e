/*
 * Clears focus from a text field when the keyboard reports its done action. It returns false in
 * every case, so the event is not consumed and the default editor handling still runs.
 */
package app.settings;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.reflect.KProperty;

public final class ImeDoneListener implements TextView.OnEditorActionListener {
    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 6 is the IME "done" action
        if (i != 6) {
            return false;
        }
        textView.clearFocus();
        return false;
    }
}
