/*
 * Dismisses a dialog when one of its buttons is tapped, then reports the outcome to a
 * LoadListener, with the constructor's ordinal choosing which callback fires. Ordinals 0, 2, 8 and
 * 9 report success, 6 reports cancellation and 7 reports start. Ordinals 1, 3, 4 and 5, and every
 * other value, report failure. In every branch the dialog is dismissed before the listener is
 * called.
 */
package app.content;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DialogButtonListener
implements View.OnClickListener {
    /**
     * Fixed per instance, so one class serves many buttons; a value outside 0 to 9 falls into the
     * failure branch.
     */
    public final int ordinal;
    public final Dialog dialog;
    /**
     * May be null for every ordinal except 6, 7 and 8. Those branches require it and throw from
     * the Kotlin null check before dismissing when it is missing.
     */
    public final LoadListener listener;

    public DialogButtonListener(Dialog dialog, LoadListener loadListener, int n) {
        this.ordinal = n;
        this.dialog = dialog;
        this.listener = loadListener;
    }

    @Override
    public final void onClick(View view) {
        int ordinal = this.ordinal;
        LoadListener listener = this.listener;
        Dialog dialog = this.dialog;
        switch (ordinal) {
            case 0: {
                // The dialog itself must be non-null in every branch; the check runs before
                // dismiss.
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                dialog.dismiss();
                // With no listener, the tap only closes the dialog.
                if (listener != null) {
                    listener.onLoadSucceeded();
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                dialog.dismiss();
                if (listener != null) {
                    listener.onLoadFailed();
                }
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                dialog.dismiss();
                if (listener != null) {
                    listener.onLoadSucceeded();
                }
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                dialog.dismiss();
                if (listener != null) {
                    listener.onLoadFailed();
                }
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                dialog.dismiss();
                if (listener != null) {
                    listener.onLoadFailed();
                }
                return;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                dialog.dismiss();
                if (listener != null) {
                    listener.onLoadFailed();
                }
                return;
            }
            case 6: {
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                // Unlike the branches with an optional listener, a missing listener stops here and
                // the dialog stays open.
                Intrinsics.checkNotNullParameter(listener, "$listener");
                dialog.dismiss();
                listener.onLoadCancelled();
                return;
            }
            case 7: {
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                Intrinsics.checkNotNullParameter(listener, "$listener");
                dialog.dismiss();
                listener.onLoadStarted();
                return;
            }
            case 8: {
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                Intrinsics.checkNotNullParameter(listener, "$listener");
                dialog.dismiss();
                listener.onLoadSucceeded();
                return;
            }
            case 9: {
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                dialog.dismiss();
                if (listener != null) {
                    listener.onLoadSucceeded();
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                dialog.dismiss();
                if (listener != null) {
                    listener.onLoadFailed();
                }
                return;
            }
        }
    }
}
