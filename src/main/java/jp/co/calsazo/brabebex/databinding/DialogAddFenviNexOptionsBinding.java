/*
 * Gives typed access to the four buttons of the options dialog for adding a teaching book. inflate
 * builds the layout from R.layout.dialog_add_teach_book_options and passes its root to bind, which
 * finds the buttons for a custom entry, cancel, scan and search by id and keeps them with the
 * LinearLayout root. Every public way in ends in bind, so a missing button fails the same way
 * however the binding is made.
 */
package jp.co.calsazo.brabebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout dialog_add_teach_book_options: the views its screen reads, looked up by id.
 */
public final class DialogAddFenviNexOptionsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, as the LinearLayout that bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddCustomFenvinex;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnScanFenvinex;

  @NonNull
  public final Button btnSearchFenvinex;

  /**
   * Stores the views without checking them; bind is the path that ensures that none is missing.
   */
  public DialogAddFenviNexOptionsBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddCustomFenvinex, @NonNull Button btnCancel, @NonNull Button btnScanFenvinex, @NonNull Button btnSearchFenvinex) {
    this.rootView = rootView;
    this.btnAddCustomFenvinex = btnAddCustomFenvinex;
    this.btnCancel = btnCancel;
    this.btnScanFenvinex = btnScanFenvinex;
    this.btnSearchFenvinex = btnSearchFenvinex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddFenviNexOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static DialogAddFenviNexOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static DialogAddFenviNexOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, not the parent;
    // attaching, when asked for, is done by hand just below.
    View root = inflater.inflate(R.layout.dialog_add_teach_book_options, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in turn; the first one missing ends binding with a
   * NullPointerException naming its id. The root must be a LinearLayout.
   */
  @NonNull
  public static DialogAddFenviNexOptionsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the id of the view that was not
    // found.
    int id;
    // A lookup that returns null leaves this labelled block at once; the remaining lookups are
    // skipped.
    missingId: {
      id = R.id.btnAddCustomFenvinex;
      Button btnAddCustomFenvinex = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCustomFenvinex == null) {
        break missingId;
      }

      // The field is named btnCancel, but the id looked up is btn_cancel, so the layout must use
      // that id.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnScanFenvinex;
      Button btnScanFenvinex = ViewBindings.findChildViewById(rootView, id);
      if (btnScanFenvinex == null) {
        break missingId;
      }

      id = R.id.btnSearchFenvinex;
      Button btnSearchFenvinex = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchFenvinex == null) {
        break missingId;
      }

      // Reached only when all four buttons exist; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new DialogAddFenviNexOptionsBinding((LinearLayout) rootView, btnAddCustomFenvinex, btnCancel, btnScanFenvinex, btnSearchFenvinex);
    }
    // Converts the numeric id to its resource name, so the message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
