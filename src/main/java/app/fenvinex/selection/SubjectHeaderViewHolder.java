package app.fenvinex.selection;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TitleRowBinding;

/**
 * A section title (school level) in the vertical subject picker. Titles are not clickable.
 */
public final class SubjectHeaderViewHolder extends RecyclerView.ViewHolder {
    public final TitleRowBinding binding;

    public SubjectHeaderViewHolder(TitleRowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
