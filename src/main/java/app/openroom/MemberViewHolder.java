/*
 * Holds the bound member row and makes the whole row clickable through a shared listener built
 * with action code 24, the member adapter and this holder; MemberAdapter creates one holder for
 * each inflated row.
 */
package app.openroom;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.UserFollowBinding;

import app.list.ListItemHolder;

import app.ui.action.ViewActionListener;

public final class MemberViewHolder extends RecyclerView.ViewHolder implements ListItemHolder {
    public final UserFollowBinding binding;
    public static final int VIEW_TYPE = 0;

    public MemberViewHolder(final MemberAdapter memberAdapter, UserFollowBinding userFollowBinding) {
        super(userFollowBinding.getConstraintRoot());
        this.binding = userFollowBinding;
        userFollowBinding.getConstraintRoot().setOnClickListener(new ViewActionListener(24, memberAdapter, this));
    }
}
