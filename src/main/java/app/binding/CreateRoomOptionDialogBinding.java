/*
 * Holds typed references to the views of the create_room_option_dialog layout, so a screen can
 * reach its close button, next button and room-type radio group without repeated lookups. All
 * three inflate overloads end in the three-argument one, which inflates the layout and hands the
 * root to bind. bind searches for seven ids in a fixed order and either builds the binding or
 * throws, naming the first id it could not find. The two option rows and two radio buttons must be
 * present for binding to succeed, but no field keeps them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout create_room_option_dialog: the views its screen reads, looked up by id.
 */
public final class CreateRoomOptionDialogBinding implements ViewBinding {
  /**
   * The layout's own top view, returned by getRoot; bind casts the view it was given to
   * LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final RadioGroup rdgRoomType;

  /**
   * Stores views that have already been found; only bind checks that they exist, so callers
   * normally go through bind or inflate rather than this constructor.
   */
  public CreateRoomOptionDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnClose, @NonNull Button btnNext, @NonNull RadioGroup rdgRoomType) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.rdgRoomType = rdgRoomType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflated root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static CreateRoomOptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static CreateRoomOptionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static CreateRoomOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand means both paths get back the inflated layout
    // root; LayoutInflater returns the parent instead when asked to attach. If attachToParent is
    // true with a null parent, the addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.create_room_option_dialog, parent, false);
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
  public static CreateRoomOptionDialogBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so a break out of the labelled block leaves
    // the failing id here for the error message.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // The option rows and their radio buttons are looked up only to require their presence; a
      // layout missing any of them cannot be bound.
      id = R.id.opt_group_cast_room;
      LinearLayout optGroupCastRoom = ViewBindings.findChildViewById(rootView, id);
      if (optGroupCastRoom == null) {
        break missingId;
      }

      id = R.id.opt_open_room;
      LinearLayout optOpenRoom = ViewBindings.findChildViewById(rootView, id);
      if (optOpenRoom == null) {
        break missingId;
      }

      id = R.id.rb_group_cast_room;
      RadioButton rbGroupCastRoom = ViewBindings.findChildViewById(rootView, id);
      if (rbGroupCastRoom == null) {
        break missingId;
      }

      id = R.id.rb_open_room;
      RadioButton rbOpenRoom = ViewBindings.findChildViewById(rootView, id);
      if (rbOpenRoom == null) {
        break missingId;
      }

      id = R.id.rdg_room_type;
      RadioGroup rdgRoomType = ViewBindings.findChildViewById(rootView, id);
      if (rdgRoomType == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; if the root is not a LinearLayout, this cast
      // throws ClassCastException.
      return new CreateRoomOptionDialogBinding((LinearLayout) rootView, btnClose, btnNext, rdgRoomType);
    }
    // For example, if btnNext is absent, lookup stops there, id still equals R.id.btnNext, and the
    // message carries that resource's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
