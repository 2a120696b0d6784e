/*
 * Shows a friends list in a RecyclerView: items whose isHeader is true become view type 0 and all
 * others type 1. onCreateViewHolder inflates either the status header layout or the friend row
 * layout for that type. onBindViewHolder reads the item at the same position and fills the holder
 * according to its class. Headers get their text and an online or offline icon, and friend rows
 * get an avatar, nickname and option button visibility.
 */
package app.friends;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.model.UserFriendAppDTO;

import checks.Checks;

public final class FriendsAdapter extends RecyclerView.Adapter {
    public final FriendsListener listener;
    public final ArrayList friends;

    @Override
    public final int getItemCount() {
        return friends.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Header items map to 0 and all others to 1; onCreateViewHolder treats any non-zero type
        // as a friend row.
        return !((UserFriendAppDTO)friends.get(i)).isHeader() ? 1 : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Checks.checkParameterNotNull(parent, "parent");
        if (viewType != 0) {
            View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout__friends_list, parent, false);
            Checks.checkExpressionNotNull(v2, "from(parent.context).inf\u2026  false\n                )");
            return new FriendViewHolder(this, v2);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout__friends_status_header, parent, false);
            Checks.checkExpressionNotNull(v, "from(parent.context).inf\u2026  false\n                )");
            return new StatusHeaderViewHolder(v);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Checks.checkParameterNotNull(holder, "holder");
        Object obj = friends.get(position);
        Checks.checkExpressionNotNull(obj, "arrUserFriend[position]");
        UserFriendAppDTO userFriendAppDTO = (UserFriendAppDTO) obj;
        if (holder instanceof StatusHeaderViewHolder) {
            StatusHeaderViewHolder statusHeaderViewHolder = (StatusHeaderViewHolder) holder;
            statusHeaderViewHolder.statusText.setText(userFriendAppDTO.getHeader());
            // Type 1 shows the online icon and 2 the offline icon; any other type returns early
            // and leaves whatever icon the reused holder already had.
            int type = userFriendAppDTO.getType();
            int resourceId;
            if (type == 1) {
                resourceId = R.drawable.ic_status_online;
            } else if (type == 2) {
                resourceId = R.drawable.ic_status_offline;
            } else {
                return;
            }
            statusHeaderViewHolder.statusIcon.setImageResource(resourceId);
            return;
        }
        if (holder instanceof FriendViewHolder) {
            FriendViewHolder friendViewHolder = (FriendViewHolder) holder;
            String imageIcon = userFriendAppDTO.getImageIcon();
            // A null or empty icon URL loads the anonymous avatar resource directly; otherwise the
            // URL is loaded, with the anonymous avatar id also passed in.
            if (imageIcon == null || imageIcon.length() == 0) {
                com.bumptech.glide.d_2.I(friendViewHolder.avatar, R.drawable.anonymous_avatar, false, 0.0f, 0, 30);
            } else {
                com.bumptech.glide.d_2.I(friendViewHolder.avatar, userFriendAppDTO.getImageIcon(), false, 0.0f, R.drawable.anonymous_avatar, 14);
            }
            friendViewHolder.nameText.setText(userFriendAppDTO.getNickName());
            // Type 3 hides the option button and every other type shows it; it is set on each bind
            // so reused rows are reset.
            friendViewHolder.optionButton.setVisibility(userFriendAppDTO.getType() == 3 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The list is kept by reference and only the listener is null-checked.
     */
    public FriendsAdapter(ArrayList arrayList, FriendsListener listener) {
        Checks.checkParameterNotNull(listener, "listener");
        this.friends = arrayList;
        this.listener = listener;
    }
}
