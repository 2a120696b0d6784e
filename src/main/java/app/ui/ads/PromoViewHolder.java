/*
 * Holds one promo row. A tap on titleView goes to a ClickActionListener with code 6, and the
 * constructor also builds an r0_2 from this holder and 0 into refreshTask.
 */
package app.ui.ads;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.r0_2;

import app.binding.MultiLayoutBinding;

import app.home.callbacks.HomeListener;

import app.ui.action.ClickActionListener;

public final class PromoViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VALUE;
    public final MultiLayoutBinding binding;
    public final HomeListener listener;
    public final r0_2 refreshTask;

    static {
        DEFAULT_VALUE = 0;
    }

    public PromoViewHolder(MultiLayoutBinding binding, HomeListener homeListener) {
        super(binding.getRelativeRoot());
        this.binding = binding;
        this.listener = homeListener;

        // ボタン押下時の動作
        ClickActionListener clickListener = new ClickActionListener(this, 6);
        binding.titleView.setOnClickListener(clickListener);

        // AdsViewHolder builds the same type with 1 instead of 0.
        this.refreshTask = new r0_2(this, 0);
    }
}
