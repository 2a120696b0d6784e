/*
 * Binds a layout holding a text field, a save button and an included toolbar under a LinearLayout
 * root. Every inflate overload ends in the three-argument one, which hands the inflated root to
 * bind. bind finds each view by id and builds the object the screen reads through its public
 * fields and getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout fragment__update_open_room: the views its screen reads, looked up by id.
 */
public final class FragmentUpdateOpenRoomBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout. It is kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtRoomName;

  @NonNull
  public final Button saveButton;

  /**
   * The toolbar is an included layout, so this field holds that layout's binding rather than a
   * plain View.
   */
  @NonNull
  public final UserFollowBinding toolbar;

  public FragmentUpdateOpenRoomBinding(@NonNull LinearLayout rootView, @NonNull EditText edtRoomName, @NonNull Button saveButton, @NonNull UserFollowBinding toolbar) {
    this.rootView = rootView;
    this.edtRoomName = edtRoomName;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateOpenRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_* attributes are dropped.
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static FragmentUpdateOpenRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentUpdateOpenRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that inflate returns the layout's own root rather than
    // parent. bind needs that root, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment__update_open_room, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws a NullPointerException
    // here.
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
  public static FragmentUpdateOpenRoomBinding bind(@NonNull View rootView) {
    // id is set just before each lookup. When a lookup fails, the break leaves id naming that
    // missing view for the message below.
    int id;
    missingId: {
      id = R.id.edtRoomName;
      EditText edtRoomName = ViewBindings.findChildViewById(rootView, id);
      if (edtRoomName == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // This line runs only after the toolbar id was found, so a missing include is reported as
      // the toolbar id before UserFollowBinding is asked to bind anything.
      UserFollowBinding toolbar = UserFollowBinding.bind(toolbarView);

      return new FragmentUpdateOpenRoomBinding((LinearLayout) rootView, edtRoomName, saveButton, toolbar);
    }
    // getResourceName turns the numeric id into its resource name. For example, a missing save
    // button gives a message ending in id/saveButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
