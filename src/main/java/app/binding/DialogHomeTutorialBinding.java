/*
 * Binds the dialog_home_tutorial layout to typed fields whose names differ from the layout ids.
 * navigation_home becomes firstPage, navigation_room_cast becomes secondPage, and tutorial_text
 * becomes messageText. Inflation always ends in bind, which checks six ids in order, including
 * three spacers that must exist but are not kept, and then builds the binding on a
 * ConstraintLayout root. If any id is not found, bind throws an exception naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout dialog_home_tutorial: the views its screen reads, looked up by id.
 */
public final class DialogHomeTutorialBinding implements ViewBinding {
  /**
   * Exposed both as a public field and through getRoot; both give the same root object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from R.id.navigation_home, not from an id called firstPage.
   */
  @NonNull
  public final FrameLayout firstPage;

  /**
   * Bound from R.id.navigation_room_cast.
   */
  @NonNull
  public final FrameLayout secondPage;

  /**
   * Bound from R.id.tutorial_text.
   */
  @NonNull
  public final TextView messageText;

  /**
   * Arguments are matched by position, so the parameter names follow the layout ids while the
   * fields they fill use the page and message names. Swapping the two FrameLayout arguments would
   * silently swap firstPage and secondPage.
   */
  public DialogHomeTutorialBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout navigationHome, @NonNull FrameLayout navigationRoomCast, @NonNull TextView tutorialText) {
    this.rootView = rootView;
    this.firstPage = navigationHome;
    this.secondPage = navigationRoomCast;
    this.messageText = tutorialText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no container layout params and is left detached.
   */
  @NonNull
  public static DialogHomeTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static DialogHomeTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static DialogHomeTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflated root, not the parent, is what reaches bind. A true
    // flag then needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_home_tutorial, parent, false);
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
  public static DialogHomeTutorialBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched for, so the code after the labelled block can name
    // whichever lookup failed.
    int id;
    missingId: {
      id = R.id.navigation_home;
      FrameLayout navigationHome = ViewBindings.findChildViewById(rootView, id);
      if (navigationHome == null) {
        break missingId;
      }

      id = R.id.navigation_room_cast;
      FrameLayout navigationRoomCast = ViewBindings.findChildViewById(rootView, id);
      if (navigationRoomCast == null) {
        break missingId;
      }

      // The three spacers are only presence checks: removing one from the layout makes binding
      // fail with its id, even though the binding keeps no reference to it.
      id = R.id.spacer_1;
      Space spacer1 = ViewBindings.findChildViewById(rootView, id);
      if (spacer1 == null) {
        break missingId;
      }

      id = R.id.spacer_2;
      Space spacer2 = ViewBindings.findChildViewById(rootView, id);
      if (spacer2 == null) {
        break missingId;
      }

      id = R.id.spacer_3;
      Space spacer3 = ViewBindings.findChildViewById(rootView, id);
      if (spacer3 == null) {
        break missingId;
      }

      id = R.id.tutorial_text;
      TextView tutorialText = ViewBindings.findChildViewById(rootView, id);
      if (tutorialText == null) {
        break missingId;
      }

      // Reached only when all six views exist; the root must be a ConstraintLayout or this cast
      // throws ClassCastException.
      return new DialogHomeTutorialBinding((ConstraintLayout) rootView, navigationHome, navigationRoomCast, tutorialText);
    }
    // Example: if spacer_2 is absent, the lookups stop before spacer_3 and tutorial_text, and the
    // message names spacer_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
