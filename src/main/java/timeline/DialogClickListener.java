/*
 * Handles clicks in a RankingCardDialogFragment: id 0 dismisses the dialog, and every other id
 * calls shareCard with the clicked view's own id. Which share action runs therefore depends on the
 * view, not on this listener's id.
 */
package timeline;

import android.view.View;

import checks.NullChecks;

public final class DialogClickListener implements View.OnClickListener {
    public final int id;
    public final RankingCardDialogFragment dialog;

    public DialogClickListener(RankingCardDialogFragment specialRankingDialog, int i) {
        this.id = i;
        this.dialog = specialRankingDialog;
    }

    @Override
    public final void onClick(View view) {
        int id = this.id;
        RankingCardDialogFragment dialog = this.dialog;
        switch (id) {
            case 0: {
                int initialState = RankingCardDialogFragment.zeroValue;
                NullChecks.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            }
            case 1: {
                int initialState = RankingCardDialogFragment.zeroValue;
                NullChecks.checkNotNullParameter(dialog, "this$0");
                // Ids 1, 2 and the default branch behave identically; the listener id only
                // separates them from the dismiss case.
                dialog.shareCard(view.getId());
                return;
            }
            case 2: {
                int initialState = RankingCardDialogFragment.zeroValue;
                NullChecks.checkNotNullParameter(dialog, "this$0");
                dialog.shareCard(view.getId());
                return;
            }
            default: {
                int initialState = RankingCardDialogFragment.zeroValue;
                NullChecks.checkNotNullParameter(dialog, "this$0");
                dialog.shareCard(view.getId());
                return;
            }
        }
    }
}
