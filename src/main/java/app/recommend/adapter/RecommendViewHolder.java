/*
 * Wraps a UserFollowBinding as a list row: its relative-layout root becomes the item view, and the
 * binding is kept for later updates.
 */
package app.recommend.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.UserFollowBinding;

import match.MatchRangesHolder;

public final class RecommendViewHolder extends RecyclerView.ViewHolder implements MatchRangesHolder {
    public static final int viewType = 0;
    public final UserFollowBinding toolbar;

    public RecommendViewHolder(UserFollowBinding userFollowBinding) {
        super(userFollowBinding.getRelativeRoot());
        this.toolbar = userFollowBinding;
    }
}
