/*
 * Holds a row with two rounded banner images, wiring firstBanner to slot 0 and secondBanner to
 * slot 1 through RoundedImageClickListener.
 */
package app.ui.ads;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.HomeFooterBannerBinding;

import app.home.callbacks.HomeListener;

import com.makeramen.roundedimageview.RoundedImageView;

public final class RoundedImagesViewHolder extends RecyclerView.ViewHolder {
    public final HomeFooterBannerBinding binding;
    public final HomeListener listener;

    /**
     * Both banner fields are cast to RoundedImageView, so the bound layout must use that view type
     * for them.
     */
    public RoundedImagesViewHolder(HomeFooterBannerBinding binding, HomeListener homeListener) {
        super(binding.getConstraintRoot());
        this.binding = binding;
        this.listener = homeListener;

        ((RoundedImageView) binding.firstBanner).setOnClickListener(new RoundedImageClickListener(this, 0));
        ((RoundedImageView) binding.secondBanner).setOnClickListener(new RoundedImageClickListener(this, 1));
    }
}
