/*
 * Holds one alarm row's binding and sends its two kinds of tap to the adapter through debounced
 * ItemClickAction handlers.
 */
package alarm;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.HomeFooterBannerBinding;

import app.content.DebouncedClickListener;

public final class AlarmViewHolder extends RecyclerView.ViewHolder {
    public final HomeFooterBannerBinding binding;

    public AlarmViewHolder(final MixedListAdapter listener, HomeFooterBannerBinding binding) {
        super(binding.getConstraintRoot());
        this.binding = binding;

        // Index 0 marks a tap on the whole row and 1 a tap on the switch, so the adapter can tell
        // them apart.
        binding.getConstraintRoot().setOnClickListener(new DebouncedClickListener(500, new ItemClickAction(listener, this, 0)));
        ((SwitchCompat) binding.secondBanner).setOnClickListener(new DebouncedClickListener(500, new ItemClickAction(listener, this, 1)));
    }
}
