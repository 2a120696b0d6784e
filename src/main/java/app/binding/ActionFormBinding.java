/*
 * Keeps final references to one screen's views: a ConstraintLayout root, two buttons, a rounded
 * avatar image, title and subtitle texts, and a nested UserFollowBinding. The constructor only
 * stores what it is given and getRoot returns that root, so the object holds no other state.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import e2.a_2;

public final class ActionFormBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Holds another binding rather than a view; reach its view through its own getRoot.
   */
  @NonNull
  public final UserFollowBinding userBinding;

  public ActionFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull RoundedImageView avatarImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull UserFollowBinding userBinding) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.userBinding = userBinding;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
