/*
 * Holds the many views of a profile screen under a ConstraintLayout root: action rows and buttons,
 * a coupon input, label icons and texts, a profile image and a RecyclerView. It also holds two
 * nested bindings and an app-specific status view. Nothing is looked up here; the constructor
 * receives every reference already resolved and stores it in a final field. getRoot returns the
 * ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;

import e2.a_2;
import jp.co.calsazo.brabebex.support.UserAuthorizedProfileView;

public final class ProfileScreenBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btAddStudentProfile;

  @NonNull
  public final LinearLayout btAddUser;

  @NonNull
  public final Button btSave;

  @NonNull
  public final EditText inputCoupon;

  @NonNull
  public final ImageView ivLabelMail;

  @NonNull
  public final ImageView ivLabelTel;

  @NonNull
  public final RoundedImageView profileImageView;

  @NonNull
  public final LinearLayout rowChangePassword;

  @NonNull
  public final LinearLayout rowRegisterPhoneNumber;

  @NonNull
  public final LinearLayout rowShowChangePhoneNumberDialog;

  @NonNull
  public final LinearLayout rowTeacherRegister;

  @NonNull
  public final RecyclerView rvStandardProfile;

  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final TextView tvChangePhoneNumber;

  /**
   * Typed as a LinearLayout despite the tv prefix. Treat it as a container, not as text.
   */
  @NonNull
  public final LinearLayout tvChangePhoneNumberIcon;

  /**
   * A nested UserFollowBinding for the toolbar, stored as a binding rather than a View.
   */
  @NonNull
  public final UserFollowBinding includeUserProfileToolbar;

  @NonNull
  public final TextView tvLabelMail;

  @NonNull
  public final TextView tvLabelTel;

  @NonNull
  public final TextView tvMessageAddCoupon;

  @NonNull
  public final TextView tvMessageCoupon;

  @NonNull
  public final TextView tvRegisterPhoneNumber;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvStudentName;

  /**
   * Another nested binding. The student profile section is reached through the
   * StudentProfileBinding type, not through a raw view.
   */
  @NonNull
  public final StudentProfileBinding ukbStudentProfile;

  /**
   * Typed to the app's UserAuthorizedProfileView, so callers can use that class's methods without
   * a cast.
   */
  @NonNull
  public final UserAuthorizedProfileView viewStatusProfile;

  /**
   * Takes 26 arguments in field order. Long runs of LinearLayout rows and TextView labels share a
   * type, so a swapped pair compiles silently and shows up only as the wrong view at runtime.
   */
  public ProfileScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btAddStudentProfile, @NonNull LinearLayout btAddUser,
      @NonNull Button btSave, @NonNull EditText inputCoupon, @NonNull ImageView ivLabelMail,
      @NonNull ImageView ivLabelTel, @NonNull RoundedImageView profileImageView,
      @NonNull LinearLayout rowChangePassword, @NonNull LinearLayout rowRegisterPhoneNumber,
      @NonNull LinearLayout rowShowChangePhoneNumberDialog,
      @NonNull LinearLayout rowTeacherRegister, @NonNull RecyclerView rvStandardProfile,
      @NonNull TextView tvChangePassword, @NonNull TextView tvChangePhoneNumber,
      @NonNull LinearLayout tvChangePhoneNumberIcon,
      @NonNull UserFollowBinding includeUserProfileToolbar, @NonNull TextView tvLabelMail,
      @NonNull TextView tvLabelTel, @NonNull TextView tvMessageAddCoupon,
      @NonNull TextView tvMessageCoupon, @NonNull TextView tvRegisterPhoneNumber,
      @NonNull TextView tvSchoolName, @NonNull TextView tvStudentName,
      @NonNull StudentProfileBinding ukbStudentProfile,
      @NonNull UserAuthorizedProfileView viewStatusProfile) {
    this.rootView = rootView;
    this.btAddStudentProfile = btAddStudentProfile;
    this.btAddUser = btAddUser;
    this.btSave = btSave;
    this.inputCoupon = inputCoupon;
    this.ivLabelMail = ivLabelMail;
    this.ivLabelTel = ivLabelTel;
    this.profileImageView = profileImageView;
    this.rowChangePassword = rowChangePassword;
    this.rowRegisterPhoneNumber = rowRegisterPhoneNumber;
    this.rowShowChangePhoneNumberDialog = rowShowChangePhoneNumberDialog;
    this.rowTeacherRegister = rowTeacherRegister;
    this.rvStandardProfile = rvStandardProfile;
    this.tvChangePassword = tvChangePassword;
    this.tvChangePhoneNumber = tvChangePhoneNumber;
    this.tvChangePhoneNumberIcon = tvChangePhoneNumberIcon;
    this.includeUserProfileToolbar = includeUserProfileToolbar;
    this.tvLabelMail = tvLabelMail;
    this.tvLabelTel = tvLabelTel;
    this.tvMessageAddCoupon = tvMessageAddCoupon;
    this.tvMessageCoupon = tvMessageCoupon;
    this.tvRegisterPhoneNumber = tvRegisterPhoneNumber;
    this.tvSchoolName = tvSchoolName;
    this.tvStudentName = tvStudentName;
    this.ukbStudentProfile = ukbStudentProfile;
    this.viewStatusProfile = viewStatusProfile;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
