/*
 * Handles clicks inside a SuggestFollowDialog, choosing the action by id. Id 0 runs the dialog's
 * FragmentActionHandler, and id 1 first sets the one-month flag and then runs it. Other ids act on
 * the handler's actionId instead of calling perform. Every branch dismisses the dialog after its
 * action, including when no listener is set.
 */
package app.recommend;

import android.view.View;

import app.common.AppHelper;
import app.dialog2.FragmentActionHandler;
import app.dialog2.MainTabsFragment;
import app.dialog2.ResultListener;
import app.follow.FollowPagerFragment;

import checks.NullChecks;


public final class ReportDialogClickListener implements View.OnClickListener {
    public final int id;
    public final SuggestFollowDialog dialog;

    public ReportDialogClickListener(SuggestFollowDialog suggestFollowDialog, int i) {
        this.id = i;
        this.dialog = suggestFollowDialog;
    }

    @Override
    public final void onClick(View view) {
        int id = this.id;
        SuggestFollowDialog dialog = this.dialog;
        switch (id) {
            case 0: {
                NullChecks.checkNotNullParameter(dialog, "this$0");
                FragmentActionHandler listener = dialog.getListener();
                if (listener != null) {
                    ((FragmentActionHandler) listener).perform();
                }
                dialog.dismiss();
                return;
            }
            case 1: {
                NullChecks.checkNotNullParameter(dialog, "this$0");
                // Set before perform, so the flag is already true when the handler runs.
                dialog.setFlagOneMonth(true);
                FragmentActionHandler listener = dialog.getListener();
                if (listener != null) {
                    ((FragmentActionHandler) listener).perform();
                }
                dialog.dismiss();
                return;
            }
            default: {
                NullChecks.checkNotNullParameter(dialog, "this$0");
                FragmentActionHandler listener = dialog.getListener();
                if (listener != null) {
                    FragmentActionHandler handler = (FragmentActionHandler) listener;
                    // Only actionId 0 does anything here. Its target must be a MainTabsFragment or
                    // the cast throws ClassCastException, and the fragment built by
                    // AppHelper.createCountRequest(0) is pushed for a result under the key
                    // proceedPendingTask.
                    switch (handler.actionId) {
                        case 0: {
                            MainTabsFragment target = (MainTabsFragment) handler.target;
                            FollowPagerFragment.Companion.getClass();
                            target.pushFragmentForResult(AppHelper.createCountRequest(0), target, "proceedPendingTask", new ResultListener(target, 0));
                            break;
                        }
                        default:
                            break;
                    }
                }
                dialog.dismiss();
                return;
            }
        }
    }
}
