/*
 * Binds a room row of the home list from the UnifiedRoomDTO at the row's position in the adapter's
 * item list. bind first calls updateRoomTypeViews, which sets the divider and decides which text
 * views and the edit button show for the room type. Then bindTime fills the info line from the
 * cast state or the schedule. Subclasses override bind but reuse both steps. The constructor wires
 * row taps and edit-button taps to RoomClickListener, which reads the position at tap time.
 */
package app.home.list;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.RoomTimelineBinding;
import androidx.core.content.ContextCompat;
import app.util.FirstItemHelper;
import app.util.Intrinsics;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.model.HostInfo;
import jp.co.calsazo.brabebex.model.UnifiedRoomDTO;

public class RoomHolder extends RecyclerView.ViewHolder {

    public final RoomTimelineBinding binding;
    public final HomeListAdapter adapter;

    /**
     * Base binding: cast-room icon, time line and room name, plus the host avatar only when the
     * host has joined and is certified.
     */
    public void bind(int position) {
        final UnifiedRoomDTO dto = (UnifiedRoomDTO) this.adapter.items.get(position);
        RoomTimelineBinding binding = this.binding;
        this.updateRoomTypeViews(position, dto);
        this.binding.iconImage.setImageResource(R.drawable.ic_home_private_cast_room);
        // Must run after updateRoomTypeViews, since bindTime can set the info text GONE, which
        // that step may have just made VISIBLE.
        this.bindTime(dto);
        ((TextView)binding.extraView).setText(dto.getRoomName());

        HostInfo hostInfo = dto.getHostInfo();
        // A missing host counts as not joined, so the avatar is hidden without reading any host
        // field.
        boolean isJoined = hostInfo != null && hostInfo.isJoined() == 1;
        if (!isJoined || dto.getHostInfo().getCertifiedUser() != 1) {
            ((RoundedImageView)binding.avatarImage).setVisibility(4);
            return;
        }
        RoundedImageView roundedImageView = ((RoundedImageView)binding.avatarImage);
        roundedImageView.setVisibility(View.VISIBLE);
        Intrinsics.checkExpressionValueIsNotNull(roundedImageView, "ivAuthAvatar");
        // Reached only when the host is present, joined and certified.
        com.bumptech.glide.d_2.I(roundedImageView, dto.getHostInfo().getIconUrl(), false, 0.0f, 0, 30);
    }

    /**
     * Sets the divider's visibility from the previous item, then the info, title, subtitle and
     * edit-button visibility from the room type. Room types outside 1 to 5 leave those four views
     * as a recycled holder last set them.
     */
    public final void updateRoomTypeViews(int position, UnifiedRoomDTO dto) {
        Intrinsics.checkParameterIsNotNull(dto, "room");
        View divider = binding.dividerView;
        boolean hideEditButton = false;
        boolean hideDivider = false;
        // No divider on the first item or below an item of room type -1 or -2.
        if (position != 0) {
            // Example: at position 3, if item 2 has room type -1 the divider is INVISIBLE. A null
            // previous item keeps the divider VISIBLE.
            UnifiedRoomDTO dto2 = (UnifiedRoomDTO) FirstItemHelper.getOrNull(position - 1, adapter.items);
            if (dto2 != null) {
                if (dto2.getRoomType() == -1 || dto2.getRoomType() == -2) {
                    hideDivider = true;
                }
            }
            if (hideDivider) {
                divider.setVisibility(View.INVISIBLE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
        } else {
            divider.setVisibility(View.INVISIBLE);
        }

        switch (dto.getRoomType())
        {
            // Types 1 and 2 show only the title. The subtitle is INVISIBLE, so it keeps its space,
            // while the info text and edit button are GONE.
            case 1:
            case 2:
            {
                ((TextView) binding.infoText).setVisibility(View.GONE);
                binding.titleText.setVisibility(View.VISIBLE);
                binding.subtitleText.setVisibility(View.INVISIBLE);
                ((ImageButton) binding.editButton).setVisibility(View.GONE);
                break;
            }
            case 3:
            case 4:
            {
                ((TextView) binding.infoText).setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.VISIBLE);
                binding.subtitleText.setVisibility(View.VISIBLE);
                ImageButton imageButton = (ImageButton) binding.editButton;
                // For types 3 and 4 the edit button is GONE when the adapter's showNotice flag is
                // set and VISIBLE otherwise.
                if (adapter.showNotice)
                {
                    hideEditButton = true;
                }
                imageButton.setVisibility(hideEditButton ? View.GONE : View.VISIBLE);
                break;

            }
            // Type 5 shows the info text and the edit button and hides the title and subtitle; no
            // break is needed because it is the last case.
            case 5:
            {
                ((TextView) binding.infoText).setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.INVISIBLE);
                binding.subtitleText.setVisibility(View.INVISIBLE);
                ((ImageButton) binding.editButton).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fallback when there is no time to show. Type 5 gets a fixed placeholder text in steel color
     * with no icon; any other type hides the info text with GONE.
     */
    public final void updateScheduleLabel(int roomType) {
        TextView infoText = (TextView)binding.infoText;
        if (roomType == 5) {
            infoText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            infoText.setText("次回:未定");
            infoText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.steel));
            return;
        }
        infoText.setVisibility(View.GONE);
    }

    /**
     * Chooses one of three outcomes. A casting room gets a pink casting label; a room with a
     * schedule start gets a time label; a room with neither goes to updateScheduleLabel.
     */
    public final void bindTime(UnifiedRoomDTO dto) {

        String scheduleStart;
        Date date;
        Date date2;
        String now;
        int drawRes;
        CharSequence times;
        boolean isDone = true;
        // A room counts as casting when its cast time is positive or isCasting is 1; only
        // otherwise is the schedule looked at.
        if (dto.getCastTime() <= 0 && dto.isCasting() != 1) {
            scheduleStart = dto.getScheduleStart();
            if (scheduleStart == null || scheduleStart.length() == 0) {
                isDone = true;
            } else {
                isDone = false;
            }

            if (isDone) {
                updateScheduleLabel(dto.getRoomType());
                return;
            }
            scheduleStart = dto.getScheduleStart();
            if (scheduleStart == null) {
                scheduleStart = "";
            }

            date = Intrinsics.parseDate(scheduleStart);
            date2 = new Date();
            final Calendar instance = Calendar.getInstance();
            instance.setTime(date);
            final Calendar instance2 = Calendar.getInstance();
            instance2.setTime(date2);
            // Calendar fields 0, 1 and 6 are ERA, YEAR and DAY_OF_YEAR, so this tests whether the
            // start falls on today's date in the default time zone.
            if (instance.get(0) == instance2.get(0) && instance.get(1) == instance2.get(1) && instance.get(6) == instance2.get(6)) {
                isDone = true;
            } else {
                isDone = false;
            }
            // Only a start later today, to the minute, is shown as an upcoming time.
            if (!isDone || date.getTime() / 1000L / 60L < System.currentTimeMillis() / 1000L / 60L) {
                // A past start with schedule type 1 falls back to updateScheduleLabel. A past
                // start of any other type, or a start on another day, is shown in gray as
                // month/day and 24-hour time.
                if (date.getTime() < System.currentTimeMillis() && dto.getScheduleType() == 1) {
                    updateScheduleLabel(dto.getRoomType());
                    return;
                }
                scheduleStart = "M/d HH:mm";

                // The "%s" format with one argument copies the formatted date text unchanged.
                now = String.format("%s", Arrays.copyOf(new Object[] { Intrinsics.formatDate(scheduleStart, date) }, 1));
                Intrinsics.checkExpressionValueIsNotNull(now, "format(format, *args)");
                TextView infoText = (TextView)binding.infoText;
                infoText.setText(now);
                infoText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.steel));
                drawRes = R.drawable.icon_time_gray;
                infoText.setCompoundDrawablesWithIntrinsicBounds(drawRes , 0, 0, 0);
                return;
            }

            // Only a start later today reaches this point; it shows the time followed by "~" in
            // cyan with the scheduled-cast icon.
            scheduleStart = String.format("%s~", Arrays.copyOf(new Object[] { Intrinsics.formatDate("HH:mm", date) }, 1));
            Intrinsics.checkExpressionValueIsNotNull(scheduleStart, "format(format, *args)");
            TextView infoText = (TextView)binding.infoText;
            infoText.setText(scheduleStart);
            infoText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.cyan_49ccf9));
            drawRes = R.drawable.icon_time_schedule_cast;
            infoText.setCompoundDrawablesWithIntrinsicBounds(drawRes , 0, 0, 0);
            return;

        } else {

            // Room type 5 fills the time_study string with the cast time divided by 60 in integer
            // division, e.g. 150 gives 2. Other types show the studying string.
            if (dto.getRoomType() == 5) {
                now = itemView.getContext().getString(R.string.time_study);
                Intrinsics.checkExpressionValueIsNotNull(now, "itemView.context.getString(R.string.time_study)");
                times = String.format(now, Arrays.copyOf(new Object[] {
                                Integer.valueOf(dto.getCastTime() / 60)
                        }, 1));
                Intrinsics.checkExpressionValueIsNotNull(times, "format(format, *args)");
            } else {
                times = itemView.getResources().getText(R.string.studying);
            }

            // Every casting row uses pink text and the casting-room icon.
            TextView infoText = (TextView)binding.infoText;
            infoText.setText(times);
            infoText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.barbiePink));
            drawRes = R.drawable.icon_time_casting_room;
            infoText.setCompoundDrawablesWithIntrinsicBounds(drawRes , 0, 0, 0);
            return;
        }
    }

    /**
     * Listeners are set once here, not in bind, so recycled holders keep them; they look up the
     * position only when tapped.
     */
    public RoomHolder(HomeListAdapter adapter, RoomTimelineBinding binding) {
        super(binding.rootView);
        this.adapter = adapter;
        this.binding = binding;
        this.binding.rootView.setOnClickListener((View.OnClickListener)new RoomClickListener(adapter, this, 0));
        ((ImageButton) this.binding.editButton).setOnClickListener((View.OnClickListener)new RoomClickListener(adapter, this, 1));
    }
}
