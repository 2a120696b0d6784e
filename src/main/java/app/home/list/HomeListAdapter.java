/*
 * Drives a RecyclerView from one list whose element type depends on viewMode: room entries
 * (UnifiedRoomDTO) in mode 0, and book rankings (BookRankingSchoolDTO) in mode 1 and every other
 * mode. Each callback first switches on viewMode. getItemViewType derives a type from the item at
 * a position, onCreateViewHolder turns that type into an inflated layout and a holder, and
 * onBindViewHolder casts the holder back and fills its views from items at that position. In mode
 * 1 the showNotice flag also picks layouts and label strings. Because of this, viewMode and
 * showNotice must keep the values they had when the holders were created. Holders receive this
 * adapter at creation, and some of them read its items or showNotice back while binding.
 */
package app.home.list;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.HomeFooterBannerBinding;
import app.binding.ItemAppNoticeTextBinding;
import app.binding.ItemBookListingBinding;
import app.binding.RoomTimelineBinding;
import app.binding.FenviNexItemBinding;
import app.binding.FenviNexItemBinding2;
import app.binding.UserFollowBinding;

import app.observable.AppUtils;
import androidx.core.content.res.ResourcesCompat;
import app.selection.RankingHolder;
import app.ui.statistics.ButtonViewHolder;
import app.ui.statistics.CardViewHolder;
import app.ui.statistics.ImageViewHolder;
import app.ui.statistics.ItemViewHolder;
import app.ui2.ViewPositionListener;

import app.binding.BindingInflater;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.model.AchievementDTO;
import jp.co.calsazo.brabebex.model.BookRankingSchoolDTO;
import jp.co.calsazo.brabebex.model.UnifiedRoomDTO;

public final class HomeListAdapter extends RecyclerView.Adapter {
    public final ViewPositionListener listener;
    /**
     * The caller's list itself, stored without copying, so later changes the caller makes show
     * through here. Elements must be UnifiedRoomDTO in mode 0 and BookRankingSchoolDTO in any
     * other mode, because every callback casts them without checking.
     */
    public final List items;
    /**
     * 0 selects room rows, 1 selects the book listing rows, and any other value (callers pass 2)
     * selects the compact ranking item. Every callback switches on it, so changing it after
     * holders exist makes onBindViewHolder cast holders that were built for another mode.
     */
    public int viewMode;
    /**
     * Defaults to false. In mode 1 it chooses between the notice/app-listing layouts and the
     * school-ranking layout, and it also chooses the button labels. In other modes it only decides
     * whether the cover height is forced. It must not flip once holders exist: with false, mode 1
     * binding casts every holder to ItemViewHolder, and a notice holder made while it was true
     * would fail that cast.
     */
    public boolean showNotice;

    /**
     * Room-list entry point: mode 0 with showNotice false, delegating to the four-argument
     * constructor.
     */
    public HomeListAdapter(ArrayList rooms, ViewPositionListener listener) {
        this(rooms, listener, false, 0);
    }

    /**
     * showNotice is not set here and stays false, so mode 1 rows from this constructor always use
     * the school-ranking layout and the bookshelf labels.
     */
    public HomeListAdapter(ArrayList items, ViewPositionListener listener, int viewMode) {
        // the int argument is ignored; this constructor always selects mode 1
        this.viewMode = 1;
        q7.b_2.z(listener, "listener");
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        // Every branch returns items.size(), so the row count is the same in all modes. An empty
        // list gives zero rows and nothing is bound.
        switch (viewMode) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // The value returned here is the viewType that onCreateViewHolder later receives, so both
        // methods must agree on its meaning within each mode.
        switch (viewMode) {
            case 0:
                // The room type passes straight through as the view type. onCreateViewHolder
                // handles -2 through 7, and any other value falls to its spacer branch.
                return ((UnifiedRoomDTO) items.get(position)).getRoomType();
            case 1:
                // Only the sentinel id -2278 keeps its own type, and every other id collapses to
                // 0. For example, id 15 gives 0, while id -2278 gives -2278 and, with showNotice
                // on, the notice layout.
                return ((BookRankingSchoolDTO) items.get(position)).getId() == -2278 ? -2278 : 0;
            default:
                // RecyclerView's default returns 0, so every row in this mode shares one type, and
                // onCreateViewHolder ignores viewType here.
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding must mirror creation: each branch expects exactly the holder classes that
        // onCreateViewHolder builds under the same viewMode and showNotice.
        switch (viewMode) {
            case 0:
                q7.b_2.z(holder, "holder");
                // The three timeline holders fill themselves from the position. The invite and
                // battle cards are filled inline below, and any other holder (dividers, the
                // study-alone card) gets nothing bound.
                if (holder instanceof WishRoomHolder) {
                    ((WishRoomHolder) holder).bind(position);
                    return;
                } else if (holder instanceof OpenRoomHolder) {
                    ((OpenRoomHolder) holder).bind(position);
                    return;
                } else if (holder instanceof RoomHolder) {
                    ((RoomHolder) holder).bind(position);
                    return;
                } else {
                    if (holder instanceof RoomButtonsHolder) {
                        RoomButtonsHolder roomButtonsHolder = (RoomButtonsHolder) holder;
                        // Reads the item through the holder's own adapter reference rather than
                        // this.items. onCreateViewHolder passes this adapter when it builds the
                        // holder.
                        UnifiedRoomDTO room = (UnifiedRoomDTO) roomButtonsHolder.adapter.items.get(position);
                        UserFollowBinding userFollowBinding = roomButtonsHolder.binding;
                        RoundedImageView avatarImage = (RoundedImageView) userFollowBinding.avatarImage;
                        q7.b_2.y(avatarImage, "ivAvatar");
                        com.bumptech.glide.d_2.I(avatarImage, room.getInviteUserAvatar(), false, 0.0f, 0, 30);
                        TextView badgeView = (TextView) userFollowBinding.nameText;
                        badgeView.setText(room.getRoomName());
                        // The inviter's name replaces the single %s in the pattern. Arrays.copyOf
                        // with length 1 just rebuilds the one-element argument array. A null name
                        // is formatted as the text "null" by String.format.
                        String format = String.format("%s\u3055\u3093\u306b\u62db\u5f85\u3055\u308c\u307e\u3057\u305f", Arrays.copyOf(new Object[]{room.getInviteUserName()}, 1));
                        q7.b_2.y(format, "format(format, *args)");
                        userFollowBinding.followButton.setText(format);
                        return;
                    } else if (holder instanceof ActionHolder) {
                        ActionHolder actionHolder = (ActionHolder) holder;
                        // static read only; the value is not used
                        // When no achievement is available, neither label is touched, so both keep
                        // the visibility and text the view already had.
                        AchievementDTO achievement = AppUtils.getHttpClientInstance().getAchievement();
                        String string;
                        // Both counters come from the same achievement object, so the two labels
                        // are updated independently, and either one, both or neither may change.
                        if (achievement != null) {
                            int winStreak = achievement.getWinStreak();
                            FenviNexItemBinding binding = actionHolder.binding;
                            // The streak label needs at least two wins in a row. With a streak of
                            // 1 it is left as it was. With a streak of 3 it is made visible and
                            // reads the win_streak_fillable string filled with 3.
                            if (winStreak >= 2) {
                                binding.labelView.setVisibility(0);
                                string = actionHolder.itemView.getResources().getString(R.string.win_streak_fillable, new Object[]{Integer.valueOf(achievement.getWinStreak())});
                                binding.labelView.setText(string);
                            }
                            // The total-win label needs at least one win. A count of 0 leaves the
                            // label as it was.
                            if (achievement.getWinCount() > 0) {
                                ((TextView) binding.thirdView).setVisibility(0);
                                string = actionHolder.itemView.getResources().getString(R.string.total_win_fillable, new Object[]{Integer.valueOf(achievement.getWinCount())});
                                ((TextView) binding.thirdView).setText(string);
                            }
                        }
                        return;
                    } else {
                        return;
                    }
                }
            case 1:
                q7.b_2.z(holder, "holder");
                // With notices on, only ItemViewHolder rows get data. Notice rows
                // (ImageViewHolder, view type -2278) fall through to the bare return below and
                // keep their inflated content.
                if (showNotice) {
                    if ((holder instanceof ItemViewHolder)) {
                        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                        BookRankingSchoolDTO book = (BookRankingSchoolDTO) items.get(position);
                        q7.b_2.z(book, "book");
                        ItemBookListingBinding binding = itemViewHolder.binding;
                        RoundedImageView roundedImageView = binding.imgBookCover;
                        q7.b_2.y(roundedImageView, "imgBookCover");
                        com.bumptech.glide.d_2.I(roundedImageView, book.getImage(), false, 0.0f, R.drawable.ic_default_app_connect, 14);
                        binding.titleText.setText(book.getTitle());
                        int rankings = book.getRankings();
                        // The rank number is substituted into fillable_rank, and the same number
                        // then picks the badge style below.
                        String string2 = itemViewHolder.itemView.getContext().getString(R.string.fillable_rank, Integer.valueOf(rankings));
                        TextView textView = binding.rankText;
                        textView.setText(string2);
                        Context context;
                        int colorRes;
                        // Ranks 1 to 3 get gold, silver and bronze backgrounds with matching text
                        // colours. Every other value, including 0 and negatives, shares the plain
                        // style. For example, rank 5 gives bg_other_rank with lunarSand text.
                        switch (rankings) {
                            case 1:
                                textView.setBackgroundResource(R.drawable.bg_gold_rank);
                                context = itemViewHolder.itemView.getContext();
                                colorRes = R.color.goldRushDirty;
                                break;
                            case 2:
                                textView.setBackgroundResource(R.drawable.bg_silver_rank);
                                context = itemViewHolder.itemView.getContext();
                                colorRes = R.color.grayMoth;
                                break;
                            case 3:
                                textView.setBackgroundResource(R.drawable.bg_bronze_rank);
                                context = itemViewHolder.itemView.getContext();
                                colorRes = R.color.bronzeMarron;
                                break;
                            default:
                                textView.setBackgroundResource(R.drawable.bg_other_rank);
                                context = itemViewHolder.itemView.getContext();
                                colorRes = R.color.lunarSand;
                                break;
                        }
                        textView.setTextColor(context.getColor(colorRes));
                        // Only a value of exactly 1 marks the book as already owned. 0, 2 or any
                        // other value counts as not owned and leaves the button enabled.
                        boolean z = book.isMyBook() == 1;
                        TextView textView2 = binding.addButton;
                        textView2.setEnabled(!z);
                        // The enabled state set just above is read back to choose the labels.
                        // Enabled shows the app_not_linked style, and disabled shows app_linked on
                        // the pale grey background.
                        if (textView2.isEnabled()) {
                            textView2.setText(R.string.app_not_linked);
                            textView2.setTextColor(itemViewHolder.itemView.getContext().getColor(R.color.black_22));
                            textView2.setBackgroundResource(R.drawable.bg_round_12_stroke_dd_solid_fa);
                            return;
                        }
                        textView2.setText(R.string.app_linked);
                        textView2.setTextColor(itemViewHolder.itemView.getContext().getColor(R.color.lunarSand));
                        textView2.setBackgroundResource(R.drawable.bg_round_12_solid_pale_grey);
                        return;
                    }
                    // Reached for holders that are not ItemViewHolder, which in this mode means
                    // the notice row.
                    return;
                } else {
                    // When showNotice is false, onCreateViewHolder builds only
                    // ItemViewHolder in this mode, whatever the view type. That is why
                    // this cast has no instanceof check.
                    ItemViewHolder itemViewHolder2 = (ItemViewHolder) holder;
                    // Same rank styling as the branch above, but with a different cover-image call
                    // and the bookshelf wording on the button.
                    BookRankingSchoolDTO book2 = (BookRankingSchoolDTO) items.get(position);
                    q7.b_2.z(book2, "book");
                    ItemBookListingBinding binding2 = itemViewHolder2.binding;
                    RoundedImageView roundedImageView2 = binding2.imgBookCover;
                    q7.b_2.y(roundedImageView2, "imgBookCover");
                    com.bumptech.glide.d_2.J(roundedImageView2, book2.getImage());
                    binding2.titleText.setText(book2.getTitle());
                    int rankings2 = book2.getRankings();
                    String string3 = itemViewHolder2.itemView.getContext().getString(R.string.fillable_rank, Integer.valueOf(rankings2));
                    TextView textView3 = binding2.rankText;
                    textView3.setText(string3);
                    Context context2;
                    int colorRes2;
                    boolean z2;
                    switch (rankings2) {
                        case 1:
                            textView3.setBackgroundResource(R.drawable.bg_gold_rank);
                            context2 = itemViewHolder2.itemView.getContext();
                            colorRes2 = R.color.goldRushDirty;
                            break;
                        case 2:
                            textView3.setBackgroundResource(R.drawable.bg_silver_rank);
                            context2 = itemViewHolder2.itemView.getContext();
                            colorRes2 = R.color.grayMoth;
                            break;
                        case 3:
                            textView3.setBackgroundResource(R.drawable.bg_bronze_rank);
                            context2 = itemViewHolder2.itemView.getContext();
                            colorRes2 = R.color.bronzeMarron;
                            break;
                        default:
                            textView3.setBackgroundResource(R.drawable.bg_other_rank);
                            context2 = itemViewHolder2.itemView.getContext();
                            colorRes2 = R.color.lunarSand;
                            break;
                    }
                    textView3.setTextColor(context2.getColor(colorRes2));
                    // As above, exactly 1 means owned. z2 is the enabled flag, so an owned book
                    // gets a disabled button.
                    if (book2.isMyBook() == 1) {
                        z2 = false;
                    } else {
                        z2 = true;
                    }
                    TextView textView4 = binding2.addButton;
                    textView4.setEnabled(z2);
                    // Enabled shows add_to_bookshelf_v2, and disabled shows added_to_the_bookshelf
                    // in lunarSand. The layout and colours match the showNotice branch, and only
                    // the strings differ.
                    if (textView4.isEnabled()) {
                        textView4.setText(R.string.add_to_bookshelf_v2);
                        textView4.setTextColor(itemViewHolder2.itemView.getContext().getColor(R.color.black_22));
                        textView4.setBackgroundResource(R.drawable.bg_round_12_stroke_dd_solid_fa);
                        return;
                    }
                    textView4.setText(R.string.added_to_the_bookshelf);
                    textView4.setTextColor(itemViewHolder2.itemView.getContext().getColor(R.color.lunarSand));
                    textView4.setBackgroundResource(R.drawable.bg_round_12_solid_pale_grey);
                    return;
                }
            default:
                // Any mode other than 0 and 1 creates only ButtonViewHolder, so the cast holds as
                // long as viewMode has not changed since creation.
                ButtonViewHolder itemViewHolder3 = (ButtonViewHolder) holder;
                q7.b_2.z(itemViewHolder3, "holder");
                BookRankingSchoolDTO book3 = (BookRankingSchoolDTO) items.get(position);
                q7.b_2.z(book3, "book");
                final FenviNexItemBinding2 fenviNexItemBinding2 = itemViewHolder3.binding;
                // showNotice is read through the holder's owner, which is the adapter that created
                // it. The cover height is computed in pixels as system density × 72, truncated. At
                // density 2.75 that is 198 px, and at 3.0 it is 216 px. When the flag is off, the
                // height from the layout is kept.
                if (itemViewHolder3.owner.showNotice) {
                    // 72dp cover height
                    ((RoundedImageView) fenviNexItemBinding2.txtCategory).getLayoutParams().height = (int) (Resources.getSystem().getDisplayMetrics().density * 72.0F);
                }
                String imageUrl = book3.getImage();
                // A null or empty URL hides the cover with INVISIBLE (4), which keeps its space in
                // the layout, and shows the title text in its place. Otherwise the cover is
                // VISIBLE (0), the title is INVISIBLE, and the image at the URL is loaded.
                if (imageUrl == null || imageUrl.length() == 0) {
                    ((RoundedImageView) fenviNexItemBinding2.txtCategory).setVisibility(4);
                    TextView textView = (TextView) fenviNexItemBinding2.recyclerViewList;
                    textView.setVisibility(0);
                    textView.setText(book3.getTitle());
                } else {
                    ((RoundedImageView) fenviNexItemBinding2.txtCategory).setVisibility(0);
                    ((TextView) fenviNexItemBinding2.recyclerViewList).setVisibility(4);
                    RoundedImageView roundedImageView3 = (RoundedImageView) fenviNexItemBinding2.txtCategory;
                    q7.b_2.y(roundedImageView3, "imgBookCover");
                    com.bumptech.glide.d_2.J(roundedImageView3, book3.getImage());
                }
                // drawable starts null, so ranks other than 1, 2 and 3 clear the rank badge
                // instead of leaving a medal from a recycled row.
                Drawable drawable = null;
                Resources resources;
                // static read only; the value is not used
                switch (book3.getRankings()) {
                    case 1:
                        resources = itemViewHolder3.itemView.getResources();
                        drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_home_ranking_1st, null);
                        break;
                    case 2:
                        resources = itemViewHolder3.itemView.getResources();
                        drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_home_ranking_2nd, null);
                        break;
                    case 3:
                        resources = itemViewHolder3.itemView.getResources();
                        drawable = ResourcesCompat.getDrawable(resources, R.drawable.ic_home_ranking_3rd, null);
                        break;
                }
                ((ImageView) fenviNexItemBinding2.divider).setImageDrawable(drawable);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder itemViewHolder;
        String str;
        int resourceName;
        switch (viewMode) {
            case 0:
                q7.b_2.z(parent, "parent");
                switch (viewType) {
                    // -2 gives a plain View and -1 a Space. Both are wrapped in DividerHolder,
                    // which onBindViewHolder leaves unbound.
                    case -2:
                        itemViewHolder = new DividerHolder(new View(parent.getContext()));
                        break;
                    case -1:
                        itemViewHolder = new DividerHolder(new Space(parent.getContext()));
                        break;
                    case 0:
                        View root = (View) BindingInflater.inflate(parent, R.layout.item_room_study_alone, parent, false);
                        // If ivIconRoom is missing, its ID is reported even when tvRoomName is
                        // missing too, because tvRoomName is only looked up after ivIconRoom is
                        // found.
                        ImageView ivIconRoom = (ImageView) v.c_2.p(root, R.id.ivIconRoom);
                        if (ivIconRoom != null) {
                            TextView tvRoomName = (TextView) v.c_2.p(root, R.id.tvRoomName);
                            if (tvRoomName != null) {
                                HomeFooterBannerBinding studyAloneBinding = new HomeFooterBannerBinding((ConstraintLayout) root, ivIconRoom, tvRoomName, 6);
                                itemViewHolder = new RankingHolder(this, studyAloneBinding);
                                break;
                            } else {
                                resourceName = R.id.tvRoomName;
                            }
                        } else {
                            resourceName = R.id.ivIconRoom;
                        }
                        // Resources.getResourceName returns the full package:type/entry form of
                        // the ID, so the message identifies the exact missing child view.
                        str = "Missing required view with ID: ".concat(root.getResources().getResourceName(resourceName));
                        throw new NullPointerException(str);
                    case 1:
                    case 2:
                        // Types 1 and 2 share WishRoomHolder, 3 and 4 share OpenRoomHolder, and 5
                        // uses RoomHolder. All five inflate the same RoomTimelineBinding and
                        // differ only in the holder class, which decides how bind fills it.
                        itemViewHolder = new WishRoomHolder(this, RoomTimelineBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
                        break;
                    case 3:
                    case 4:
                        itemViewHolder = new OpenRoomHolder(this, RoomTimelineBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
                        break;
                    case 5:
                        itemViewHolder = new RoomHolder(this, RoomTimelineBinding.inflate(LayoutInflater.from(parent.getContext()), parent));
                        break;
                    case 6:
                        // The invite card needs seven child views, checked in the order
                        // btAcceptInvite, btCancelInvite, divider, ivAvatar, tvInviteMessage,
                        // tvLabel, tvRoomName. The first one not found is the one named in the
                        // exception.
                        View root2 = (View) BindingInflater.inflate(parent, R.layout.item_room_invite_card, parent, false);
                        Button btAcceptInvite = (Button) v.c_2.p(root2, R.id.btAcceptInvite);
                        if (btAcceptInvite != null) {
                            Button btCancelInvite = (Button) v.c_2.p(root2, R.id.btCancelInvite);
                            if (btCancelInvite != null) {
                                View divider = v.c_2.p(root2, R.id.divider);
                                if (divider != null) {
                                    RoundedImageView ivAvatar = (RoundedImageView) v.c_2.p(root2, R.id.ivAvatar);
                                    if (ivAvatar != null) {
                                        TextView tvInviteMessage = (TextView) v.c_2.p(root2, R.id.tvInviteMessage);
                                        if (tvInviteMessage != null) {
                                            TextView tvLabel = (TextView) v.c_2.p(root2, R.id.tvLabel);
                                            if (tvLabel != null) {
                                                TextView tvRoomName2 = (TextView) v.c_2.p(root2, R.id.tvRoomName);
                                                if (tvRoomName2 != null) {
                                                    UserFollowBinding inviteBinding = new UserFollowBinding((FrameLayout) root2, btAcceptInvite, btCancelInvite, divider, ivAvatar, tvInviteMessage, tvLabel, tvRoomName2);
                                                    // onBindViewHolder fills this holder's avatarImage,
                                                    // nameText and followButton from the room's inviter
                                                    // and room name.
                                                    itemViewHolder = new RoomButtonsHolder(this, inviteBinding);
                                                    break;
                                                }
                                                resourceName = R.id.tvRoomName;
                                            } else {
                                                resourceName = R.id.tvLabel;
                                            }
                                        } else {
                                            resourceName = R.id.tvInviteMessage;
                                        }
                                    } else {
                                        resourceName = R.id.ivAvatar;
                                    }
                                } else {
                                    resourceName = R.id.divider;
                                }
                            } else {
                                resourceName = R.id.btCancelInvite;
                            }
                        } else {
                            resourceName = R.id.btAcceptInvite;
                        }
                        str = "Missing required view with ID: ".concat(root2.getResources().getResourceName(resourceName));
                        throw new NullPointerException(str);
                    case 7:
                        // The battle card needs five child views, checked from divider to
                        // tvTotalWin. Its holder is filled by the achievement branch of
                        // onBindViewHolder.
                        View root3 = (View) BindingInflater.inflate(parent, R.layout.item_room_study_battle, parent, false);
                        View divider2 = v.c_2.p(root3, R.id.divider);
                        if (divider2 != null) {
                            ImageView ivIconRoom2 = (ImageView) v.c_2.p(root3, R.id.ivIconRoom);
                            if (ivIconRoom2 != null) {
                                TextView tvConsecutiveWin = (TextView) v.c_2.p(root3, R.id.tvConsecutiveWin);
                                if (tvConsecutiveWin != null) {
                                    TextView tvRoomName3 = (TextView) v.c_2.p(root3, R.id.tvRoomName);
                                    if (tvRoomName3 != null) {
                                        TextView tvTotalWin = (TextView) v.c_2.p(root3, R.id.tvTotalWin);
                                        if (tvTotalWin != null) {
                                            FenviNexItemBinding battleBinding = new FenviNexItemBinding((ConstraintLayout) root3, divider2, ivIconRoom2, tvConsecutiveWin, tvRoomName3, tvTotalWin, 4);
                                            itemViewHolder = new ActionHolder(this, battleBinding);
                                            break;
                                        }
                                        resourceName = R.id.tvTotalWin;
                                    } else {
                                        resourceName = R.id.tvRoomName;
                                    }
                                } else {
                                    resourceName = R.id.tvConsecutiveWin;
                                }
                            } else {
                                resourceName = R.id.ivIconRoom;
                            }
                        } else {
                            resourceName = R.id.divider;
                        }
                        str = "Missing required view with ID: ".concat(root3.getResources().getResourceName(resourceName));
                        throw new NullPointerException(str);
                    default:
                        // Adapter.createViewHolder calls back into this method with viewType -1,
                        // so any room type outside -2 to 7 (for example 8) becomes an empty Space
                        // spacer row instead of failing.
                        itemViewHolder = super.createViewHolder(parent, -1);
                        q7.b_2.y(itemViewHolder, "super.createViewHolder(p\u2026nstants.ITEM_ROOM_SPACER)");
                        break;
                }
                return itemViewHolder;
            case 1:
                q7.b_2.z(parent, "parent");
                // With notices on, the sentinel type -2278 gets the notice text layout and every
                // other type gets the app-listing layout. Both bindings are checked field by field
                // like the room cards.
                if (showNotice) {
                    if ((viewType == -2278)) {
                        View view = (View) BindingInflater.inflate(parent, R.layout.item_app_notice_text, parent, false);
                        View findViewById = v.c_2.p(view, R.id.divider);
                        if (findViewById != null) {
                            TextView tvBookTitle = (TextView) v.c_2.p(view, R.id.tvBookTitle);
                            if (tvBookTitle != null) {
                                ItemAppNoticeTextBinding noticeBinding = new ItemAppNoticeTextBinding((RelativeLayout) view, findViewById, tvBookTitle);
                                return new ImageViewHolder(this, noticeBinding);
                            } else {
                                resourceName = R.id.tvBookTitle;
                            }
                        } else {
                            resourceName = R.id.divider;
                        }
                        str = "Missing required view with ID: ".concat(view.getResources().getResourceName(resourceName));
                        throw new NullPointerException(str);
                    } else {
                        View view2 = (View) BindingInflater.inflate(parent, R.layout.item_app_listing, parent, false);
                        TextView btnAddFenviNex = (TextView) v.c_2.p(view2, R.id.btnAddFenviNex);
                        if (btnAddFenviNex != null) {
                            View findViewById2 = v.c_2.p(view2, R.id.divider);
                            if (findViewById2 != null) {
                                RoundedImageView imgBookCover = (RoundedImageView) v.c_2.p(view2, R.id.imgBookCover);
                                if (imgBookCover != null) {
                                    TextView tvBookRank = (TextView) v.c_2.p(view2, R.id.tvBookRank);
                                    if (tvBookRank != null) {
                                        TextView tvBookTitle2 = (TextView) v.c_2.p(view2, R.id.tvBookTitle);
                                        if (tvBookTitle2 != null) {
                                            ItemBookListingBinding listingBinding = new ItemBookListingBinding((RelativeLayout) view2, btnAddFenviNex, imgBookCover, tvBookRank, tvBookTitle2, 0);
                                            return new ItemViewHolder(this, listingBinding);
                                        }
                                        resourceName = R.id.tvBookTitle;
                                    } else {
                                        resourceName = R.id.tvBookRank;
                                    }
                                } else {
                                    resourceName = R.id.imgBookCover;
                                }
                            } else {
                                resourceName = R.id.divider;
                            }
                        } else {
                            resourceName = R.id.btnAddFenviNex;
                        }
                        str = "Missing required view with ID: ".concat(view2.getResources().getResourceName(resourceName));
                        throw new NullPointerException(str);
                    }
                } else {
                    // With notices off, viewType is not consulted: rows of type -2278 also get the
                    // school-ranking layout. This is what lets onBindViewHolder cast every holder
                    // in this case to ItemViewHolder.
                    View view3 = (View) BindingInflater.inflate(parent, R.layout.item_book_ranking_by_school, parent, false);
                    TextView btnAddFenviNex2 = (TextView) v.c_2.p(view3, R.id.btnAddFenviNex);
                    if (btnAddFenviNex2 != null) {
                        View findViewById3 = v.c_2.p(view3, R.id.divider);
                        if (findViewById3 != null) {
                            RoundedImageView imgBookCover2 = (RoundedImageView) v.c_2.p(view3, R.id.imgBookCover);
                            if (imgBookCover2 != null) {
                                TextView tvBookRank2 = (TextView) v.c_2.p(view3, R.id.tvBookRank);
                                if (tvBookRank2 != null) {
                                    TextView tvBookTitle3 = (TextView) v.c_2.p(view3, R.id.tvBookTitle);
                                    if (tvBookTitle3 != null) {
                                        ItemBookListingBinding schoolBinding = new ItemBookListingBinding((RelativeLayout) view3, btnAddFenviNex2, imgBookCover2, tvBookRank2, tvBookTitle3, 1);
                                        return new ItemViewHolder(this, schoolBinding);
                                    }
                                    resourceName = R.id.tvBookTitle;
                                } else {
                                    resourceName = R.id.tvBookRank;
                                }
                            } else {
                                resourceName = R.id.imgBookCover;
                            }
                        } else {
                            resourceName = R.id.divider;
                        }
                    } else {
                        resourceName = R.id.btnAddFenviNex;
                    }
                    str = "Missing required view with ID: ".concat(view3.getResources().getResourceName(resourceName));
                    throw new NullPointerException(str);
                }
            default:
                q7.b_2.z(parent, "parent");
                // Every row in this mode uses the same compact ranking layout, whatever its
                // viewType. The view imgRankPosition is required here because binding always sets
                // its drawable, even when that drawable is null.
                View view = (View) BindingInflater.inflate(parent, R.layout.item_book_ranking_item, parent, false);
                RoundedImageView imgBookCover3 = (RoundedImageView) v.c_2.p(view, R.id.imgBookCover);
                if (imgBookCover3 != null) {
                    ImageView imgRankPosition = (ImageView) v.c_2.p(view, R.id.imgRankPosition);
                    if (imgRankPosition != null) {
                        TextView tvBookTitle4 = (TextView) v.c_2.p(view, R.id.tvBookTitle);
                        if (tvBookTitle4 != null) {
                            FenviNexItemBinding2 rankingBinding = new FenviNexItemBinding2((FrameLayout) view, imgBookCover3, imgRankPosition, tvBookTitle4, 2);
                            return new ButtonViewHolder(this, rankingBinding);
                        }
                        resourceName = R.id.tvBookTitle;
                    } else {
                        resourceName = R.id.imgRankPosition;
                    }
                } else {
                    resourceName = R.id.imgBookCover;
                }
                str = "Missing required view with ID: ".concat(view.getResources().getResourceName(resourceName));
                throw new NullPointerException(str);
        }
    }

    /**
     * Both paths below store the same three values and differ only in the argument name passed to
     * the check. Mode 2 and every other mode therefore end up with identical state apart from
     * viewMode itself.
     */
    public HomeListAdapter(List bookList, ViewPositionListener listener, boolean showNotice, int viewMode) {
        this.viewMode = viewMode;
        // viewMode is assigned before this branch, so the check order does not affect which mode
        // the adapter uses.
        if (viewMode != 2) {
            q7.b_2.z(bookList, "rooms");
            q7.b_2.z(listener, "listener");
            this.items = bookList;
            this.listener = listener;
            this.showNotice = showNotice;
            return;
        }
        q7.b_2.z(bookList, "bookRankingList");
        q7.b_2.z(listener, "listener");
        this.items = bookList;
        this.listener = listener;
        this.showNotice = showNotice;
    }
}
