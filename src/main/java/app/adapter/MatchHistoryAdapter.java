/*
 * Feeds a RecyclerView from a list of MatchResultDTO items, and each item reports its own view
 * type: 1 makes a date header row and 2 makes a match record row. onCreateViewHolder inflates the
 * layout for that type and looks up each required child view, throwing if one is absent.
 * onBindViewHolder then fills the holder from the item at the same position. It chooses the branch
 * by holder class, writing a formatted date into headers. Record rows get an avatar, badge, name,
 * hashtag line, win label, match type icon and a divider and background that depend on the item's
 * place in its group.
 */
package app.adapter;

import kotlin.text.StringsKt;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.HomeFooterBannerBinding;
import app.binding.UserFollowBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.model.MatchResultDTO;

import app.badge.BadgeImageLoader;

import androidx.core.content.res.ResourcesCompat;

import app.context.SchoolYears;

import app.ui2.ViewPositionListener;

import app.binding.BindingInflater;

import views.ViewFinder;

import checks.Checks;

public final class MatchHistoryAdapter extends RecyclerView.Adapter {
    /**
     * Read by index in every callback, so its size is the item count and position n always means
     * the same item for type, creation and binding.
     */
    public final List matches;
    public final ViewPositionListener listener;

    @Override
    public final int getItemCount() {
        return matches.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The item decides its own row kind; onCreateViewHolder accepts only 1 and 2 and throws
        // for any other value.
        return ((MatchResultDTO) matches.get(position)).getViewType();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Checks.checkParameterNotNull(parent, "parent");
        // Type 1 goes to the else branch (date header), type 2 to the record row, and anything
        // else reaches the IllegalArgumentException.
        if (viewType != 1) {
            if (viewType == 2) {
                View v = BindingInflater.inflate(parent, R.layout.item_match_history_record, parent, false);
                // idx is reassigned before each lookup so that, when one returns null, the
                // exception below names the view id that was actually missing.
                int idx = R.id.divider;
                View dividerView = ViewFinder.findChildViewById(v, idx);
                if (dividerView != null) {
                    idx = R.id.ivAvatar;
                    RoundedImageView avatarImage = (RoundedImageView) ViewFinder.findChildViewById(v, idx);
                    if (avatarImage != null) {
                        idx = R.id.ivBadgeIcon;
                        ImageView followButton = (ImageView) ViewFinder.findChildViewById(v, idx);
                        if (followButton != null) {
                            idx = R.id.ivMatchType;
                            ImageView dividerView2 = (ImageView) ViewFinder.findChildViewById(v, idx);
                            if (dividerView2 != null) {
                                idx = R.id.tvHashtag;
                                TextView hashTagText = (TextView) ViewFinder.findChildViewById(v, idx);
                                if (hashTagText != null) {
                                    idx = R.id.tvNickname;
                                    TextView nameText = (TextView) ViewFinder.findChildViewById(v, idx);
                                    if (nameText != null) {
                                        idx = R.id.tvWinLabel;
                                        TextView badgeView = (TextView) ViewFinder.findChildViewById(v, idx);
                                        if (badgeView != null) {
                                            // Argument order decides which binding field receives
                                            // each view, and onBindViewHolder reads the views only
                                            // through those fields, so this order must stay in
                                            // step with the binding's constructor.
                                            final UserFollowBinding binding = new UserFollowBinding((ConstraintLayout) v, dividerView, avatarImage, followButton, dividerView2, hashTagText, nameText, badgeView);
                                            return new MatchRecordViewHolder(this, binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached from any failed lookup in the chain above; idx still holds the id of the
                // first view that was not found.
                throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(idx)));
            }
            // Only types 1 and 2 have layouts here.
            throw new IllegalArgumentException("Invalid view type");
        } else {
            View v = BindingInflater.inflate(parent, R.layout.item_match_history_date_header, parent, false);
            int idx = R.id.tvDate;
            TextView tvDate = (TextView) ViewFinder.findChildViewById(v, idx);
            if (tvDate != null) {
                RelativeLayout root = (RelativeLayout) v;
                // The root layout is passed twice, once as the binding's root and once as a second
                // view field, alongside the date text view.
                HomeFooterBannerBinding binding = new HomeFooterBannerBinding(root, root, tvDate, 5);
                return new DateHeaderViewHolder(binding);
            }
            throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(idx)));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String string;
        StringBuilder stringBuilder;
        UserFollowBinding binding;
        View constraintRoot;
        Checks.checkParameterNotNull(holder, "holder");
        // Dispatches on the holder's class rather than the item's view type, so a holder of any
        // other class is left unbound.
        if (holder instanceof DateHeaderViewHolder) {
            DateHeaderViewHolder viewHolder = (DateHeaderViewHolder) holder;
            String date = ((MatchResultDTO) matches.get(position)).getDate();
            // A null date is shown as empty text instead of failing; each '-' is then replaced by
            // '/', so a value like A-B-C is displayed as A/B/C.
            if (date == null) {
                date = "";
            }
            ((TextView) viewHolder.binding.firstBanner).setText(StringsKt.replace(date, "-", "/", false));
        } else if (holder instanceof MatchRecordViewHolder) {
            MatchRecordViewHolder matchRecordViewHolder = (MatchRecordViewHolder) holder;
            MatchResultDTO matchData = (MatchResultDTO) matches.get(position);
            Checks.checkParameterNotNull(matchData, "matchData");
            binding = matchRecordViewHolder.binding;
            RoundedImageView roundedImageView = (RoundedImageView) binding.avatarImage;
            Checks.checkExpressionNotNull(roundedImageView, "ivAvatar");
            string = matchData.getIconUrl();
            com.bumptech.glide.d_2.I(roundedImageView, string, false, 0.0f, 0, 30);
            string = matchData.getBadgeId();
            // badgeIcon only records whether a badge was loaded; it stays null when getBadgeId
            // returns null.
            Unit badgeIcon = null;
            if (string != null) {
                ImageView imageView = (ImageView) binding.authUserIcon;
                Checks.checkExpressionNotNull(imageView, "ivBadgeIcon");
                BadgeImageLoader.loadBadgeIcon(imageView, string);
                badgeIcon = Unit.INSTANCE;
            }
            // Without a badge id the image is cleared explicitly, so a reused holder does not keep
            // the badge of the item it showed before.
            if (badgeIcon == null) {
                ImageView imageView2 = (ImageView) binding.authUserIcon;
                imageView2.setImageDrawable(null);
            }

            ((TextView) binding.hashTagText).setText(matchData.getName());
            // Builds the hashtag line from up to four tags, each written as '#' + text + ' '. For
            // example school X, year label Y, no club and prefecture Z give "#X志望 #Y #Z" once the
            // final space is removed.
            stringBuilder = new StringBuilder();
            string = matchData.getSchoolName();
            if (string != null && string.length() != 0) {
                // The school tag is skipped only when getPublic is exactly 0; a null value counts
                // as shown.
                if (matchData.getPublic() == null || matchData.getPublic() != 0) {
                    string = matchData.getSchoolName() + "志望";
                    stringBuilder.append("#" + string + " ");
                }
            }
            Context context = matchRecordViewHolder.itemView.getContext();
            Checks.checkExpressionNotNull(context, "itemView.context");
            Integer valueOf = matchData.getScholastic();
            // The year tag is always appended, with a null scholastic value passed as 0, so the
            // builder is never empty when its last character is deleted below.
            stringBuilder.append("#" + SchoolYears.schoolYearLabel(context, valueOf != null ? valueOf.intValue() : 0, false) + " ");
            string = matchData.getClub();
            if (string != null && string.length() != 0) {
                stringBuilder.append("#" + matchData.getClub() + " ");
            }
            string = matchData.getPrefectureName();
            if (string != null && string.length() != 0) {
                stringBuilder.append("#" + matchData.getPrefectureName() + " ");
            }
            // Drop the trailing space after the last tag
            stringBuilder.deleteCharAt(StringsKt.getLastIndex(stringBuilder));
            string = stringBuilder.toString();
            Checks.checkExpressionNotNull(string, "builder.toString()");
            // After the tags are set, the win label is made visible only when isWin is exactly
            // Boolean.TRUE; false or null sets it to GONE.
            binding.followButton.setText(string);


            ((TextView) binding.nameText).setVisibility(Checks.areEqual(matchData.isWin(), Boolean.TRUE) ? View.VISIBLE : View.GONE);
            ImageView ivMatchType = (ImageView) binding.badgeIcon;
            Checks.checkExpressionNotNull(ivMatchType, "ivMatchType");
            // Match type picks the icon size family (1, 2 or 3) and the win flag picks the on or
            // off variant. A null type becomes 0 and throws "Invalid match type", so every record
            // item needs a type. For example, type 2 with isWin null resolves to ic_30_m_off.
            Integer valueOf2 = matchData.getMatchType();
            int intValue = valueOf2 != null ? valueOf2.intValue() : 0;
            Boolean valueOf3 = matchData.isWin();
            boolean booleanValue = valueOf3 != null ? valueOf3.booleanValue() : false;
            // -1 is only a starting value; every branch that does not throw replaces it.
            int resourceId = -1;
            if (intValue != 1) {
                if (intValue != 2) {
                    if (intValue == 3) {
                        if (booleanValue) {
                            resourceId = R.drawable.ic_60_m_on;
                        } else {
                            resourceId = R.drawable.ic_60_m_off;
                        }

                    } else {
                        throw new IllegalArgumentException("Invalid match type");
                    }
                } else {
                    if (booleanValue) {
                        resourceId = R.drawable.ic_30_m_on;
                    } else {
                        resourceId = R.drawable.ic_30_m_off;
                    }
                }
            } else {
                if (booleanValue) {
                    resourceId = R.drawable.ic_15_m_on;
                } else {
                    resourceId = R.drawable.ic_15_m_off;
                }
            }
            com.bumptech.glide.d_2.I(ivMatchType, resourceId, false, 0.0f, 0, 30);
            // The last record of a group hides its divider and gets the rounded-bottom background,
            // while other records show the divider and the side-border background. Both branches
            // set both values because holders are reused across positions.
            if (matchData.getLastRecordInGroup()) {
                binding.dividerView.setVisibility(View.INVISIBLE);
                constraintRoot = binding.getConstraintRoot();
                Resources resources = matchRecordViewHolder.itemView.getResources();
                constraintRoot.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.bg_round_bottom_16_stroke_ddd, null));
                return;
            }
            binding.dividerView.setVisibility(View.VISIBLE);
            constraintRoot = binding.getConstraintRoot();
            Resources resources = matchRecordViewHolder.itemView.getResources();
            constraintRoot.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.bg_border_side, null));
        }
    }

    /**
     * The list is kept by reference and only the listener is null-checked.
     */
    public MatchHistoryAdapter(ArrayList matches, ViewPositionListener listener) {
        Checks.checkParameterNotNull(listener, "listener");
        this.matches = matches;
        this.listener = listener;
    }
}
