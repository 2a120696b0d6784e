/*
 * Holds one match record row built from a UserFollowBinding and uses the binding's constraint root
 * as its item view. At construction it attaches a DebouncedClickListener with a debounce time of
 * 500 to the avatar image, which runs a RoomActionLambda built from the code 9, the adapter and
 * this holder.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.UserFollowBinding;

import app.content.DebouncedClickListener;

import app.base.RoomActionLambda;

import com.makeramen.roundedimageview.RoundedImageView;

import match.MatchRangesHolder;

import checks.Checks;

public final class MatchRecordViewHolder extends RecyclerView.ViewHolder implements MatchRangesHolder {
    public final UserFollowBinding binding;

    public MatchRecordViewHolder(MatchHistoryAdapter adapter, UserFollowBinding binding) {
        super(binding.getConstraintRoot());
        this.binding = binding;

        final RoundedImageView ivAvatar = (RoundedImageView) binding.avatarImage;
        Checks.checkExpressionNotNull(ivAvatar, "binding.ivAvatar");
        final long debounceTime = 500L;
        final RoomActionLambda action = new RoomActionLambda(9, adapter, this);
        ivAvatar.setOnClickListener(new DebouncedClickListener(debounceTime, action));
    }
}
