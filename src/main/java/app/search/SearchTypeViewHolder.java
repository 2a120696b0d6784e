package app.search;

import androidx.recyclerview.widget.RecyclerView;

import alarm.MixedListAdapter;
import app.binding.FenviNexHeaderBinding;
import app.ui.statistics.DispatchClickListener;

/**
 * A search-type filter chip of the search screen's filter row. A tap selects the filter through the
 * adapter's listener (DispatchClickListener kind 4).
 */
public final class SearchTypeViewHolder extends RecyclerView.ViewHolder {
    public final FenviNexHeaderBinding binding;

    public SearchTypeViewHolder(MixedListAdapter adapter, FenviNexHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        binding.getRoot().setOnClickListener(new DispatchClickListener(4, adapter, this));
    }
}
