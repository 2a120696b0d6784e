/*
 * Binds a timeline row that shows how many users were online, reusing the TimelineViewHolder
 * layout. bind reads the UserOnlineDTO of the item at the given position from the adapter's shared
 * items list. It puts the formatted date in the title and a localized count, partly colored red,
 * in the subtitle, then hides the info icon. Whatever the item holds, the avatar area is then set
 * to the single app logo.
 */
package app.timeline2;

import kotlin.text.StringsKt;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import app.binding.RoomTimelineBinding;

import eventloop.ListUtils;

import java.util.Arrays;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.model.AvatarDTO;
import jp.co.calsazo.brabebex.model.TimelineItemDTO;
import jp.co.calsazo.brabebex.model.UserOnlineDTO;

public final class OnlineUsersViewHolder extends TimelineViewHolder {
    public final TimelineAdapter adapter5;

    public final RoomTimelineBinding binding2;

    @Override
    public final void bind(int i) {
        TimelineAdapter timelineAdapter = this.adapter5;
        UserOnlineDTO userOnline = ((TimelineItemDTO) timelineAdapter.items.get(i)).getUserOnlineDTO();

        if (userOnline != null) {
            RoomTimelineBinding binding = this.binding2;

            TextView titleView = binding.titleText;

            // Formatting with an empty argument array leaves the date text as it is, as long as it
            // holds no format specifiers.
            String format = String.format(String.valueOf(userOnline.getFormattedDate(userOnline.getDate())), Arrays.copyOf(new Object[0], 0));
            q7.b_2.y(format, "format(format, *args)");
            titleView.setText(format);

            String str = itemView.getContext().getString(R.string.total_user_online_today);

            q7.b_2.y(str, "itemView.context.getStri….total_user_online_today)");
            // The total_user_online_today string takes the amount as its only argument.
            String format2 = String.format(str, Arrays.copyOf(new Object[]{userOnline.getAmount()}, 1));
            q7.b_2.y(format2, "format(format, *args)");
            SpannableString span = new SpannableString(format2);
            // Highlight from the count up to and including the counter word
            span.setSpan(new ForegroundColorSpan(Color.rgb(255, 85, 85)), 7, StringsKt.indexOf(format2, "\u4eba", 0, false) + 1, 0);
            binding.subtitleText.setText(span);

            ImageView infoView = (ImageView) binding.infoText;
            // 4 is View.INVISIBLE, so the icon keeps its space in the layout.
            infoView.setVisibility(4);
        }

        // This runs even when the item has no online-user data, and setAvatars clears the card
        // first, so a recycled row never keeps earlier avatars.
        setAvatars(ListUtils.listOf(new AvatarDTO[]{new AvatarDTO(null, null, Integer.valueOf(R.drawable.logo_white_grapefruit), false)}));
    }

    public OnlineUsersViewHolder(TimelineAdapter timelineAdapter, RoomTimelineBinding binding) {
        super(timelineAdapter, binding);
        this.adapter5 = timelineAdapter;
        this.binding2 = binding;
    }
}
