/*
 * Gives the book-details extra-actions dialog typed access to its three action text views: cancel,
 * share-to-parents, and the third open action. Each inflate overload funnels into the
 * three-argument form, which inflates dialog_details_book_extra_actions and passes the root to
 * bind. bind finds the three ids in order and builds the binding only when all are present;
 * otherwise it throws, naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout dialog_details_book_extra_actions: the views its screen reads, looked up by id.
 */
public final class DialogDetailsBookExtraActionsBinding implements ViewBinding {
  /**
   * The inflated layout root, cast to LinearLayout by bind and handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOpenAmazon;

  @NonNull
  public final TextView btnShareToParents;

  /**
   * Stores views that bind has already located; constructing this directly skips the existence
   * checks.
   */
  public DialogDetailsBookExtraActionsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel, @NonNull TextView btnOpenAmazon, @NonNull TextView btnShareToParents) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOpenAmazon = btnOpenAmazon;
    this.btnShareToParents = btnShareToParents;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container layout params are applied and nothing is attached.
   */
  @NonNull
  public static DialogDetailsBookExtraActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static DialogDetailsBookExtraActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static DialogDetailsBookExtraActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the returned view is the layout root. The manual addView
    // below then attaches it when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_details_book_extra_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in turn; the first one missing ends binding with a
   * NullPointerException naming its id. The root must be a LinearLayout.
   */
  @NonNull
  public static DialogDetailsBookExtraActionsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // Checked after btnCancel, so when both are missing only btnCancel's id appears in the
      // error.
      id = R.id.btnOpenAmazon;
      TextView btnOpenAmazon = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenAmazon == null) {
        break missingId;
      }

      id = R.id.btnShareToParents;
      TextView btnShareToParents = ViewBindings.findChildViewById(rootView, id);
      if (btnShareToParents == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException rather than the missing-view error.
      return new DialogDetailsBookExtraActionsBinding((LinearLayout) rootView, btnCancel, btnOpenAmazon, btnShareToParents);
    }
    // The id is turned into its full resource name, package:type/entry, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
