/*
 * Carries final references to a profile edit form rooted in a ConstraintLayout: a rounded avatar
 * image, confirm and cancel buttons, a text input and a nested UserFollowBinding. Its fields and
 * constructor follow the same order and types as EditFormBinding, so both are filled the same way,
 * but they are distinct types and not interchangeable.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import e2.a_2;

public final class EditProfileBinding implements a_2 {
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

  @NonNull
  public final UserFollowBinding userBinding;

  public EditProfileBinding(@NonNull ConstraintLayout rootView,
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
