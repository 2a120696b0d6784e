package app.ui.ads;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ShimmerListBinding;
import app.home.callbacks.HomeListener;

/**
 * The home ranking block: user, book and app-linked rankings with a loading placeholder. The
 * adapter fills it and asks the listener (the home screen) for the block's data.
 */
public final class ChartViewHolder extends RecyclerView.ViewHolder {
    public final ShimmerListBinding binding;
    public final HomeListener listener;

    public ChartViewHolder(ShimmerListBinding binding, HomeListener homeListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = homeListener;
    }
}
