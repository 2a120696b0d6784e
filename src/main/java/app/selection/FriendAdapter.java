/*
 * Lists friends for choosing, one FriendHolder per entry in the given list, each showing an
 * avatar, a nickname and a check box. Each row's check state is rebuilt on bind from
 * selectedFriends, so a recycled row never keeps an old check. The large flag, fixed for the
 * adapter's life, enlarges every avatar it binds.
 */
package app.selection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.booking.SelectedUsersUpdater;
import app.util.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.model.UserFriendAppDTO;

public final class FriendAdapter extends RecyclerView.Adapter {

    public final SelectedUsersUpdater chooseFriend;
    public final boolean large;
    /**
     * Ids of chosen friends, held as strings. onBindViewHolder compares String.valueOf(userId)
     * against this list, so entries must be stored in that form to match.
     */
    public final ArrayList selectedFriends;
    /**
     * Backing list. getItemCount returns its size, and onBindViewHolder casts each element to
     * UserFriendAppDTO.
     */
    public final List friends;
    public int selectedCount;

    public FriendAdapter(List list, SelectedUsersUpdater selectedUsersUpdater, boolean large) {
        Intrinsics.checkParameterIsNotNull(selectedUsersUpdater, "chooseFriend");
        friends = list;
        chooseFriend = selectedUsersUpdater;
        this.large = large;
        selectedFriends = new ArrayList();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        FriendHolder friendHolder = (FriendHolder) holder;
        UserFriendAppDTO userFriendAppDTO = (UserFriendAppDTO) friends.get(position);
        boolean empty = false;
        Intrinsics.checkParameterIsNotNull(userFriendAppDTO, "friendDTO");
        TextView textView = friendHolder.nameView;
        // Only large mode sets the avatar size, to 54; since the flag is fixed per adapter, every
        // holder of one adapter gets the same size.
        if (friendHolder.adapter.large) {
            friendHolder.avatarView.setSizeAvatar(54);
        }
        String imageIcon = userFriendAppDTO.getImageIcon();
        Object obj = null;
        // A null or empty icon value falls back to the default avatar drawable id, so setAvatar
        // gets either the icon String or an Integer resource id.
        if (imageIcon == null || imageIcon.length() == 0) {
            empty = true;
        }
        if (!empty) {
            obj = userFriendAppDTO.getImageIcon();
        } else {
            obj = Integer.valueOf(R.drawable.avatar_default);
        }
        friendHolder.avatarView.setAvatar(obj);
        friendHolder.avatarView.setPaddingTop(10);
        textView.setText(userFriendAppDTO.getNickName());
        // A recycled holder shows this row's friend as chosen or not, by the ids the taps keep.
        friendHolder.checkBox.setChecked(selectedFriends.contains(String.valueOf(userFriendAppDTO.getUserId())));
    }

    @Override
    public final int getItemCount() {
        return friends.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // Inflated with attachToRoot false: the parent still supplies the layout params, and
        // RecyclerView attaches the view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout__choose_friends, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "from(parent.context).inf\u2026      false\n            )");
        return new FriendHolder(this, inflate);
    }
}
