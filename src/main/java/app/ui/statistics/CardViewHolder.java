/*
 * Holds a book listing row for a HomeListAdapter. Taps on the whole row go to ItemClickListener
 * type 0 and taps on the add button go to type 1. When the adapter's showNotice flag is set, the
 * cover image is shrunk to a fixed square.
 */
package app.ui.statistics;

import android.content.res.Resources;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemBookListingBinding;
import app.home.list.HomeListAdapter;

public final class CardViewHolder extends RecyclerView.ViewHolder {

    public CardViewHolder(HomeListAdapter homeListAdapter, ItemBookListingBinding itemBookListingBinding) {

        super(itemBookListingBinding.root);
        binding = itemBookListingBinding;
        itemBookListingBinding.root.setOnClickListener(new ItemClickListener(homeListAdapter, this, 0));
        itemBookListingBinding.addButton.setOnClickListener(new ItemClickListener(homeListAdapter, this, 1));
        if (homeListAdapter.showNotice) {
            // 60dp square thumbnail
            int size = (int) (Resources.getSystem().getDisplayMetrics().density * 60.0f);
            // The size follows the system display density, so at density 2.0 it is 120 px, and the
            // same value is used for both width and height.
            ViewGroup.LayoutParams layoutParams = itemBookListingBinding.imgBookCover.getLayoutParams();
            layoutParams.width = size;
            layoutParams.height = size;
        }
    }

    public final ItemBookListingBinding binding;


}
