/*
 * Holds final references to the views of a form layout rooted in a ConstraintLayout: an EditText,
 * a RoundedImageView cover, five TextViews and a UserFollowBinding object held in toolbar.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import e2.a_2;

public final class InputFormBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final RoundedImageView coverImage;

  /**
   * Declared as UserFollowBinding rather than a View type; getRoot never returns it.
   */
  @NonNull
  public final UserFollowBinding toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView footerText;

  /**
   * Stores each reference as given; nothing is looked up or checked here, so the caller must pass
   * the views of the matching layout.
   */
  public InputFormBinding(@NonNull ConstraintLayout rootLayout, @NonNull EditText inputField,
      @NonNull RoundedImageView coverImage, @NonNull UserFollowBinding toolbar,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView hintText,
      @NonNull TextView actionText, @NonNull TextView footerText) {
    this.rootLayout = rootLayout;
    this.inputField = inputField;
    this.coverImage = coverImage;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.actionText = actionText;
    this.footerText = footerText;
  }

  /**
   * Returns the ConstraintLayout passed first to the constructor.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
