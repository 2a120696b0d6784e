/*
 * Binds an open room row of the home list. It reuses RoomHolder's room-type, divider and time
 * steps, then picks a private or public room icon, shows the room name and the member count, and
 * fills the host line. The host avatar is loaded only for a host who has joined and is certified;
 * otherwise it stays INVISIBLE and keeps its space.
 */
package app.home.list;

import android.widget.TextView;

import app.binding.RoomTimelineBinding;
import app.util.Intrinsics;

import com.makeramen.roundedimageview.RoundedImageView;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.model.HostInfo;
import jp.co.calsazo.brabebex.model.UnifiedRoomDTO;

public final class OpenRoomHolder extends RoomHolder {

    /**
     * Same adapter that was passed to the superclass; bind reads the row's room from its item list
     * by position.
     */
    public final HomeListAdapter adapter2;

    @Override
    public final void bind(int position) {
        boolean isPrivate;
        Integer areaType;
        UnifiedRoomDTO unifiedRoomDTO = (UnifiedRoomDTO) adapter2.items.get(position);
        updateRoomTypeViews(position, unifiedRoomDTO);
        // Area type 2 or 3 counts as private. Null or any other value counts as public, e.g. area
        // type 1 gets the public open-room icon.
        Integer areaType2 = unifiedRoomDTO.getAreaType();
        if (areaType2 != null && areaType2.intValue() == 2) {
            isPrivate = true;
        } else {
            areaType = unifiedRoomDTO.getAreaType();
            if (areaType != null && areaType.intValue() == 3) {
                isPrivate = true;
            } else {
                isPrivate = false;
            }
        }
        if (isPrivate) {
            binding.iconImage.setImageResource(R.drawable.ic_home_private_open_room);
        } else {
            binding.iconImage.setImageResource(R.drawable.ic_home_public_open_room);
        }
        ((TextView) binding.extraView).setText(unifiedRoomDTO.getRoomName());
        // Runs after updateRoomTypeViews because bindTime may set the info text GONE, which the
        // visibility step would otherwise undo.
        bindTime(unifiedRoomDTO);
        // The title shows the member count as plain digits, e.g. 5 becomes "5".
        binding.titleText.setText(String.valueOf(unifiedRoomDTO.getUsersInRoom()));
        HostInfo hostInfo = unifiedRoomDTO.getHostInfo();
        // With no host, the subtitle and its icon are cleared and the avatar is INVISIBLE.
        if (hostInfo != null) {
            binding.subtitleText.setText(hostInfo.getName());
            TextView subtitleText = binding.subtitleText;
            // A certified host (value 1) gets the small tick icon left of the name; any other
            // value gets the host flag. From here on the local areaType holds a drawable id, not
            // an area type.
            if (hostInfo.getCertifiedUser() == 1) {
                areaType = Integer.valueOf(R.drawable.ic_blue_tick_mark_small);
            } else {
                areaType = Integer.valueOf(R.drawable.ic_flag_host);
            }
            subtitleText.setCompoundDrawablesWithIntrinsicBounds(areaType.intValue(), 0, 0, 0);
            // A host who is not both joined (1) and certified (1) leaves the avatar INVISIBLE, so
            // a recycled row does not keep showing an earlier host's picture.
            if (hostInfo.isJoined() != 1 || hostInfo.getCertifiedUser() != 1) {
                ((RoundedImageView) binding.avatarImage).setVisibility(4);
                return;
            }
            RoundedImageView avatarImage = (RoundedImageView) binding.avatarImage;
            avatarImage.setVisibility(0);
            Intrinsics.checkExpressionValueIsNotNull(avatarImage, "ivAuthAvatar");
            com.bumptech.glide.d_2.I(avatarImage, hostInfo.getIconUrl(), false, 0.0f, 0, 30);
        } else {
            binding.subtitleText.setText("");
            binding.subtitleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            ((RoundedImageView) binding.avatarImage).setVisibility(4);
        }
    }

    public OpenRoomHolder(HomeListAdapter homeListAdapter, RoomTimelineBinding roomTimelineBinding) {
        super(homeListAdapter, roomTimelineBinding);
        adapter2 = homeListAdapter;
    }
}
