/*
 * Binds a public open room cell in one of two modes fixed when the holder is built. View type 0
 * shows the room's own name. Any other type replaces the name with the open_room string. Both
 * modes then set the public room icon, the member count and the member icon.
 */
package app.home;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import alarm.MixedListAdapter;

import app.binding.FenviNexItemBinding;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.model.home.HomeRoomDTO;

public final class PublicRoomViewHolder extends RoomViewHolder{

    public final MixedListAdapter roomAdapter;
    public final int viewType;

    public PublicRoomViewHolder( final MixedListAdapter adapter, final FenviNexItemBinding binding,final int viewType) {
        super(adapter, binding);
        this.viewType = viewType;
        // Both paths store the same adapter, so viewType changes only what bind writes.
        if (viewType != 1) {
            roomAdapter = adapter;
            return;
        }
        this.roomAdapter = adapter;
    }

    @Override
    public final void bind(final int position) {
        // Each case first runs bindCommon, which sets the name text and the separator, and then
        // writes over parts of that.
        switch(viewType) {
            case 0: {
                this.bindCommon(position);
                final HomeRoomDTO homeRoomDTO = (HomeRoomDTO) this.roomAdapter.items.get(position);
                // Mode 0 writes the room name again, the same value bindCommon just set.
                final FenviNexItemBinding binding = this.binding;
                ((TextView) binding.extra).setText((CharSequence)homeRoomDTO.getRoomName());
                ((ImageView) binding.firstView).setImageResource(R.drawable.ic_home_public_open_room);
                final String string = String.valueOf(homeRoomDTO.getUsersInRoom());
                // Label visibility is not set here, so the label keeps whatever visibility the
                // layout or an earlier bind left.
                binding.labelView.setText((CharSequence)string);
                ((ImageView)binding.thirdView).setImageResource(R.drawable.icon_member_private_open_room);
                return;
            }
            default: {
                // Any view type other than 0 takes this path, including 1.
                this.bindCommon(position);
                final HomeRoomDTO homeRoomDTO2 = (HomeRoomDTO) this.roomAdapter.items.get(position);
                final FenviNexItemBinding binding2 = this.binding;
                final TextView textView = (TextView) binding2.extra;
                final Context context = this.itemView.getContext();
                // This writes the fixed open_room string over the room name that bindCommon set.
                textView.setText((CharSequence)context.getString(R.string.open_room));
                ((ImageView) binding2.firstView).setImageResource(R.drawable.ic_home_public_open_room);
                final String string2 = String.valueOf(homeRoomDTO2.getUsersInRoom());
                binding2.labelView.setText((CharSequence)string2);
                ((ImageView)binding2.thirdView).setImageResource(R.drawable.icon_member_private_open_room);
                
            }
        }
    }
}
