/*
 * Reports a click inside a timeline row to the adapter's item click listener, together with the
 * holder's current adapter position. TimelineViewHolder creates one with type 0 for the info icon
 * and one with type 1 for the avatar card. Both cases, and any other type, forward the same
 * position.
 */
package app.timeline2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TimelineClickListener implements View.OnClickListener {
    public final int type;

    public final TimelineViewHolder holder;

    public final TimelineAdapter adapter;

    public TimelineClickListener(TimelineAdapter timelineAdapter, TimelineViewHolder holder, int type) {
        this.type = type;
        this.adapter = timelineAdapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.type;
        RecyclerView.ViewHolder holder = this.holder;
        TimelineAdapter timelineAdapter = this.adapter;

        switch (kind) {
            default: {
                q7.b_2.z(timelineAdapter, "this$0");
                q7.b_2.z(holder, "this$1");
                // The position is read at click time, so the value reflects any moves since the
                // row was bound.
                int position = holder.getAdapterPosition();
                timelineAdapter.itemClickListener.onItemClick(view, position);
                return;
            }
            case 0: {
                q7.b_2.z(timelineAdapter, "this$0");
                q7.b_2.z(holder, "this$1");
                int position = holder.getAdapterPosition();
                timelineAdapter.itemClickListener.onItemClick(view, position);
                return;
            }
        }
    }
}
