/*
 * Holds a row built from a HomeFooterBannerBinding, using its frame root as the item view and
 * keeping the ModeAdapter as listener. At construction it attaches a ClickActionListener with this
 * holder and the code 25 to the binding's radio button.
 */
package app.adapter;

import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.HomeFooterBannerBinding;

import app.ui.action.ClickActionListener;

public final class RadioButtonViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final HomeFooterBannerBinding binding;
    public final ModeAdapter listener;

    public RadioButtonViewHolder(ModeAdapter adapter, HomeFooterBannerBinding binding) {
        super(binding.getFrameRoot());
        this.listener = adapter;
        this.binding = binding;

        RadioButton button = (RadioButton) binding.secondBanner;
        button.setOnClickListener(new ClickActionListener(this, 25));
    }
}
