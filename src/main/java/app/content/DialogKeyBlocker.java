/*
 * Consumes every key press on a dialog, so keys such as Back never reach the dialog's own
 * handling.
 */
package app.content;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DialogKeyBlocker
implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int n, KeyEvent keyEvent) {
        return true;
    }
}
