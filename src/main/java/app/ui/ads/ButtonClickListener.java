/*
 * Forwards a tap on one of TwoButtonViewHolder's two texts to the home screen as a block item
 * click, taking the code from the index given at construction.
 */
package app.ui.ads;

import android.view.View;

import app.home2.HomeFragment;

public final class ButtonClickListener implements View.OnClickListener {
    public final int index;
    public final TwoButtonViewHolder owner;

    public ButtonClickListener(TwoButtonViewHolder twoButtonViewHolder, int i) {
        this.index = i;
        this.owner = twoButtonViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        TwoButtonViewHolder twoButtonViewHolder = this.owner;
        // Index 0 sends code 8 and any other index code 7. The listener must be a HomeFragment or
        // the cast throws. The position may be RecyclerView.NO_POSITION if the holder is unbound.
        switch (i) {
            case 0:
                ((HomeFragment) twoButtonViewHolder.listener).onBlockItemClick(view, 8, twoButtonViewHolder.getAdapterPosition(), -1);
                return;
            default:
                ((HomeFragment) twoButtonViewHolder.listener).onBlockItemClick(view, 7, twoButtonViewHolder.getAdapterPosition(), -1);
                return;
        }
    }
}
