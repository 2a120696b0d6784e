/*
 * Reports a tap on one of the two rounded banner images to the home screen as a block item click
 * with code 6, passing the image's slot as the last argument.
 */
package app.ui.ads;

import android.view.View;

import app.home2.HomeFragment;

public final class RoundedImageClickListener implements View.OnClickListener {
    public final int index;
    public final RoundedImagesViewHolder owner;

    public RoundedImageClickListener(RoundedImagesViewHolder roundedImagesViewHolder, int i) {
        this.index = i;
        this.owner = roundedImagesViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        RoundedImagesViewHolder roundedImagesViewHolder = this.owner;
        // Index 0 passes slot 0 and every other index passes slot 1. The listener must be a
        // HomeFragment or the cast throws.
        switch (i) {
            case 0:
                ((HomeFragment) roundedImagesViewHolder.listener).onBlockItemClick(view, 6, roundedImagesViewHolder.getAdapterPosition(), 0);
                return;
            default:
                ((HomeFragment) roundedImagesViewHolder.listener).onBlockItemClick(view, 6, roundedImagesViewHolder.getAdapterPosition(), 1);
                return;
        }
    }
}
