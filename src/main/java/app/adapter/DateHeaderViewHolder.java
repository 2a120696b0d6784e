/*
 * Holds the date header row of the match history list, using the binding's root, cast to
 * RelativeLayout, as the item view.
 */
package app.adapter;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.HomeFooterBannerBinding;

public final class DateHeaderViewHolder extends RecyclerView.ViewHolder {
    public final HomeFooterBannerBinding binding;

    public DateHeaderViewHolder(HomeFooterBannerBinding binding) {
        super((RelativeLayout) binding.rootView);
        this.binding = binding;
    }
}
