package app.fenvinex.selection;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ViewSwitchBinding;
import app.selection.BookListAdapter;
import app.ui.statistics.DispatchClickListener;

/**
 * A subject row of the subject picker (vertical list). A tap selects the subject (DispatchClickListener kind 7).
 */
public final class SubjectViewHolder extends RecyclerView.ViewHolder {
    public final BookListAdapter adapter;
    public final ViewSwitchBinding binding;

    public SubjectViewHolder(BookListAdapter adapter, ViewSwitchBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
        binding.getRoot().setOnClickListener(new DispatchClickListener(7, adapter, this));
    }
}
