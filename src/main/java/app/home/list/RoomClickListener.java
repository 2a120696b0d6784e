/*
 * Forwards taps on a room row to the adapter's item listener, together with the row's current
 * adapter position. RoomHolder sets kind 0 on the row and kind 1 on the edit button. Both kinds
 * run the same steps, so only the passed view tells the listener which one was tapped.
 */
package app.home.list;

import android.view.View;

import app.util.Intrinsics;

public final class RoomClickListener implements View.OnClickListener {
    public final int kind;
    public final RoomHolder holder;
    public final HomeListAdapter adapter;
    
    public RoomClickListener(HomeListAdapter aHomeListAdapter, RoomHolder aRoomHolder, int kind)
    {
        this.kind = kind;
        adapter = aHomeListAdapter;
        holder = aRoomHolder;
    }

    @Override
    public final void onClick(final View view) {
        switch(kind) {
            case 0:
            {
                Intrinsics.checkParameterIsNotNull(this.adapter, "this$0");
                Intrinsics.checkParameterIsNotNull(this.holder, "this$1");
                // getAdapterPosition returns a negative value (NO_POSITION) when the holder is not
                // bound or its position is pending after a data change; such a tap is dropped
                // instead of being passed on as an index.
                int adapterPosition = this.holder.getAdapterPosition();
                if (adapterPosition < 0) {
                    break;
                }
                this.adapter.listener.onItemClick(view, adapterPosition);
                break;
            }
            default:
            {
                Intrinsics.checkParameterIsNotNull(this.adapter, "this$0");
                Intrinsics.checkParameterIsNotNull(this.holder, "this$1");
                final int adapterPosition = this.holder.getAdapterPosition();
                if (adapterPosition < 0) {
                    break;
                }
                this.adapter.listener.onItemClick(view, adapterPosition);
            }
        }
    }
}
