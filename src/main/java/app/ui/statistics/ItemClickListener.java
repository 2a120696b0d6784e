/*
 * Sends taps from a CardViewHolder to its HomeListAdapter's listener with the holder's adapter
 * position. Type 0, set on the row root, passes a null view, while any other type, such as 1 on
 * the add button, passes the tapped view so the listener can tell the two apart.
 */
package app.ui.statistics;

import android.view.View;

import app.home.list.HomeListAdapter;

public final class ItemClickListener implements View.OnClickListener {

    public final CardViewHolder holder;
    public final HomeListAdapter owner;
    public final int type;


    public ItemClickListener(HomeListAdapter homeListAdapter, CardViewHolder cardViewHolder, int i) {
        this.type = i;
        this.owner = homeListAdapter;
        this.holder = cardViewHolder;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.type) {

            case 0: {
                int adapterPosition = holder.getAdapterPosition();
                owner.listener.onItemClick(null, adapterPosition);
                return;
            }

            default: {
                int adapterPosition = holder.getAdapterPosition();
                owner.listener.onItemClick(view, adapterPosition);
                return;
            }

        }
    }
}
