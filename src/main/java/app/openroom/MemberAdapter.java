/*
 * Shows the members of an open room as rows. The constructor stores the given member list and
 * fragment. onCreateViewHolder inflates the member row, checks each of its seven child views and
 * wraps them in a UserFollowBinding inside a MemberViewHolder, which wires the row's click.
 * onBindViewHolder fills a row from the member at that position: avatar, badge, nickname, host and
 * auth markers, a coloured category badge, and a line of hashtags built from school, grade, club
 * and prefecture.
 */
package app.openroom;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.UserFollowBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.model.OpenRoomMemberDTO;

import app.badge.BadgeImageLoader;

import app.core.AppContextHolder;

import app.openroom2.PrivateOpenRoomFragment;

import app.text.Scholastic;

import app.ui2.ViewPositionListener;

import app.view.BindingInflater;

public final class MemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ViewPositionListener listener;
    public final java.util.List<OpenRoomMemberDTO> memberList;

    public MemberAdapter(java.util.ArrayList<OpenRoomMemberDTO> arrayList, PrivateOpenRoomFragment privateOpenRoomFragment) {
        q7.b_2.z(arrayList, "memberList");
        q7.b_2.z(privateOpenRoomFragment, "listener");
        // The list is kept by reference, not copied, so later edits to the caller's list show up
        // here once the adapter is notified.
        this.memberList = arrayList;
        this.listener = privateOpenRoomFragment;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        q7.b_2.z(viewGroup, "parent");
        View inflate = BindingInflater.inflate(viewGroup, R.layout.item__member_open_room, viewGroup, false);
        // As in the chat adapter, i2 tracks the id being looked up so that a null view is reported
        // by name; all seven views must be present.
        int i2 = R.id.iv_auth_user;
        ImageView imageView = (ImageView) v.c_2.p(inflate, R.id.iv_auth_user);
        if (imageView != null) {
            i2 = R.id.ivAvatar;
            RoundedImageView roundedImageView = (RoundedImageView) v.c_2.p(inflate, R.id.ivAvatar);
            if (roundedImageView != null) {
                i2 = R.id.ivBadgeIcon;
                ImageView imageView2 = (ImageView) v.c_2.p(inflate, R.id.ivBadgeIcon);
                if (imageView2 != null) {
                    i2 = R.id.tvHashtag;
                    TextView textView = (TextView) v.c_2.p(inflate, R.id.tvHashtag);
                    if (textView != null) {
                        i2 = R.id.tvRoomHost;
                        TextView textView2 = (TextView) v.c_2.p(inflate, R.id.tvRoomHost);
                        if (textView2 != null) {
                            i2 = R.id.txtCategory;
                            TextView textView3 = (TextView) v.c_2.p(inflate, R.id.txtCategory);
                            if (textView3 != null) {
                                i2 = R.id.txtNickname;
                                TextView textView4 = (TextView) v.c_2.p(inflate, R.id.txtNickname);
                                if (textView4 != null) {
                                    UserFollowBinding userFollowBinding = new UserFollowBinding((ConstraintLayout) inflate, imageView, roundedImageView, imageView2, textView, textView2, textView3, textView4);
                                    return new MemberViewHolder(this, userFollowBinding);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public final int getItemCount() {
        return this.memberList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int i2;
        MemberViewHolder memberViewHolder = (MemberViewHolder) viewHolder;
        q7.b_2.z(memberViewHolder, "holder");
        // The position indexes memberList directly and must be below getItemCount().
        OpenRoomMemberDTO openRoomMemberDTO = (OpenRoomMemberDTO) this.memberList.get(i);
        q7.b_2.z(openRoomMemberDTO, "openRoomMember");
        UserFollowBinding userFollowBinding = memberViewHolder.binding;
        RoundedImageView roundedImageView = (RoundedImageView) userFollowBinding.avatarImage;
        q7.b_2.y(roundedImageView, "ivAvatar");
        com.bumptech.glide.d_2.I(roundedImageView, openRoomMemberDTO.getImageIcon(), false, 0.0f, R.drawable.anonymous_avatar, 14);
        String badgeId = openRoomMemberDTO.getBadgeId();
        kotlin.Unit badgeIcon = null;
        if (badgeId != null) {
            ImageView imageView = (ImageView) userFollowBinding.badgeIcon;
            q7.b_2.y(imageView, "ivBadgeIcon");
            BadgeImageLoader.loadBadgeIcon(imageView, badgeId);
            badgeIcon = kotlin.Unit.INSTANCE;
        }
        // With no badge id the icon is cleared, so a reused row does not keep the previous
        // member's badge.
        if (badgeIcon == null) {
            ((ImageView) userFollowBinding.badgeIcon).setImageDrawable(null);
        }
        ((TextView) userFollowBinding.dividerView).setText(openRoomMemberDTO.getNickname());
        TextView textView = (TextView) userFollowBinding.hashTagText;
        // The host marker is VISIBLE (0) for the room host and GONE (8) otherwise, so it takes no
        // space for other members; the auth icon below follows the same rule with isAuth() == 1.
        if (openRoomMemberDTO.isRoomHost()) {
            i2 = 0;
        } else {
            i2 = 8;
        }
        textView.setVisibility(i2);
        ((ImageView) userFollowBinding.authUserIcon).setVisibility(openRoomMemberDTO.isAuth() == 1 ? 0 : 8);
        int i3;
        // A missing or unparseable category colour falls back to lightGreyBlueTwo; whichever
        // colour results is used for both the badge border and its text.
        try {
            i3 = Color.parseColor(openRoomMemberDTO.getCategoryColor());
        } catch (Exception unused) {
            i3 = memberViewHolder.itemView.getContext().getColor(R.color.lightGreyBlueTwo);
        }
        TextView textView2 = (TextView) userFollowBinding.nameText;
        boolean juniorMath = false;
        // Only category 2 checks the grade, and juniorMath becomes true only when the grade
        // position falls in the first group.
        if (openRoomMemberDTO.getCategoryId() == 2) {
            int scholastic = openRoomMemberDTO.getScholastic();
            int[] intArray = AppContextHolder.getAppContext().getResources().getIntArray(R.array.school_grade_id);
            q7.b_2.y(intArray, "MainApplication.getAppCo\u2026(R.array.school_grade_id)");
            int gradeIndex = kc.g_2.e0(intArray, scholastic);
            // group the grade position into its school stage
            int gradeGroup;
            // Positions up to 3 map to group 3, 4 to 6 to group 6, 7 to 10 to group 10, 11 to 13
            // to group 13 and higher ones to 14. For example, position 2 gives 3 and shows the
            // junior_math label, while position 5 gives 6 and shows the category name.
            if (gradeIndex <= 3) {
                gradeGroup = 3;
            } else if (gradeIndex <= 6) {
                gradeGroup = 6;
            } else if (gradeIndex <= 10) {
                gradeGroup = 10;
            } else if (gradeIndex <= 13) {
                gradeGroup = 13;
            } else {
                gradeGroup = 14;
            }
            juniorMath = gradeGroup == 3;
        }
        if (!juniorMath) {
            String categoryName = openRoomMemberDTO.getCategoryName();
            // Names longer than three characters are cut to their first three, so "Science"
            // becomes "Sci"; the concat with an empty string adds nothing.
            if (categoryName != null && categoryName.length() > 3) {
                String substring = categoryName.substring(0, 3);
                q7.b_2.y(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                categoryName = substring.concat("");
            }
            textView2.setText(categoryName);
        } else {
            textView2.setText(memberViewHolder.itemView.getResources().getString(R.string.junior_math));
        }
        // Unit 2 is sp: text shorter than three characters gets 10sp and anything three or longer
        // gets 8sp.
        textView2.setTextSize(2, textView2.getText().length() < 3 ? 10.0f : 8.0f);
        GradientDrawable gradientDrawable = new GradientDrawable();
        float f = 7.0f;
        Resources system = Resources.getSystem();
        // Both sizes are dp converted with the system display density and then truncated; at
        // density 3.0 the corner radius is 21 px and the stroke is 3 px.
        gradientDrawable.setCornerRadius((float) ((int) (system.getDisplayMetrics().density * f)));
        float f2 = 1.0f;
        Resources system2 = Resources.getSystem();
        gradientDrawable.setStroke((int) (system2.getDisplayMetrics().density * f2), i3);
        textView2.setBackground(gradientDrawable);
        textView2.setTextColor(i3);
        StringBuilder sb = new StringBuilder();
        String schoolName = openRoomMemberDTO.getSchoolName();
        // The school tag is added only when a school name exists and isPublicSchool() is non-zero;
        // the name is followed by a fixed suffix.
        if (!(schoolName == null || schoolName.length() == 0) && openRoomMemberDTO.isPublicSchool() != 0) {
            sb.append("#" + openRoomMemberDTO.getSchoolName() + "\u5fd7\u671b" + " ");
        }
        Integer newScholastic = openRoomMemberDTO.getNewScholastic();
        // The grade tag is always added, using newScholastic when it is set and scholastic
        // otherwise.
        int intValue = newScholastic != null ? newScholastic.intValue() : openRoomMemberDTO.getScholastic();
        Context context = memberViewHolder.itemView.getContext();
        q7.b_2.y(context, "itemView.context");
        sb.append("#" + Scholastic.formatScholastic(context, intValue, false) + " ");
        String clubName = openRoomMemberDTO.getClubName();
        if (!(clubName == null || clubName.length() == 0)) {
            sb.append("#" + openRoomMemberDTO.getClubName() + " ");
        }
        String prefectureName = openRoomMemberDTO.getPrefectureName();
        if (!(prefectureName == null || prefectureName.length() == 0)) {
            sb.append("#" + openRoomMemberDTO.getPrefectureName() + " ");
        }
        // Every tag above ends in a space and the grade tag is always present, so the builder is
        // never empty when this deletion runs.
        sb.deleteCharAt(ad.k_2.i0(sb));
        String sb2 = sb.toString();
        q7.b_2.y(sb2, "builder.toString()");
        // The combined tags, each beginning with "#" and separated by spaces, are written to the
        // binding's followButton view.
        userFollowBinding.followButton.setText(sb2);
    }
}
