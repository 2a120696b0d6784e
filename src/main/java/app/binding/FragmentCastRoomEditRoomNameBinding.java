/*
 * Binds the room name editing layout: a submit button, a text field for the room name and a
 * toolbar wrapped in its own UserFollowBinding. inflate builds the tree, adds it to a parent only
 * when asked, and passes the root to bind. bind looks up four ids in order. It builds the
 * toolbar's nested binding before checking the label, and the room name label must exist even
 * though it is not kept.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout fragment__cast_room_edit_room_name: the views its screen reads, looked up by id.
 */
public final class FragmentCastRoomEditRoomNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the button found under id btn_submit.
   */
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtRoomName;

  @NonNull
  public final UserFollowBinding toolbar;

  /**
   * Takes the button, the text field and the toolbar binding; the label checked in bind is not
   * among them.
   */
  public FragmentCastRoomEditRoomNameBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit, @NonNull EditText edtRoomName, @NonNull UserFollowBinding toolbar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtRoomName = edtRoomName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCastRoomEditRoomNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static FragmentCastRoomEditRoomNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentCastRoomEditRoomNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false at inflation. An addView follows if attachToParent is true, and that call
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment__cast_room_edit_room_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in turn; the first one missing ends binding with a
   * NullPointerException naming its id. The root must be a RelativeLayout.
   */
  @NonNull
  public static FragmentCastRoomEditRoomNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtRoomName;
      EditText edtRoomName = ViewBindings.findChildViewById(rootView, id);
      if (edtRoomName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // This runs before the tvRoomNameLabel check, so the nested binding is built even when that
      // later check fails and the whole bind throws.
      UserFollowBinding toolbar = UserFollowBinding.bind(toolbarView);

      // Last lookup: a layout missing only this label still throws, with the message naming
      // tvRoomNameLabel.
      id = R.id.tvRoomNameLabel;
      TextView tvRoomNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomNameLabel == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after all four lookups, so a missing id is reported
      // before a wrong root type.
      return new FragmentCastRoomEditRoomNameBinding((RelativeLayout) rootView, btnSubmit, edtRoomName, toolbar);
    }
    // id holds the id of the failed lookup here, and getResourceName gives its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
