/*
 * Holds final references to a LinearLayout-rooted room form: two buttons, a rounded avatar image,
 * a text input, title and caption texts, a nested UserFollowBinding and a second LinearLayout,
 * createOnlyView. The constructor takes the views in declaration order and checks none of them.
 * getRoot returns the outer LinearLayout passed first, not createOnlyView, so hiding or showing
 * the create-only part has to go through its own field.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.makeramen.roundedimageview.RoundedImageView;

import e2.a_2;

public final class EditRoomBinding implements a_2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final TextView titleText;

  /**
   * A binding, not a view; its own getRoot gives the view it wraps.
   */
  @NonNull
  public final UserFollowBinding userBinding;

  @NonNull
  public final TextView captionText;

  /** The part of the form shown only when a book is created (photo picker and cover notice). */
  @NonNull
  public final LinearLayout createOnlyView;

  public EditRoomBinding(@NonNull LinearLayout rootView, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull RoundedImageView avatarImage,
      @NonNull EditText inputText, @NonNull TextView titleText,
      @NonNull UserFollowBinding userBinding, @NonNull TextView captionText,
      @NonNull LinearLayout createOnlyView) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.avatarImage = avatarImage;
    this.inputText = inputText;
    this.titleText = titleText;
    this.userBinding = userBinding;
    this.captionText = captionText;
    this.createOnlyView = createOnlyView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
