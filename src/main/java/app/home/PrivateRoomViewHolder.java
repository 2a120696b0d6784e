/*
 * Binds a private open room cell. It runs the shared name and separator setup from RoomViewHolder,
 * then sets the private room icon, the member count text and the member icon. Items are read by
 * position from the same list through its own adapter reference.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import alarm.MixedListAdapter;

import app.binding.FenviNexItemBinding;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.model.home.HomeRoomDTO;

public final class PrivateRoomViewHolder extends RoomViewHolder {
    public final MixedListAdapter roomAdapter;

    public PrivateRoomViewHolder(final MixedListAdapter adapter, final FenviNexItemBinding binding) {
        super(adapter, binding);
        this.roomAdapter = adapter;
    }

    @Override
    public final void bind(final int position) {
        this.bindCommon(position);
        final HomeRoomDTO homeRoomDTO = (HomeRoomDTO) this.roomAdapter.items.get(position);
        final FenviNexItemBinding binding = this.binding;
        ((ImageView)binding.firstView).setImageResource(R.drawable.ic_home_private_open_room);
        // The member count appears as a plain integer string. The label is made visible on every
        // bind, so a label hidden earlier does not stay hidden.
        final String string = String.valueOf(homeRoomDTO.getUsersInRoom());
        final TextView labelView = binding.labelView;
        labelView.setText((CharSequence)string);
        labelView.setVisibility(View.VISIBLE);
        ((ImageView)binding.thirdView).setImageResource(R.drawable.icon_member_private_open_room);
    }
}
