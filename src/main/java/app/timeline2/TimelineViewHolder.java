/*
 * Binds a timeline row from the TimelineDTO of the item at a position in the adapter's shared
 * list, and lays out its avatar grid. bind fills the title, subtitle, certification icon, badge,
 * info icon and a nested list of used books, then sets the divider from the position alone.
 * setAvatars clears the avatar card and fills it with one image or with a 2-, 3- or 4-slot layout.
 * OnlineUsersViewHolder overrides bind and reuses setAvatars. Click listeners are set once in the
 * constructor; bind sets none.
 */
package app.timeline2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.r0_2;

import app.badge.BadgeImageLoader;
import kotlin.Unit;
import app.binding.RoomTimelineBinding;
import app.selection.BookListAdapter;

import match.MatchRangesHolder;

import java.util.List;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.model.AvatarDTO;
import jp.co.calsazo.brabebex.model.FenvinexDTO;
import jp.co.calsazo.brabebex.model.TimelineDTO;
import jp.co.calsazo.brabebex.model.TimelineItemDTO;

public class TimelineViewHolder extends RecyclerView.ViewHolder implements MatchRangesHolder {
    public final TimelineAdapter adapter;

    public final RoomTimelineBinding binding;

    /**
     * Created once per holder from the adapter and the value 5, then handed to every
     * BookListAdapter this holder builds.
     */
    public final r0_2 itemDecoration;

    public void bind(int i) {
        TimelineAdapter adapter = this.adapter;
        TimelineDTO timeline = ((TimelineItemDTO) adapter.items.get(i)).getTimelineDTO();
        RoomTimelineBinding binding = this.binding;
        // Set only by the position check at the end; the content branch does not change it.
        boolean hideDivider = false;

        if (timeline != null) {
            StringBuilder builder = new StringBuilder();
            builder.append(timeline.getFormattedDate(timeline.getDate()));
            String schoolName = timeline.appendSuffixSchoolName(timeline.getSchoolName());
            Integer isPublic = timeline.getPublic();
            // A null public value counts as not public.
            builder.append(timeline.getTextWithPipeAhead(schoolName,
                    Boolean.valueOf(isPublic != null && isPublic.intValue() == 1)));
            String title = builder.toString();

            q7.b_2.y(title, "format(format, *args)");
            binding.titleText.setText(title);
            binding.subtitleText.setText(timeline.genFormattedContent());

            List<AvatarDTO> imageIcon = timeline.getImageIcon();

            // When the list is null, setAvatars is skipped and the avatar card keeps its current
            // children.
            if (imageIcon != null) {
                setAvatars(imageIcon);
            }

            // 0 shows the icon only when certified equals 1; otherwise 4 hides it but keeps its
            // space.
            binding.iconImage.setVisibility(timeline.getCertifiedUser() == 1 ? 0 : 4);

            String badgeId = timeline.getBadgeId();
            ImageView badgeView = binding.avatarImage;
            // loaded only records whether a badge load was started; with a null badge ID the image
            // is cleared, so a recycled row shows no old badge.
            Unit loaded;
            if (badgeId != null) {
                q7.b_2.y(badgeView, "ivBadgeIcon");
                BadgeImageLoader.loadBadgeIcon(badgeView, badgeId);
                loaded = Unit.INSTANCE;
            } else {
                loaded = null;
            }

            if (loaded == null) {
                badgeView.setImageDrawable(null);
            }

            ImageView infoView = (ImageView) binding.infoText;
            // Hidden (4) when isTimelineMe is TRUE, shown otherwise.
            infoView.setVisibility(q7.b_2.t(timeline.isTimelineMe(), Boolean.TRUE) ? 4 : 0);

            List<FenvinexDTO> usedBooks = timeline.getUsedBooks();
            boolean noBooks = usedBooks == null || usedBooks.isEmpty();

            // A new BookListAdapter is set on each bind that has books; with no books the list is
            // gone (8) and its adapter is dropped, so it holds no old data.
            RecyclerView bookList = (RecyclerView) binding.extraView;

            if (!noBooks) {
                bookList.setVisibility(0);
                List<FenvinexDTO> books = timeline.getUsedBooks();
                bookList.setAdapter(new BookListAdapter(books == null ? kc.n_2.a : books, itemDecoration, adapter.count));
            } else {
                bookList.setVisibility(8);
                bookList.setAdapter(null);
            }
        }

        View view = binding.dividerView;

        // No divider above the first item, nor above the second when the first is the recommended users row
        if (i == 0 || (i == 1 && ((TimelineItemDTO) adapter.items.get(0)).getRecommendUserItem())) {
            hideDivider = true;
        }

        // Invisible rather than gone, so a hidden divider keeps its height.
        view.setVisibility(hideDivider ? 4 : 0);
    }

    public TimelineViewHolder(TimelineAdapter timelineAdapter, RoomTimelineBinding binding) {
        super(binding.rootView);
        this.adapter = timelineAdapter;
        this.binding = binding;
        ImageView infoText = (ImageView) binding.infoText;
        // Both listeners read the adapter position at click time, so creating them once stays
        // correct after the holder is recycled.
        infoText.setOnClickListener(new TimelineClickListener(timelineAdapter, this, 0));
        CardView editButton = (CardView) binding.editButton;
        editButton.setOnClickListener(new TimelineClickListener(timelineAdapter, this, 1));
        this.itemDecoration = new r0_2(timelineAdapter, 5);
    }

    public final void setAvatars(List<AvatarDTO> list) {
        RoomTimelineBinding binding = this.binding;
        CardView clImageContainer = (CardView) binding.editButton;

        // Old avatar views are cleared first, so an empty list leaves the card empty.
        clImageContainer.removeAllViews();
        int size = list.size();

        if (size == 0) {
            return;
        }
        CardView clImageContainer2 = (CardView) binding.editButton;

        // A single avatar fills the card in both directions and falls back to the icon resource
        // when its URL is null; the grid layouts below use URLs only.
        if (size == 1) {
            ImageView imageView = new ImageView(this.itemView.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            String iconUrl = list.get(0).getIcon_url();
            com.bumptech.glide.d_2.I(imageView, iconUrl == null ? list.get(0).getIcon_res() : iconUrl, false, 0.0f, 0, 30);
            clImageContainer2.addView(imageView);
            return;
        }
        if (size == 2) {
            // With attachToRoot set to true, inflate adds the layout to the card and returns the
            // card, so findViewById searches inside it.
            View inflate = LayoutInflater.from(this.itemView.getContext()).inflate(R.layout.avatar_grid_2_items_layout, clImageContainer2, true);
            ImageView avatar1 = (ImageView) inflate.findViewById(R.id.avatar1);
            q7.b_2.y(avatar1, "avatar1");
            com.bumptech.glide.d_2.I(avatar1, list.get(0).getIcon_url(), false, 0.0f, 0, 30);
            ImageView avatar2 = (ImageView) inflate.findViewById(R.id.avatar2);
            q7.b_2.y(avatar2, "avatar2");
            com.bumptech.glide.d_2.I(avatar2, list.get(1).getIcon_url(), false, 0.0f, 0, 30);
            return;
        }
        if (size == 3) {
            View inflate2 = LayoutInflater.from(this.itemView.getContext()).inflate(R.layout.avatar_grid_3_items_layout, clImageContainer2, true);
            ImageView avatar1 = (ImageView) inflate2.findViewById(R.id.avatar1);
            q7.b_2.y(avatar1, "avatar1");
            com.bumptech.glide.d_2.I(avatar1, list.get(0).getIcon_url(), false, 0.0f, 0, 30);
            ImageView avatar2 = (ImageView) inflate2.findViewById(R.id.avatar2);
            q7.b_2.y(avatar2, "avatar2");
            com.bumptech.glide.d_2.I(avatar2, list.get(1).getIcon_url(), false, 0.0f, 0, 30);
            ImageView avatar3 = (ImageView) inflate2.findViewById(R.id.avatar3);
            q7.b_2.y(avatar3, "avatar3");
            com.bumptech.glide.d_2.I(avatar3, list.get(2).getIcon_url(), false, 0.0f, 0, 30);
            return;
        }
        // Four or more avatars use the four-slot layout and only the first four are loaded; for
        // example, a list of 6 loads items 0 to 3.
        View inflate3 = LayoutInflater.from(this.itemView.getContext()).inflate(R.layout.avatar_grid_4_items_layout, clImageContainer2, true);
        ImageView avatar1 = (ImageView) inflate3.findViewById(R.id.avatar1);
        q7.b_2.y(avatar1, "avatar1");
        com.bumptech.glide.d_2.I(avatar1, list.get(0).getIcon_url(), false, 0.0f, 0, 30);
        ImageView avatar2 = (ImageView) inflate3.findViewById(R.id.avatar2);
        q7.b_2.y(avatar2, "avatar2");
        com.bumptech.glide.d_2.I(avatar2, list.get(1).getIcon_url(), false, 0.0f, 0, 30);
        ImageView avatar3 = (ImageView) inflate3.findViewById(R.id.avatar3);
        q7.b_2.y(avatar3, "avatar3");
        com.bumptech.glide.d_2.I(avatar3, list.get(2).getIcon_url(), false, 0.0f, 0, 30);
        ImageView avatar4 = (ImageView) inflate3.findViewById(R.id.avatar4);
        q7.b_2.y(avatar4, "avatar4");
        com.bumptech.glide.d_2.I(avatar4, list.get(3).getIcon_url(), false, 0.0f, 0, 30);
    }
}
