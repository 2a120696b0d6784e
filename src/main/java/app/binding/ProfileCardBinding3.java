/*
 * Groups the views of a profile card under a LinearLayout root: a register button, a rounded icon,
 * a default-row container, several user text fields and a nested toolbar binding. The constructor
 * only stores what it is given, and getRoot returns the LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.makeramen.roundedimageview.RoundedImageView;

import e2.a_2;

public final class ProfileCardBinding3 implements a_2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnRegisterProfile;

  @NonNull
  public final RoundedImageView imgRegisterIcon;

  @NonNull
  public final LinearLayout layDefaultProfileRow;

  /**
   * Kept as a UserFollowBinding, so the toolbar is reached through that binding rather than as a
   * single View.
   */
  @NonNull
  public final UserFollowBinding toolbarLayout;

  @NonNull
  public final TextView tvRegisterMessage;

  @NonNull
  public final TextView tvUserClass;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserTeacher;

  @NonNull
  public final TextView tvUserTel;

  /**
   * Four consecutive TextView parameters (class, name, teacher, tel) share a type. Their order
   * must match the field assignments below, or the texts end up in the wrong views.
   */
  public ProfileCardBinding3(@NonNull LinearLayout rootView, @NonNull Button btnRegisterProfile,
      @NonNull RoundedImageView imgRegisterIcon, @NonNull LinearLayout layDefaultProfileRow,
      @NonNull UserFollowBinding toolbarLayout, @NonNull TextView tvRegisterMessage,
      @NonNull TextView tvUserClass, @NonNull TextView tvUserName, @NonNull TextView tvUserTeacher,
      @NonNull TextView tvUserTel) {
    this.rootView = rootView;
    this.btnRegisterProfile = btnRegisterProfile;
    this.imgRegisterIcon = imgRegisterIcon;
    this.layDefaultProfileRow = layDefaultProfileRow;
    this.toolbarLayout = toolbarLayout;
    this.tvRegisterMessage = tvRegisterMessage;
    this.tvUserClass = tvUserClass;
    this.tvUserName = tvUserName;
    this.tvUserTeacher = tvUserTeacher;
    this.tvUserTel = tvUserTel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
