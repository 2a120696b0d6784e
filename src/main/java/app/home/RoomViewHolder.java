/*
 * Base holder for room cells laid out three to a row and fed by a MixedListAdapter. The
 * constructor sends taps on the cell's container to a ViewActionListener with code 14. bindCommon
 * sets the room name and the separator after the cell. bind, which subclasses override, runs
 * bindCommon, then adds the cast room icon and a status label chosen from the cast time and
 * schedule start.
 */
package app.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import alarm.MixedListAdapter;

import app.binding.FenviNexItemBinding;

import app.ui.action.ViewActionListener;

import androidx.core.content.ContextCompat;

import java.util.Arrays;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.model.home.HomeRoomDTO;

public class RoomViewHolder extends RecyclerView.ViewHolder {
    public final static int DEFAULT_TYPE = 0;
    public final FenviNexItemBinding binding;
    public final MixedListAdapter adapter;

    public RoomViewHolder( final MixedListAdapter adapter, final FenviNexItemBinding binding) {
         // The container from getConstraintContainer is both the item view and the click target.
         super(binding.getConstraintContainer());
        this.adapter = adapter;
        this.binding = binding;
        binding.getConstraintContainer().setOnClickListener(new ViewActionListener(14, adapter, this));
    }

    public void bind(final int position)
    {
        this.bindCommon(position);
        final HomeRoomDTO homeRoomDTO = (HomeRoomDTO) this.adapter.items.get(position);
        final FenviNexItemBinding binding = this.binding;
        ((ImageView)binding.firstView).setImageResource(R.drawable.ic_home_private_cast_room);
        // A non-zero cast time decides on its own: a positive value shows the pink studying label
        // with the casting icon, and a negative value hides the label and clears the icon.
        if (homeRoomDTO.getCastTime() != 0) {
            if (homeRoomDTO.getCastTime() <= 0) {
                // 8 is View.GONE, so the hidden label takes no space.
                binding.labelView.setVisibility(8);
                ((ImageView)binding.thirdView).setImageDrawable((Drawable)null);
            }
            else {
                final TextView labelView = binding.labelView;
                labelView.setText(this.itemView.getResources().getText(R.string.studying));
                final TextView labelView2 = binding.labelView;
                final Context context = this.itemView.getContext();
                ((TextView) labelView2).setTextColor(ContextCompat.getColor(context, R.color.barbiePink));
                labelView2.setVisibility(View.VISIBLE);
                ((ImageView)binding.thirdView).setImageResource(R.drawable.icon_time_casting_room);
            }
            return;
        }
        // This point is reached only when the cast time is zero. An empty or null schedule start
        // is treated as missing.
        final CharSequence scheduleStart = homeRoomDTO.getScheduleStart();
        boolean result;
        if (scheduleStart != null && scheduleStart.length() != 0) {
            result = false;
        }
        else {
            result = true;
        }
        if (result) {
            // With the cast time re-read as zero, this check hides the label and clears the icon.
            if (homeRoomDTO.getCastTime() <= 0) {
                binding.labelView.setVisibility(8);
                ((ImageView)binding.thirdView).setImageDrawable((Drawable)null);
                return;
            }
            final TextView labelView3 = binding.labelView;
            labelView3.setText(this.itemView.getResources().getText(R.string.studying));
            final TextView labelView4 = binding.labelView;
            final Context context2 = this.itemView.getContext();
            ((TextView) labelView4).setTextColor(ContextCompat.getColor(context2, R.color.barbiePink));
            labelView4.setVisibility(0);
            ((ImageView)binding.thirdView).setImageResource(R.drawable.icon_time_casting_room);
            return;
        }
        else {
            // A non-empty schedule start shows the parsed start time in blue with the schedule
            // icon. Formatting with %s turns a null parsed value into the text "null".
            final TextView labelView5 = binding.labelView;
            final String string = "%s";
            final Object[] values = { homeRoomDTO.getParseScheduleStart() };
            final String text = String.format(string, Arrays.copyOf(values, values.length));
            labelView5.setText((CharSequence)text);
            final TextView labelView6 = binding.labelView;
            final Context context3 = this.itemView.getContext();
            ((TextView) labelView6).setTextColor(ContextCompat.getColor(context3, R.color.dodgerBlue));
            // 0 is View.VISIBLE.
            labelView6.setVisibility(0);
            ((ImageView)binding.thirdView).setImageResource(R.drawable.icon_time_schedule_cast);
            return;
        }
    }

    public final void bindCommon(final int position)
    {
        final HomeRoomDTO homeRoomDTO = (HomeRoomDTO) this.adapter.items.get(position);
        final FenviNexItemBinding binding = this.binding;
        ((TextView) binding.extra).setText((CharSequence)homeRoomDTO.getRoomName());
        final View secondView = binding.secondView;
        // separator shown except after the last item of each row
        boolean visible;
        // With 5 items, positions 0, 1, 3 and 4 show the separator and position 2 hides it. With 2
        // items only position 0 shows it, and a single item shows none.
        if (this.adapter.items.size() >= 3) {
            visible = ((position + 1) % 3 != 0);
        }
        else {
            visible = (this.adapter.items.size() == 2 && position != 1);
        }
        secondView.setVisibility((visible ? View.VISIBLE : View.INVISIBLE));
    }
}
