/*
 * LoadListener that ignores start, success and cancel, and runs its action only when a load fails.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import app.content.LoadListener;

public final class CompletionAction implements LoadListener {
    public final Function0 action;

    public final int kind;
    public CompletionAction(int kind0, Function0 action0) {

        kind = kind0;
        action = action0;
    }

    @Override
    public final void onLoadCancelled() {
    }

    @Override
    public final void onLoadSucceeded() {
    }

    @Override
    public final void onLoadFailed() {
        // Kind 0 tolerates a null action; every other kind invokes it directly, so a null action
        // there throws NullPointerException.
        switch(kind) {
            case 0:
                if (action != null) {
                    action.invoke();
                }
                break;
            default:
                action.invoke();
                break;
        }

    }

    @Override
    public final void onLoadStarted() {
    }
}
