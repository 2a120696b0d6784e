package app.account;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.UserFollowBinding;
import app.home.adapter.HomeAdapter;
import app.ui.statistics.DispatchClickListener;

/**
 * A public-account row of the home lists. A tap on the row goes to the adapter's click listener
 * with the row position (DispatchClickListener kind 5).
 */
public final class PublicAccountViewHolder extends RecyclerView.ViewHolder {
    public final HomeAdapter adapter;
    public final UserFollowBinding binding;

    public PublicAccountViewHolder(HomeAdapter adapter, UserFollowBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
        binding.getRoot().setOnClickListener(new DispatchClickListener(5, adapter, this));
    }
}
