/*
 * Holds a row showing an avatar image and a selection ring, looking both views up once in the
 * constructor and routing ring clicks to the list adapter with this holder.
 */
package app.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import app.selection.BookListAdapter;
import app.ui.action.ClickActionListener;

import jp.co.benesse.brabebex.R;

public final class UserItemHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_EMPTY = 0;

    public final BookListAdapter listener;
    public final ImageView avatar;
    public final RadioButton selectedRing;

    public UserItemHolder(BookListAdapter listener, View itemView) {
        super(itemView);
        this.listener = listener;

        avatar = itemView.findViewById(R.id.iv_public_avatar);
        // The layout must contain this id; otherwise findViewById yields null and the next line
        // throws NullPointerException.
        selectedRing = itemView.findViewById(R.id.selected_ring);
        // Code 17 is passed with this holder so the listener can reach the adapter.
        selectedRing.setOnClickListener(new ClickActionListener(this, 17));
    }
}
