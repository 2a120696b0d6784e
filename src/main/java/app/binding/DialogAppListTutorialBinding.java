/*
 * Binds the dialog__app_list_tutorial layout to typed fields for its close image and its OK text
 * view. Every inflate overload ends in bind, which checks three ids in order and either returns a
 * binding rooted at a ConstraintLayout or throws, naming the first id it could not find. The title
 * text view must exist for binding to succeed, but no field keeps it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout dialog__app_list_tutorial: the views its screen reads, looked up by id.
 */
public final class DialogAppListTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView buttonOk;

  /**
   * Takes views that have already been found; bind is the path that proves they exist.
   */
  public DialogAppListTutorialBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose, @NonNull TextView buttonOk) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.buttonOk = buttonOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays unattached.
   */
  @NonNull
  public static DialogAppListTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static DialogAppListTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static DialogAppListTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView by hand keeps the return value
    // the inflated root, not the parent. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog__app_list_tutorial, parent, false);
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
  public static DialogAppListTutorialBinding bind(@NonNull View rootView) {
    // Tracks the id being searched for, so the code after the labelled block reports whichever
    // lookup broke out.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.buttonOk;
      TextView buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      // Required even though no field stores it; a layout without tutorial_title makes every
      // inflate of this dialog throw.
      id = R.id.tutorial_title;
      TextView tutorialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tutorialTitle == null) {
        break missingId;
      }

      // Runs only when all three views were found; a root of any other type than ConstraintLayout
      // throws ClassCastException at this cast.
      return new DialogAppListTutorialBinding((ConstraintLayout) rootView, btnClose, buttonOk);
    }
    // Example: if buttonOk is missing, tutorial_title is never searched and the message names
    // buttonOk's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
