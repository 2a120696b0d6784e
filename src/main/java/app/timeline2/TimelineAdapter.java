/*
 * Drives a RecyclerView over a shared list of TimelineItemDTO entries. It picks a row type from
 * whichever field of the entry is set and creates the matching holder. Timeline and online-user
 * rows bind themselves through TimelineViewHolder.bind, while ranking rows are rebuilt here: the
 * rank list is inflated entry by entry, and the user's own rank message is worked out from the
 * rank or from the ranking total. Holders and click listeners read items, count and
 * itemClickListener directly from this adapter.
 */
package app.timeline2;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.HorizontalBookLineBinding;
import app.binding.RankingEntryBinding;
import app.binding.RoomTimelineBinding;
import app.binding.FenviNexItemBinding;
import app.ui2.ViewPositionListener;
import app.timeline3.TimelineView;
import app.ui.ads.MultiClickListener;
import app.ui.statistics.ImageViewHolder;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.model.RankingDTO;
import jp.co.calsazo.brabebex.model.TimelineItemDTO;
import jp.co.calsazo.brabebex.model.UserRankingDTO;

public final class TimelineAdapter extends RecyclerView.Adapter {

    /**
     * Passed to every BookListAdapter that TimelineViewHolder.bind creates; nothing in this class
     * sets it, so it starts at 0.
     */
    public int count;

    /**
     * This is the caller's list itself, not a copy; getItemCount and every bind read it at call
     * time.
     */
    public final ArrayList items;

    /**
     * Receives row clicks with an adapter position, 0, or the current user's ID, depending on
     * which listener fires.
     */
    public final ViewPositionListener itemClickListener;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        q7.b_2.z(holder, "holder");

        // OnlineUsersViewHolder extends TimelineViewHolder, so this branch covers row types 1 and
        // 2, and the overridden bind chooses the content.
        if (holder instanceof TimelineViewHolder) {
            ((TimelineViewHolder) holder).bind(i);
        } else if (holder instanceof RankingViewHolder) {
            RankingViewHolder rankingHolder = (RankingViewHolder) holder;
            TimelineAdapter timelineAdapter = rankingHolder.adapter;

            UserRankingDTO userRanking = ((TimelineItemDTO) timelineAdapter.items.get(i)).getUserRankingDTO();
            // The tag holds the hash of the last bound ranking, so an unchanged ranking is not rebuilt
            if (userRanking != null && !q7.b_2.t(rankingHolder.itemView.getTag(), userRanking.hashCode())) {
                // Old rank rows are removed before new ones are added, so a rebind does not stack
                // entries.
                FenviNexItemBinding binding = rankingHolder.binding;
                ((LinearLayout) binding.thirdView).removeAllViews();

                String date = userRanking.getDate();
                // A null date becomes an empty string before it is passed on with the fixed date
                // pattern.
                String formattedDate = q7.b_2.F(date == null ? "" : date, "M\u6708d\u65e5 (EEE)");
                Resources resources = rankingHolder.itemView.getResources();
                Object[] args = new Object[1];
                args[0] = formattedDate;

                // The formatted date fills the single placeholder of date_of_ranking.
                String label = resources.getString(R.string.date_of_ranking, args);
                binding.labelView.setText(label);

                List<RankingDTO> ranking = userRanking.getRanking();
                if (ranking != null) {
                    Iterator<RankingDTO> iterator = ranking.iterator();
                    // index counts entries from 0; nextIndex is computed first, so index stays the
                    // current position for the first-entry check and the click listener.
                    int index = 0;
                    while (iterator.hasNext()) {
                        int nextIndex = index + 1;
                        RankingDTO dto = iterator.next();
                        LayoutInflater inflater = LayoutInflater.from(rankingHolder.itemView.getContext());
                        ViewGroup group = (LinearLayout) binding.thirdView;
                        RankingEntryBinding entry = RankingEntryBinding.bind(inflater.inflate(R.layout.item__ranking_item, group, false));
                        // Only the first entry's row view is made invisible.
                        if (index == 0) {
                            entry.row.setVisibility(4);
                        }

                        RoundedImageView avatar = entry.avatar;
                        avatar.setClipToOutline(true);
                        com.bumptech.glide.d_2.I(avatar, dto.getImage_icon(), false, 0.0f, 0, 30);

                        // Each avatar gets its own listener holding the entry's 0-based index, the
                        // value 2 and this adapter.
                        avatar.setOnClickListener(new MultiClickListener(index, 2, timelineAdapter));

                        // The icon is shown only when certified equals exactly 1; any other value
                        // hides it but keeps its space.
                        int certifiedVisibility = dto.getCertifiedUser() == 1 ? 0 : 4;
                        entry.rankIcon.setVisibility(certifiedVisibility);

                        Integer position = dto.getRanking();
                        // Positions 1, 2 and 3 get their medal drawables, and null or any other
                        // position gets the empty drawable, so the badge stays visible but shows
                        // nothing. For example, position 2 fails the first test and passes the
                        // second, which gives the 2nd-place icon.
                        int medal = position == null || position.intValue() != 1
                                ? position == null || position.intValue() != 2
                                ? position == null || position.intValue() != 3 ? R.drawable.empty_drawable
                                : R.drawable.ic_home_ranking_3rd : R.drawable.ic_home_ranking_2nd
                                : R.drawable.ic_home_ranking_1st;

                        ImageView medalView = entry.authBadge;
                        medalView.setVisibility(0);
                        medalView.setImageResource(medal);

                        // The school-name text is appended after the name, depending on whether
                        // public equals 1; a null public counts as not public.
                        StringBuilder nameBuilder = new StringBuilder().append(dto.getName());
                        String schoolName = dto.appendSuffixSchoolName(dto.getSchool_name());
                        Integer isPublic = dto.getPublic();
                        nameBuilder.append(dto.getTextWithPipeAhead(schoolName,
                                Boolean.valueOf(isPublic != null && isPublic.intValue() == 1)));

                        String nickname = nameBuilder.toString();
                        q7.b_2.y(nickname, "format(format, *args)");
                        entry.nicknameText.setText(nickname);

                        Integer time = dto.getTime();
                        // A missing study time is shown as 0.
                        String studyTime = q7.b_2.g0(time != null ? time.intValue() : 0, false);
                        entry.studyTimeText.setText(studyTime);

                        group.addView(entry.container);
                        index = nextIndex;
                    }
                }

                // The own-rank entry is the pre-inflated extra view, not a new row, so it is
                // filled in place on every rebuild.
                RankingDTO me = userRanking.getMe();
                if (me != null) {
                    RankingEntryBinding myRank = (RankingEntryBinding) binding.extra;
                    myRank.row.setVisibility(4);

                    RoundedImageView myAvatar = myRank.avatar;
                    q7.b_2.y(myAvatar, "myRank.ivRankingAvatar");

                    com.bumptech.glide.d_2.I(myAvatar, me.getImage_icon(), false, 0.0f, 0, 30);
                    myRank.nicknameText.setText("\u3042\u306a\u305f\u306e\u6628\u65e5\u306e\u30e9\u30f3\u30ad\u30f3\u30b0\u306f...");

                    Integer time = me.getTime();
                    // A null time counts as 0, so only a positive time counts as having studied.
                    boolean hasStudied = (time != null ? time.intValue() : 0) > 0;

                    Integer rankingTotal = userRanking.getRanking_total();
                    int total = rankingTotal != null ? rankingTotal.intValue() : 0;

                    String message;
                    // With study time, the reported rank is printed if it lies in 1..20000; a null
                    // or larger rank gets the fixed text for ranks beyond 20,000.
                    if (hasStudied) {
                        kotlin.ranges.IntRange range = new kotlin.ranges.IntRange(1, 20000);
                        Integer position = me.getRanking();
                        if (!(position != null && range.contains(position.intValue()))) {
                            message = "20,000\u4f4d\u4ee5\u4e0b\u3000\u3067\u3057\u305f";
                        } else {
                            StringBuilder builder = new StringBuilder();
                            builder.append(me.getRanking());
                            message = builder.append("\u4f4d\u3067\u3057\u305f\uff01").toString();
                        }
                    } else if (!(1 <= total && total < 20001)) {
                        // Without study time, a total outside 1..20000 (including a null total,
                        // read as 0) pins the last position at 20000 and shows the fixed text.
                        me.setLastPosition(20000);
                        message = "20,000\u4f4d\u4ee5\u4e0b\u3000\u3067\u3057\u305f";
                    } else {
                        // Without study time the user is placed right after everyone ranked
                        me.setLastPosition(total + 1);
                        // For example, a total of 150 with no study time stores and prints 151,
                        // followed by the fixed suffix.
                        StringBuilder builder = new StringBuilder();
                        builder.append(me.getLastPosition());
                        message = builder.append("\u4f4d\u3067\u3057\u305f\uff01").toString();
                    }

                    myRank.studyTimeText.setText(message);

                    int certifiedVisibility = me.getCertifiedUser() != 1 ? 4 : 0;
                    myRank.rankIcon.setVisibility(certifiedVisibility);
                }

                // The tag is written only after a rebuild; a null ranking leaves both the old tag
                // and the old views in place.
                rankingHolder.itemView.setTag(Integer.valueOf(userRanking.hashCode()));
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        q7.b_2.z(parent, "parent");
        RecyclerView.ViewHolder holder;

        // Types come from getItemViewType: 1 and 2 share the room timeline layout, 3 builds the
        // ranking card view by view, and 4 builds the recommended-users row.
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item__ranking_list, parent, false);
                    // missingId is moved forward before each lookup, so the exception names the
                    // first required view that was not found.
                    int missingId = R.id.btnShowPersonalRankingCard;
                    Button button = (Button) v.c_2.p(root, R.id.btnShowPersonalRankingCard);
                    if (button != null) {
                        missingId = R.id.divider;
                        View divider = v.c_2.p(root, R.id.divider);
                        if (divider != null) {
                            missingId = R.id.my_rank;
                            View myRankView = v.c_2.p(root, R.id.my_rank);
                            if (myRankView != null) {
                                RankingEntryBinding myRank = RankingEntryBinding.bind(myRankView);
                                missingId = R.id.ranking_layout;
                                LinearLayout rankingLayout = (LinearLayout) v.c_2.p(root, R.id.ranking_layout);
                                if (rankingLayout != null) {
                                    missingId = R.id.tv_ranking_date;
                                    TextView dateView = (TextView) v.c_2.p(root, R.id.tv_ranking_date);
                                    if (dateView != null) {
                                        FenviNexItemBinding binding = new FenviNexItemBinding((LinearLayout) root, button, divider, myRank, rankingLayout, dateView);
                                        return new RankingViewHolder(this, binding);
                                    }
                                }
                            }
                        }
                    }
                    String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
                    throw new NullPointerException(message);
                }
                if (i != 4) {
                    // Any other type, including 0 from the default view type, gets an empty
                    // view.
                    holder = new RecyclerView.ViewHolder(new View(parent.getContext())) {
                    };
                    q7.b_2.y(holder, "super.createViewHolder(parent, viewType)");
                } else {
                    View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item__recommend_users_timeline, parent, false);
                    ImageView openButton = (ImageView) v.c_2.p(root, R.id.btn_open_recommend_users_list);
                    if (openButton == null) {
                        String message = "Missing required view with ID: "
                                .concat(root.getResources().getResourceName(R.id.btn_open_recommend_users_list));
                        throw new NullPointerException(message);
                    }
                    HorizontalBookLineBinding binding = new HorizontalBookLineBinding((FrameLayout) root, openButton, 3);
                    holder = new ImageViewHolder(this, binding);
                }
            } else {
                RoomTimelineBinding binding = RoomTimelineBinding.inflateTimeline(LayoutInflater.from(parent.getContext()), parent);
                holder = new OnlineUsersViewHolder(this, binding);
            }
        } else {
            RoomTimelineBinding binding = RoomTimelineBinding.inflateTimeline(LayoutInflater.from(parent.getContext()), parent);
            holder = new TimelineViewHolder(this, binding);
        }
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i, List list) {
        q7.b_2.z(holder, "holder");
        q7.b_2.z(list, "payloads");
        // A non-empty payload on a ranking row binds nothing now and only clears the tag; every
        // other case goes to the super call, which runs the two-argument bind above.
        if (!((Collection) list).isEmpty() && holder instanceof RankingViewHolder) {
            // Clearing the tag forces the ranking to be rebuilt on the next full bind
            holder.itemView.setTag(null);
        } else {
            super.onBindViewHolder(holder, i, list);
        }
    }

    /**
     * Both arguments are stored as given; the TimelineView becomes itemClickListener.
     */
    public TimelineAdapter(ArrayList arrayList, TimelineView timelineView) {
        q7.b_2.z(arrayList, "timelineList");
        q7.b_2.z(timelineView, "itemClickListener");
        this.items = arrayList;
        this.itemClickListener = timelineView;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    // 1: timeline entry, 2: online users, 3: ranking, 4: recommended users
    @Override
    public final int getItemViewType(int i) {
        ArrayList list = items;
        // Checks run in this order, so an entry with several fields set takes the first match. An
        // entry with none falls back to the default type 0, which onCreateViewHolder turns into an
        // empty view.
        return ((TimelineItemDTO) list.get(i)).getTimelineDTO() != null ? 1
                : ((TimelineItemDTO) list.get(i)).getUserOnlineDTO() != null ? 2
                : ((TimelineItemDTO) list.get(i)).getUserRankingDTO() != null ? 3
                : ((TimelineItemDTO) list.get(i)).getRecommendUserItem() ? 4 : super.getItemViewType(i);
    }
}
