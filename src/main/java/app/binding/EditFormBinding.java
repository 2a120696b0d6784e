/*
 * Holds final references to an edit form's views under a ConstraintLayout: a rounded avatar image,
 * confirm and cancel buttons, a text input and a nested UserFollowBinding. The object only carries
 * these references; reading or changing the input is left to whoever holds them, and getRoot
 * returns the stored root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import e2.a_2;

public final class EditFormBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final EditText inputText;

  /**
   * A binding, not a view; use its getRoot for the view itself.
   */
  @NonNull
  public final UserFollowBinding userBinding;

  public EditFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull Button confirmButton,
      @NonNull Button cancelButton, @NonNull EditText inputText,
      @NonNull UserFollowBinding userBinding) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.inputText = inputText;
    this.userBinding = userBinding;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
