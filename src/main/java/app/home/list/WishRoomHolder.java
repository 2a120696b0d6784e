/*
 * Binds a wish room row. It reuses the divider and room-type visibility from updateRoomTypeViews,
 * then sets the name, a fixed private open-room icon and the member count. Unlike RoomHolder.bind,
 * it never calls bindTime and never touches the avatar, so those views keep the state a recycled
 * holder left them in.
 */
package app.home.list;

import android.widget.TextView;

import app.binding.RoomTimelineBinding;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.model.UnifiedRoomDTO;

public final class WishRoomHolder extends RoomHolder {

    public final HomeListAdapter adapter3;

    public WishRoomHolder(HomeListAdapter homeListAdapter, RoomTimelineBinding roomTimelineBinding) {
        super(homeListAdapter, roomTimelineBinding);
        adapter3 = homeListAdapter;
    }

    @Override
    public final void bind(int position) {
        UnifiedRoomDTO unifiedRoomDTO = (UnifiedRoomDTO) adapter3.items.get(position);
        updateRoomTypeViews(position, unifiedRoomDTO);
        TextView titleText = (TextView) binding.extraView;
        // For room type 2 the room name becomes the argument of the fillable_wish_school_room
        // string; other types show the name as it is.
        if (unifiedRoomDTO.getRoomType() == 2) {
            String string = itemView.getResources().getString(R.string.fillable_wish_school_room, new Object[]{unifiedRoomDTO.getRoomName()});
            titleText.setText(string);
        } else {
            titleText.setText(unifiedRoomDTO.getRoomName());
        }
        binding.iconImage.setImageResource(R.drawable.ic_home_private_open_room);
        binding.titleText.setText(String.valueOf(unifiedRoomDTO.getUsersInRoom()));
    }
}
