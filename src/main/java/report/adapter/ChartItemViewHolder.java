/*
 * Holds a room header row for the mixed list adapter and sets a ViewActionListener on its title
 * text, built with code 18, the adapter and this holder, so that listener handles taps on the
 * title.
 */
package report.adapter;

import androidx.recyclerview.widget.RecyclerView;

import alarm.MixedListAdapter;

import app.binding.RoomHeaderBinding;

import app.ui.action.ViewActionListener;

public final class ChartItemViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final RoomHeaderBinding binding;

    public ChartItemViewHolder(MixedListAdapter mixedListAdapter, RoomHeaderBinding roomHeaderBinding) {
        super(roomHeaderBinding.rootView);
        this.binding = roomHeaderBinding;
        roomHeaderBinding.titleText.setOnClickListener(new ViewActionListener(18, mixedListAdapter, this));
    }
}
