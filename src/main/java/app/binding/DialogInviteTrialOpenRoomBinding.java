/*
 * Gives the dialog_invite_trial_open_room layout typed fields for its close image button and its
 * skip and start-studying buttons. Every inflate overload reaches the three-argument form, which
 * inflates the layout and calls bind. bind looks up the three ids in order and builds the binding
 * on a LinearLayout root, or throws naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout dialog_invite_trial_open_room: the views its screen reads, looked up by id.
 */
public final class DialogInviteTrialOpenRoomBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot after bind has cast it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final Button btnStartStudying;

  /**
   * Stores views that bind has already found; bind is the place that checks they exist.
   */
  public DialogInviteTrialOpenRoomBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnClose, @NonNull Button btnSkip, @NonNull Button btnStartStudying) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSkip = btnSkip;
    this.btnStartStudying = btnStartStudying;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container layout params are applied and the view is not
   * attached.
   */
  @NonNull
  public static DialogInviteTrialOpenRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static DialogInviteTrialOpenRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static DialogInviteTrialOpenRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout root. Attaching is
    // done by hand below and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.dialog_invite_trial_open_room, parent, false);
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
  public static DialogInviteTrialOpenRoomBinding bind(@NonNull View rootView) {
    // Updated before each search, so when a lookup breaks out, this variable identifies the
    // missing view.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Searched only after btnClose was found, so the lookup order decides which id the error
      // reports when several are missing.
      id = R.id.btnSkip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btnStartStudying;
      Button btnStartStudying = ViewBindings.findChildViewById(rootView, id);
      if (btnStartStudying == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new DialogInviteTrialOpenRoomBinding((LinearLayout) rootView, btnClose, btnSkip, btnStartStudying);
    }
    // Converts the numeric id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
