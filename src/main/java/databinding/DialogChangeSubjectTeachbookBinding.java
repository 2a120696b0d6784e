/*
 * Binds the layout dialog_change_subject_fenvinex: a back image button, a cancel button and a
 * submit button are kept, while a container frame, a divider and a title are only required to be
 * present. The inflate overloads funnel into bind, which checks each id under the root in a fixed
 * order and either builds the binding or throws naming the first id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout dialog_change_subject_fenvinex: the views its screen reads, looked up by id.
 */
public final class DialogChangeSubjectTeachbookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button btnSubmit;

  /**
   * Field names differ from the view ids: btBack is stored as backButton and btnCancel as
   * closeButton, so code using these fields is working with those two layout ids.
   */
  public DialogChangeSubjectTeachbookBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btBack, @NonNull Button btnCancel, @NonNull Button btnSubmit) {
    this.rootView = rootView;
    this.backButton = btBack;
    this.closeButton = btnCancel;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeSubjectTeachbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static DialogChangeSubjectTeachbookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static DialogChangeSubjectTeachbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's own root rather than the parent;
    // attaching happens by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_change_subject_fenvinex, parent, false);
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
  public static DialogChangeSubjectTeachbookBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the last id tried, so a break out of this block leaves it pointing at the view
    // that was missing.
    missingId: {
      id = R.id.btBack;
      ImageButton btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // container, divider and title are checked but then dropped; only the three buttons reach
      // the constructor.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogChangeSubjectTeachbookBinding((ConstraintLayout) rootView, btBack, btnCancel, btnSubmit);
    }
    // Lookups stop at the first miss, so a layout lacking both btnSubmit and title reports only
    // btnSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
