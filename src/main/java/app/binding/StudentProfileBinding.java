/*
 * Turns a profile layout's root view into a typed holder by checking each required child id in a
 * fixed sequence and stopping at the first one that is absent. bind checks a divider and five
 * label views, which it then discards, followed by ten value views, which it keeps. Only then does
 * it call the constructor, which only stores references. getRoot returns the LinearLayout root.
 * This type is also the type of UserProfileBinding.statsBinding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import e2.a_2;

import jp.co.benesse.brabebex.R;

import v.c_2;

public final class StudentProfileBinding implements a_2 {

    public final LinearLayout rootLayout;
    public final TextView clubNameText;
    public final TextView hobbiesText;
    /**
     * Filled from tvNumberFollower; followingCountText below comes from tvNumberFollowing.
     */
    public final TextView followerCountText;
    public final TextView followingCountText;
    public final TextView publicNickNameText;
    /**
     * This field is typed AppCompatTextView, so bind casts the tvSaying result to that type; a
     * plain TextView under that id would fail the cast with ClassCastException.
     */
    public final AppCompatTextView sayingText;
    public final TextView schoolNameText;
    public final TextView schoolYearText;
    /**
     * studyTimeAllText and studyTimeWeekText come from tvStudyTimeAll and tvStudyTimeThisWeek, the
     * last two checks.
     */
    public final TextView studyTimeAllText;
    public final TextView studyTimeWeekText;

    /**
     * Each id is written to the local variable id before it is passed to c_2.p, so when a result
     * is null the single throw at the end names that id. Example: if divider1 and labelClub are
     * found but labelHobbies is not, control falls through every enclosing block. The message then
     * reports labelHobbies through getResourceName, which gives the package:type/entry form.
     */
    public static StudentProfileBinding bind(View view) {
        // divider1 and the five label views must be present, yet none of them is passed to the
        // constructor.
        int id = R.id.divider1;
        View div = c_2.p(view, id);
        if (div != null) {
            id = R.id.labelClub;
            TextView labelClub = (TextView) c_2.p(view, id);
            if (labelClub != null) {
                id = R.id.labelHobbies;
                TextView labelHobbies = (TextView) c_2.p(view, id);
                if (labelHobbies != null) {
                    id = R.id.labelSaying;
                    TextView labelSaying = (TextView) c_2.p(view, id);
                    if (labelSaying != null) {
                        id = R.id.labelSchoolName;
                        TextView labelSchool = (TextView) c_2.p(view, id);
                        if (labelSchool != null) {
                            id = R.id.labelSchoolYear;
                            TextView labelYear = (TextView) c_2.p(view, id);
                            if (labelYear != null) {
                                // From tvClubName on, every result is kept. The check order equals
                                // the constructor argument order, so adding a view means editing
                                // both.
                                id = R.id.tvClubName;
                                TextView tvClub = (TextView) c_2.p(view, id);
                                if (tvClub != null) {
                                    id = R.id.tvHobbies;
                                    TextView tvHobbies = (TextView) c_2.p(view, id);
                                    if (tvHobbies != null) {
                                        id = R.id.tvNumberFollower;
                                        TextView tvFollower = (TextView) c_2.p(view, id);
                                        if (tvFollower != null) {
                                            id = R.id.tvNumberFollowing;
                                            TextView tvFollowing = (TextView) c_2.p(view, id);
                                            if (tvFollowing != null) {
                                                id = R.id.tvPublicNickName;
                                                TextView tvNick = (TextView) c_2.p(view, id);
                                                if (tvNick != null) {
                                                    id = R.id.tvSaying;
                                                    AppCompatTextView tvSaying = (AppCompatTextView) c_2.p(view, id);
                                                    if (tvSaying != null) {
                                                        id = R.id.tvSchoolName;
                                                        TextView tvSchool = (TextView) c_2.p(view, id);
                                                        if (tvSchool != null) {
                                                            id = R.id.tvSchoolYear;
                                                            TextView tvYear = (TextView) c_2.p(view, id);
                                                            if (tvYear != null) {
                                                                id = R.id.tvStudyTimeAll;
                                                                TextView tvAll = (TextView) c_2.p(view, id);
                                                                if (tvAll != null) {
                                                                    id = R.id.tvStudyTimeThisWeek;
                                                                    TextView tvWeek = (TextView) c_2.p(view, id);
                                                                    if (tvWeek != null) {
                                                                        // The root is cast to LinearLayout; if the root has
                                                                        // another type, this throws ClassCastException
                                                                        // instead of the missing-view error.
                                                                        return new StudentProfileBinding((LinearLayout) view,
                                                                                tvClub, tvHobbies, tvFollower, tvFollowing,
                                                                                tvNick, tvSaying, tvSchool, tvYear, tvAll, tvWeek);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some result is null; bind has no path that returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Takes only the ten value views after the root; the label and divider views checked in bind
     * have no fields.
     */
    public StudentProfileBinding(LinearLayout rootLayout,TextView clubNameText,TextView hobbiesText,
            TextView followerCountText,TextView followingCountText,TextView publicNickNameText,
            AppCompatTextView sayingText,TextView schoolNameText,TextView schoolYearText,
            TextView studyTimeAllText,TextView studyTimeWeekText) {
        this.rootLayout = rootLayout;
        this.clubNameText = clubNameText;
        this.hobbiesText = hobbiesText;
        this.followerCountText = followerCountText;
        this.followingCountText = followingCountText;
        this.publicNickNameText = publicNickNameText;
        this.sayingText = sayingText;
        this.schoolNameText = schoolNameText;
        this.schoolYearText = schoolYearText;
        this.studyTimeAllText = studyTimeAllText;
        this.studyTimeWeekText = studyTimeWeekText;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }
}
