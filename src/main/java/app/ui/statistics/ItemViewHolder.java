/*
 * Holds a book listing row for a HomeListAdapter and sends taps on its root to a
 * ViewActionListener built with code 27, the adapter and this holder; unlike CardViewHolder, it
 * sets no add-button listener and no cover size.
 */
package app.ui.statistics;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBookListingBinding;
import app.home.list.HomeListAdapter;
import app.ui.action.ViewActionListener;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public static final int DEFAULT_INDEX = 0;

    public final ItemBookListingBinding binding;

    public ItemViewHolder(final HomeListAdapter homeListAdapter, ItemBookListingBinding itemBookListingBinding) {
        super(itemBookListingBinding.root);
        binding = itemBookListingBinding;
        itemBookListingBinding.root.setOnClickListener(new ViewActionListener(27, homeListAdapter, this));
    }
}
