/*
 * Looks up the name text, the avatar and the check box once, so FriendAdapter can bind them
 * without searching the view again. Taps on the whole row go to a ViewActionListener built with
 * code 3, this holder and the adapter.
 */
package app.selection;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.action.ViewActionListener;
import app.util.Intrinsics;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.support.MemberView;

public final class FriendHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;
    public final CheckBox checkBox;
    public final FriendAdapter adapter;
    public final MemberView avatarView;
    public final TextView nameView;

    public FriendHolder(FriendAdapter friendAdapter, View view) {
        super(view);
        adapter = friendAdapter;
        // These ids must exist in the layout FriendAdapter inflates, and the casts require exactly
        // these view types.
        View findViewById = view.findViewById(R.id.textView_FriendName);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.textView_FriendName)");
        nameView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.imageView_Friend);
        Intrinsics.checkExpressionValueIsNotNull(findViewById2, "itemView.findViewById(R.id.imageView_Friend)");
        avatarView = (MemberView) findViewById2;
        View findViewById3 = view.findViewById(R.id.checkBox_ChooseFriend);
        Intrinsics.checkExpressionValueIsNotNull(findViewById3, "itemView.findViewById(R.id.checkBox_ChooseFriend)");
        checkBox = (CheckBox) findViewById3;
        view.setOnClickListener(new ViewActionListener(3, this, friendAdapter));
    }
}
