/*
 * Row holder that keeps the UserFollowBinding and uses its getRelativeRoot view as the item view.
 */
package app.home.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.UserFollowBinding;

import match.MatchRangesHolder;

public final class UserViewHolder extends RecyclerView.ViewHolder implements MatchRangesHolder {
    public final UserFollowBinding binding;

    public UserViewHolder(UserFollowBinding binding) {
        super(binding.getRelativeRoot());
        this.binding = binding;
    }
}
