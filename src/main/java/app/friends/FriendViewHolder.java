/*
 * Holds one friend row for FriendsAdapter. It looks up the name text, avatar and option button
 * once at construction and checks each lookup, so a layout missing one of these ids fails when the
 * holder is created rather than when it is bound. The option button gets a single
 * ViewActionListener built from the code 11, this holder and the adapter. It is attached once per
 * holder, not on every bind.
 */
package app.friends;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import jp.co.benesse.brabebex.R;

import app.ui.action.ViewActionListener;

import checks.Checks;

public final class FriendViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final ImageView optionButton;
    public final TextView nameText;
    public final RoundedImageView avatar;

    public FriendViewHolder(FriendsAdapter adapter, View itemView) {
        super(itemView);

        View findViewById = itemView.findViewById(R.id.textView_FriendName);
        Checks.checkExpressionNotNull(findViewById, "itemView.findViewById(R.id.textView_FriendName)");
        this.nameText = (TextView) findViewById;

        View findViewById2 = itemView.findViewById(R.id.imageView_IconFriend);
        Checks.checkExpressionNotNull(findViewById2, "itemView.findViewById(R.id.imageView_IconFriend)");
        this.avatar = (RoundedImageView) findViewById2;

        View findViewById3 = itemView.findViewById(R.id.imageView_Opt);
        Checks.checkExpressionNotNull(findViewById3, "itemView.findViewById(R.id.imageView_Opt)");
        this.optionButton = (ImageView) findViewById3;

        optionButton.setOnClickListener(new ViewActionListener(11, this, adapter));
    }
}
