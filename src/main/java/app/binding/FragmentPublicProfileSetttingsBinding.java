/*
 * Binds the public profile settings layout, a ConstraintLayout root. Its views include follower
 * and following rows, a share button, nickname fields, avatar and badge images, four profile rows,
 * a badge list, study-time texts and a UserAuthorizedProfileView. An included toolbar and an
 * included screenshot layout each get their own nested binding. Every inflate overload ends in
 * bind. bind walks 40 ids in a fixed order and keeps 25 of the found views as fields; the rest
 * must exist but are not stored. The first missing id stops binding with a NullPointerException
 * that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.makeramen.roundedimageview.RoundedImageView;
import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.support.UserAuthorizedProfileView;

/**
 * View binding for the layout fragment__public_profile_setttings: the views its screen reads, looked up by id.
 */
public final class FragmentPublicProfileSetttingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout, as is btnFollowing. The lookup in bind casts to that type, so the
   * layout must use a LinearLayout for these ids.
   */
  @NonNull
  public final LinearLayout btnFollower;

  @NonNull
  public final LinearLayout btnFollowing;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final EditText edtPublicNickName;

  /**
   * The view with id iv_auth_user.
   */
  @NonNull
  public final ImageView ivAuthUser;

  @NonNull
  public final ImageView ivBadgeIcon;

  @NonNull
  public final RoundedImageView ivPublicAvatar;

  /**
   * The four row fields come from the ids row_club, row_desired_school, row_residence and
   * row_school_year.
   */
  @NonNull
  public final LinearLayout rowClub;

  @NonNull
  public final LinearLayout rowDesiredSchool;

  @NonNull
  public final LinearLayout rowResidence;

  @NonNull
  public final LinearLayout rowSchoolYear;

  /**
   * The view with id rvBadgeAchievement.
   */
  @NonNull
  public final RecyclerView listRecycler;

  /**
   * The view with id school_name_output; textTwo below is the view with id school_year_output.
   */
  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final LinearLayout fenvinexListLayout;

  /**
   * A nested binding over the included toolbar, built by UserFollowBinding.bind, so its inner
   * views are reached through this object.
   */
  @NonNull
  public final UserFollowBinding toolbar;

  @NonNull
  public final TextView tvClubName;

  @NonNull
  public final TextView tvNumberFollower;

  @NonNull
  public final TextView tvNumberFollowing;

  @NonNull
  public final TextView tvPublicNickName;

  @NonNull
  public final TextView tvResidence;

  @NonNull
  public final TextView tvStudyTimeAll;

  @NonNull
  public final TextView tvStudyTimeThisWeek;

  /**
   * A StudentProfileBinding over the view with id viewScreenShot. Its inner views are checked by
   * StudentProfileBinding.bind, not here.
   */
  @NonNull
  public final StudentProfileBinding viewScreenShot;

  /**
   * A custom view type found directly by id, not through a nested binding.
   */
  @NonNull
  public final UserAuthorizedProfileView viewUserAuthorized;

  /**
   * Takes the root plus 25 views in a fixed order. Many neighbours share a type, such as the four
   * LinearLayout rows or the long run of TextViews, so the argument order in bind must match this
   * list exactly; the compiler cannot catch a swap between them.
   */
  public FragmentPublicProfileSetttingsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnFollower, @NonNull LinearLayout btnFollowing, @NonNull Button btnShare, @NonNull EditText edtPublicNickName, @NonNull ImageView ivAuthUser, @NonNull ImageView ivBadgeIcon, @NonNull RoundedImageView ivPublicAvatar, @NonNull LinearLayout rowClub, @NonNull LinearLayout rowDesiredSchool, @NonNull LinearLayout rowResidence, @NonNull LinearLayout rowSchoolYear, @NonNull RecyclerView listRecycler, @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull LinearLayout fenvinexListLayout, @NonNull UserFollowBinding toolbar, @NonNull TextView tvClubName, @NonNull TextView tvNumberFollower, @NonNull TextView tvNumberFollowing, @NonNull TextView tvPublicNickName, @NonNull TextView tvResidence, @NonNull TextView tvStudyTimeAll, @NonNull TextView tvStudyTimeThisWeek, @NonNull StudentProfileBinding viewScreenShot, @NonNull UserAuthorizedProfileView viewUserAuthorized) {
    this.rootView = rootView;
    this.btnFollower = btnFollower;
    this.btnFollowing = btnFollowing;
    this.btnShare = btnShare;
    this.edtPublicNickName = edtPublicNickName;
    this.ivAuthUser = ivAuthUser;
    this.ivBadgeIcon = ivBadgeIcon;
    this.ivPublicAvatar = ivPublicAvatar;
    this.rowClub = rowClub;
    this.rowDesiredSchool = rowDesiredSchool;
    this.rowResidence = rowResidence;
    this.rowSchoolYear = rowSchoolYear;
    this.listRecycler = listRecycler;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.fenvinexListLayout = fenvinexListLayout;
    this.toolbar = toolbar;
    this.tvClubName = tvClubName;
    this.tvNumberFollower = tvNumberFollower;
    this.tvNumberFollowing = tvNumberFollowing;
    this.tvPublicNickName = tvPublicNickName;
    this.tvResidence = tvResidence;
    this.tvStudyTimeAll = tvStudyTimeAll;
    this.tvStudyTimeThisWeek = tvStudyTimeThisWeek;
    this.viewScreenShot = viewScreenShot;
    this.viewUserAuthorized = viewUserAuthorized;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublicProfileSetttingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static FragmentPublicProfileSetttingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentPublicProfileSetttingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params. With attachToParent true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment__public_profile_setttings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in turn; the first one missing ends binding with a
   * NullPointerException naming its id. The root must be a ConstraintLayout.
   */
  @NonNull
  public static FragmentPublicProfileSetttingsBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress across all 40 steps. A layout missing both divider2 and
    // tvResidence reports only divider2, the earlier one.
    int id;
    missingId: {
      id = R.id.btnFollower;
      LinearLayout btnFollower = ViewBindings.findChildViewById(rootView, id);
      if (btnFollower == null) {
        break missingId;
      }

      id = R.id.btnFollowing;
      LinearLayout btnFollowing = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowing == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // From here through labelSchoolYear, and for edtSaying, the found views get no field. Still,
      // each of these 15 ids must exist in the layout, or binding throws, naming it.
      id = R.id.containerViewScreenshot;
      View containerViewScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (containerViewScreenshot == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.divider7;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.edtPublicNickName;
      EditText edtPublicNickName = ViewBindings.findChildViewById(rootView, id);
      if (edtPublicNickName == null) {
        break missingId;
      }

      id = R.id.edtSaying;
      EditText edtSaying = ViewBindings.findChildViewById(rootView, id);
      if (edtSaying == null) {
        break missingId;
      }

      // The layout id iv_auth_user is stored in the field ivAuthUser.
      id = R.id.iv_auth_user;
      ImageView ivAuthUser = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthUser == null) {
        break missingId;
      }

      id = R.id.ivBadgeIcon;
      ImageView ivBadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeIcon == null) {
        break missingId;
      }

      id = R.id.ivPublicAvatar;
      RoundedImageView ivPublicAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivPublicAvatar == null) {
        break missingId;
      }

      id = R.id.labelBook;
      TextView labelBook = ViewBindings.findChildViewById(rootView, id);
      if (labelBook == null) {
        break missingId;
      }

      id = R.id.labelClub;
      TextView labelClub = ViewBindings.findChildViewById(rootView, id);
      if (labelClub == null) {
        break missingId;
      }

      id = R.id.labelNickName;
      TextView labelNickName = ViewBindings.findChildViewById(rootView, id);
      if (labelNickName == null) {
        break missingId;
      }

      id = R.id.labelResidence;
      TextView labelResidence = ViewBindings.findChildViewById(rootView, id);
      if (labelResidence == null) {
        break missingId;
      }

      id = R.id.labelSaying;
      TextView labelSaying = ViewBindings.findChildViewById(rootView, id);
      if (labelSaying == null) {
        break missingId;
      }

      id = R.id.labelSchoolName;
      TextView labelSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (labelSchoolName == null) {
        break missingId;
      }

      id = R.id.labelSchoolYear;
      TextView labelSchoolYear = ViewBindings.findChildViewById(rootView, id);
      if (labelSchoolYear == null) {
        break missingId;
      }

      // The row lookups use underscore ids and are stored under camel-case field names.
      id = R.id.row_club;
      LinearLayout rowClub = ViewBindings.findChildViewById(rootView, id);
      if (rowClub == null) {
        break missingId;
      }

      id = R.id.row_desired_school;
      LinearLayout rowDesiredSchool = ViewBindings.findChildViewById(rootView, id);
      if (rowDesiredSchool == null) {
        break missingId;
      }

      id = R.id.row_residence;
      LinearLayout rowResidence = ViewBindings.findChildViewById(rootView, id);
      if (rowResidence == null) {
        break missingId;
      }

      id = R.id.row_school_year;
      LinearLayout rowSchoolYear = ViewBindings.findChildViewById(rootView, id);
      if (rowSchoolYear == null) {
        break missingId;
      }

      // Stored as listRecycler, the only RecyclerView this binding exposes.
      id = R.id.rvBadgeAchievement;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      // Stored as textOne; the following lookup, school_year_output, becomes textTwo.
      id = R.id.school_name_output;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.school_year_output;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.fenvinexListLayout;
      LinearLayout fenvinexListLayout = ViewBindings.findChildViewById(rootView, id);
      if (fenvinexListLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is checked only as a view here. UserFollowBinding.bind then applies its own
      // rules to the toolbar's children, and any failure there is thrown from inside this call.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      UserFollowBinding toolbar = UserFollowBinding.bind(toolbarView);

      id = R.id.tvClubName;
      TextView tvClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tvNumberFollower;
      TextView tvNumberFollower = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberFollower == null) {
        break missingId;
      }

      id = R.id.tvNumberFollowing;
      TextView tvNumberFollowing = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberFollowing == null) {
        break missingId;
      }

      id = R.id.tvPublicNickName;
      TextView tvPublicNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvPublicNickName == null) {
        break missingId;
      }

      id = R.id.tvResidence;
      TextView tvResidence = ViewBindings.findChildViewById(rootView, id);
      if (tvResidence == null) {
        break missingId;
      }

      id = R.id.tvStudyTimeAll;
      TextView tvStudyTimeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyTimeAll == null) {
        break missingId;
      }

      id = R.id.tvStudyTimeThisWeek;
      TextView tvStudyTimeThisWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyTimeThisWeek == null) {
        break missingId;
      }

      id = R.id.viewScreenShot;
      // Same two-step pattern as the toolbar: find the included layout's root by id, then bind it
      // with StudentProfileBinding.
      View viewScreenShotView = ViewBindings.findChildViewById(rootView, id);
      if (viewScreenShotView == null) {
        break missingId;
      }
      StudentProfileBinding viewScreenShot = StudentProfileBinding.bind(viewScreenShotView);

      id = R.id.viewUserAuthorized;
      // The assignment casts to UserAuthorizedProfileView. A view with this id but of another type
      // throws ClassCastException instead of reaching the missing-id message.
      UserAuthorizedProfileView viewUserAuthorized = ViewBindings.findChildViewById(rootView, id);
      if (viewUserAuthorized == null) {
        break missingId;
      }

      // Reached only when all 40 lookups succeed. The root cast throws ClassCastException unless
      // the layout root is a ConstraintLayout.
      return new FragmentPublicProfileSetttingsBinding((ConstraintLayout) rootView, btnFollower, btnFollowing, btnShare, edtPublicNickName, ivAuthUser, ivBadgeIcon, ivPublicAvatar, rowClub, rowDesiredSchool, rowResidence, rowSchoolYear, listRecycler, textOne, textTwo, fenvinexListLayout, toolbar, tvClubName, tvNumberFollower, tvNumberFollowing, tvPublicNickName, tvResidence, tvStudyTimeAll, tvStudyTimeThisWeek, viewScreenShot, viewUserAuthorized);
    }
    // Reached by any break. For example, a layout lacking labelClub yields a message ending in
    // id/labelClub, even though no field holds that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
