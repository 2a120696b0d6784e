package app.fenvinex.selection;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.TitleRowBinding;

/**
 * A section title in the horizontal subject picker. Titles are not clickable.
 */
public final class HorizontalSubjectHeaderViewHolder extends RecyclerView.ViewHolder {
    public final TitleRowBinding binding;

    public HorizontalSubjectHeaderViewHolder(TitleRowBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
