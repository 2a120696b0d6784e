/*
 * Forwards a tap on one of the two RoomButtonsHolder buttons to the home list adapter's item
 * listener, together with the holder's current adapter position. Kind 0 and every other kind run
 * the same steps, so the listener learns which button was tapped only from the passed view.
 */
package app.home.list;

import android.view.View;

import app.util.Intrinsics;

public final class RoomMenuClickListener implements View.OnClickListener {
    public final RoomButtonsHolder holder;
    public final HomeListAdapter adapter;
    public final int kind;

    public RoomMenuClickListener(HomeListAdapter aHomeListAdapter, RoomButtonsHolder aRoomButtonsHolder, int kind) {
        adapter = aHomeListAdapter;
        holder = aRoomButtonsHolder;
        this.kind = kind;
    }

    @Override
    public final void onClick(final View view) {
        switch(kind) {
            case 0:
            {
                Intrinsics.checkParameterIsNotNull(this.adapter, "this$0");
                Intrinsics.checkParameterIsNotNull(this.holder, "this$1");
                // A negative position means the holder is not bound to an item right now, as while
                // a layout is pending after a data change, so the tap is ignored.
                final int adapterPosition = this.holder.getAdapterPosition();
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
                break;
            }
        }
    }
}
