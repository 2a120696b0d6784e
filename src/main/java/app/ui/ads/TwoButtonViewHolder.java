/*
 * Holds a block with a tappable title and subtitle. Title taps reach ButtonClickListener with
 * index 0 (code 8) and subtitle taps with index 1 (code 7).
 */
package app.ui.ads;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ShimmerListBinding;

import app.home.callbacks.HomeListener;

public final class TwoButtonViewHolder extends RecyclerView.ViewHolder {
    public final ShimmerListBinding binding;
    public final HomeListener listener;

    public TwoButtonViewHolder(ShimmerListBinding binding, HomeListener homeListener) {
        super(binding.rootView);
        this.binding = binding;
        this.listener = homeListener;

        binding.titleText.setOnClickListener(new ButtonClickListener(this, 0));

        binding.subtitleText.setOnClickListener(new ButtonClickListener(this, 1));
    }
}
