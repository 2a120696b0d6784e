package app.fenvinex.selection;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewSwitchBinding;
import app.selection.BookListAdapter;
import app.ui.statistics.DispatchClickListener;

/**
 * A subject chip of the horizontal subject picker. A tap selects the subject (DispatchClickListener kind 8).
 */
public final class HorizontalSubjectViewHolder extends RecyclerView.ViewHolder {
    public final BookListAdapter adapter;
    public final ViewSwitchBinding binding;

    public HorizontalSubjectViewHolder(BookListAdapter adapter, ViewSwitchBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
        binding.getRoot().setOnClickListener(new DispatchClickListener(8, adapter, this));
    }
}
