/*
 * Forwards a tap on one of a StatisticViewHolder's three buttons to the StatisticsAdapter's
 * listener, passing the tapped view and the holder's current adapter position.
 */
package app.ui.statistics;

import android.view.View;

public final class HolderClickListener implements View.OnClickListener {
    public final StatisticViewHolder holder;
    public final StatisticsAdapter owner;
    /**
     * StatisticViewHolder sets this to 0, 1 or 2; any other value goes to the default branch.
     */
    public final int type;

    public HolderClickListener(StatisticsAdapter statisticsAdapter, StatisticViewHolder statisticViewHolder, int i) {
        super();
        this.type = i;
        this.owner = statisticsAdapter;
        this.holder = statisticViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {

        // Types 0, 1 and 2 (share, edit time and date picker in StatisticViewHolder) all make the
        // same call, so the listener tells them apart by the view it receives.
        switch (this.type) {
            case 0: {
                int adapterPosition = holder.getAdapterPosition();
                owner.getListener().onItemClick(view, adapterPosition);
                return;
            }
            case 1: {
                int adapterPosition = holder.getAdapterPosition();
                owner.getListener().onItemClick(view, adapterPosition);
                return;
            }
            default: {
                int adapterPosition = holder.getAdapterPosition();
                owner.getListener().onItemClick(view, adapterPosition);
                return;
            }

        }
    }
}
