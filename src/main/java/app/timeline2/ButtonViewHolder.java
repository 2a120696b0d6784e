/*
 * Holds a card binding for a list row and, when constructed, routes taps on the card's root view
 * to a DispatchClickListener built from code 14, the given BookListAdapter and this holder.
 */
package app.timeline2;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardBinding;
import app.selection.BookListAdapter;
import app.ui.statistics.DispatchClickListener;

public final class ButtonViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_HEADER = 0;

    public final BookListAdapter clickListener;

    public final CardBinding binding;

    public ButtonViewHolder(BookListAdapter clickListener, CardBinding binding) {
        super(binding.root);
        this.clickListener = clickListener;
        this.binding = binding;

        binding.root.setOnClickListener(new DispatchClickListener(14, clickListener, this));
    }
}
