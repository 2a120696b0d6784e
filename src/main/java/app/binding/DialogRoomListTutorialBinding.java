/*
 * Inflates or wraps the room list tutorial dialog and exposes its next button, three step
 * RadioButtons, image, text and title as typed fields. Every inflate overload ends in the
 * three-argument one, which inflates unattached, attaches the root if asked and calls bind. bind
 * resolves the seven ids one after another and builds the holder only when all are found, so every
 * field is set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.makeramen.roundedimageview.RoundedImageView;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout dialog__room_list_tutorial: the views its screen reads, looked up by id.
 */
public final class DialogRoomListTutorialBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot as a ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final RadioButton dotStep1;

  @NonNull
  public final RadioButton dotStep2;

  @NonNull
  public final RadioButton dotStep3;

  @NonNull
  public final RoundedImageView tutorialImage;

  @NonNull
  public final TextView tutorialText;

  @NonNull
  public final TextView tutorialTitle;

  public DialogRoomListTutorialBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNext, @NonNull RadioButton dotStep1, @NonNull RadioButton dotStep2, @NonNull RadioButton dotStep3, @NonNull RoundedImageView tutorialImage, @NonNull TextView tutorialText, @NonNull TextView tutorialTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.dotStep1 = dotStep1;
    this.dotStep2 = dotStep2;
    this.dotStep3 = dotStep3;
    this.tutorialImage = tutorialImage;
    this.tutorialText = tutorialText;
    this.tutorialTitle = tutorialTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomListTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static DialogRoomListTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static DialogRoomListTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. If attachToParent is true, the root is
    // added next, before bind, so a failed bind leaves it in parent; a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog__room_list_tutorial, parent, false);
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
  public static DialogRoomListTutorialBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error path, and success returns
    // from inside it.
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // The three step dots are looked up in order 1, 2, 3. With dot_step2 and dot_step3 both
      // missing, the message names dot_step2.
      id = R.id.dot_step1;
      RadioButton dotStep1 = ViewBindings.findChildViewById(rootView, id);
      if (dotStep1 == null) {
        break missingId;
      }

      id = R.id.dot_step2;
      RadioButton dotStep2 = ViewBindings.findChildViewById(rootView, id);
      if (dotStep2 == null) {
        break missingId;
      }

      id = R.id.dot_step3;
      RadioButton dotStep3 = ViewBindings.findChildViewById(rootView, id);
      if (dotStep3 == null) {
        break missingId;
      }

      id = R.id.tutorial_image;
      RoundedImageView tutorialImage = ViewBindings.findChildViewById(rootView, id);
      if (tutorialImage == null) {
        break missingId;
      }

      id = R.id.tutorial_text;
      TextView tutorialText = ViewBindings.findChildViewById(rootView, id);
      if (tutorialText == null) {
        break missingId;
      }

      id = R.id.tutorial_title;
      TextView tutorialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tutorialTitle == null) {
        break missingId;
      }

      // All seven lookups have succeeded here. The cast comes last, so a root of another type with
      // every child in place throws ClassCastException, not the missing-id error.
      return new DialogRoomListTutorialBinding((ConstraintLayout) rootView, btnNext, dotStep1, dotStep2, dotStep3, tutorialImage, tutorialText, tutorialTitle);
    }
    // id still holds the id of the failed lookup, which getResourceName turns into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
