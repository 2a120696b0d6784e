// The app's own renamed item-click lambda of the home screen's school-ranking holders (a
// ViewPositionListener): a tap on a ranking entry is handled as a tap on the holder's row.
package androidx.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui2.ViewPositionListener;

public final class t_2 implements ViewPositionListener {
    private final int kind;
    private final RecyclerView.Adapter<?> adapter;
    private final RecyclerView.ViewHolder holder;

    public t_2(int kind, RecyclerView.Adapter<?> adapter, RecyclerView.ViewHolder holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onItemClick(View view, int position) {
        if (holder.getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
            holder.itemView.performClick();
        }
    }
}
