/*
 * Holds a single banner row whose whole constraint root is clickable and reports taps through
 * ClickActionListener.
 */
package app.ui.ads;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.HomeFooterBannerBinding;

import app.home.callbacks.HomeListener;

import app.ui.action.ClickActionListener;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VALUE;
    public final HomeFooterBannerBinding binding;
    public final HomeListener listener;

    static {
        DEFAULT_VALUE = 0;
    }

    public SimpleViewHolder(HomeFooterBannerBinding binding, HomeListener homeListener) {
        super(binding.getConstraintRoot());
        this.binding = binding;
        this.listener = homeListener;

        // Passes code 5 to ClickActionListener, where PromoViewHolder passes 6 to the same
        // listener type.
        binding.getConstraintRoot().setOnClickListener(new ClickActionListener(this, 5));
    }
}
