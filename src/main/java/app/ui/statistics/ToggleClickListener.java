/*
 * Forwards taps on a RankingHolder to its onItemClick with the tapped view; type 0 and every other
 * type take the same path, so the type does not change the result.
 */
package app.ui.statistics;

import android.view.View;

import app.selection.RankingHolder;

public final class ToggleClickListener implements View.OnClickListener {
    public final RankingHolder owner;
    public final int type;

    public ToggleClickListener(RankingHolder rankingHolder, int i) {
        super();
        this.type = i;
        this.owner = rankingHolder;
    }

    @Override
    public final void onClick(final View view) {

        switch (this.type) {
            case 0:
                owner.onItemClick(view);
                return;
            default:
                owner.onItemClick(view);
                return;
        }
    }
}
