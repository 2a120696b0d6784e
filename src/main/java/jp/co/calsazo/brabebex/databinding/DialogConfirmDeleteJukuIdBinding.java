/*
 * Gives typed access to the views of the dialog that confirms deleting a juku id: a cancel text, a
 * close image, an unlink text and the text showing the id. inflate builds
 * R.layout.dialog_confirm_delete_juku_id and hands its root to bind, which looks each view up by
 * id and keeps it with the LinearLayout root. A layout missing any of the four ids fails in bind
 * with the same exception, whichever inflate overload was called.
 */
package jp.co.calsazo.brabebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout dialog_confirm_delete_juku_id: the views its screen reads, looked up by id.
 */
public final class DialogConfirmDeleteJukuIdBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed LinearLayout because bind casts the root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView used as a button, unlike btnClose, which is an ImageView.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnUnlink;

  @NonNull
  public final TextView tvJukuId;

  /**
   * Assigns the views as given, with no lookups or checks; only bind confirms that each one
   * exists.
   */
  public DialogConfirmDeleteJukuIdBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel, @NonNull ImageView btnClose, @NonNull TextView btnUnlink, @NonNull TextView tvJukuId) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnUnlink = btnUnlink;
    this.tvJukuId = tvJukuId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmDeleteJukuIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static DialogConfirmDeleteJukuIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static DialogConfirmDeleteJukuIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; attaching is done separately below, so the
    // layout root is the view that reaches bind.
    View root = inflater.inflate(R.layout.dialog_confirm_delete_juku_id, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in turn; the first one missing ends binding with a
   * NullPointerException naming its id. The root must be a LinearLayout.
   */
  @NonNull
  public static DialogConfirmDeleteJukuIdBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; after a break it is used to name the missing view.
    int id;
    // Lookups run in field order, and the first one that returns null jumps past the return to the
    // exception.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnUnlink;
      TextView btnUnlink = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlink == null) {
        break missingId;
      }

      id = R.id.tvJukuId;
      TextView tvJukuId = ViewBindings.findChildViewById(rootView, id);
      if (tvJukuId == null) {
        break missingId;
      }

      // Runs only once all four views are found; throws ClassCastException if the root is not a
      // LinearLayout.
      return new DialogConfirmDeleteJukuIdBinding((LinearLayout) rootView, btnCancel, btnClose, btnUnlink, tvJukuId);
    }
    // The resource name of the failing id goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
