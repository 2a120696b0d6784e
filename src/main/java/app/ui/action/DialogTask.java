/*
 * Runnable that, when run, calls one of two static SendMessageDialog hooks on the dialog captured
 * at construction, chosen by the stored mode.
 */
package app.ui.action;

import com.linecorp.linesdk.dialog.SendMessageDialog;

public final class DialogTask implements Runnable {

    private final int mode;
    private final SendMessageDialog dialog;

    public DialogTask(SendMessageDialog dialog, int mode) {
        super();
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        int _mode = mode;
        SendMessageDialog _dialog = dialog;
        // Only mode 0 selects b; every other value, negatives included, goes to a.
        switch (_mode) {
            case 0: SendMessageDialog.b(_dialog); break;
            default: SendMessageDialog.a(_dialog); break;
        }
    }
}
