/*
 * Turns the share-open-room fragment layout into typed fields for four buttons and a preview text.
 * Every inflate overload inflates the layout without attaching it and passes the root to bind.
 * bind checks five ids in order and stores every view it finds. The first missing id ends binding
 * with an exception naming it.
 */
package jp.co.calsazo.brabebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout fragment_share_open_room: the views its screen reads, looked up by id.
 */
public final class FragmentShareOpenRoomBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBackToListRoom;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final Button btnEnterRoom;

  @NonNull
  public final Button btnSns;

  @NonNull
  public final TextView tvShareMessagePreview;

  /**
   * Stores the five views as given without looking them up.
   */
  public FragmentShareOpenRoomBinding(@NonNull LinearLayout rootView, @NonNull Button btnBackToListRoom, @NonNull Button btnCopy, @NonNull Button btnEnterRoom, @NonNull Button btnSns, @NonNull TextView tvShareMessagePreview) {
    this.rootView = rootView;
    this.btnBackToListRoom = btnBackToListRoom;
    this.btnCopy = btnCopy;
    this.btnEnterRoom = btnEnterRoom;
    this.btnSns = btnSns;
    this.tvShareMessagePreview = tvShareMessagePreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareOpenRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static FragmentShareOpenRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentShareOpenRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params; the
    // optional addView afterwards means bind always gets the layout root.
    View root = inflater.inflate(R.layout.fragment_share_open_room, parent, false);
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
  public static FragmentShareOpenRoomBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break reports exactly the first absent button or
    // text; e.g. if btnCopy is missing, the message names btnCopy and btnEnterRoom is never looked
    // up.
    missingId: {
      id = R.id.btnBackToListRoom;
      Button btnBackToListRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToListRoom == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      Button btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnEnterRoom;
      Button btnEnterRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterRoom == null) {
        break missingId;
      }

      id = R.id.btnSns;
      Button btnSns = ViewBindings.findChildViewById(rootView, id);
      if (btnSns == null) {
        break missingId;
      }

      id = R.id.tvShareMessagePreview;
      TextView tvShareMessagePreview = ViewBindings.findChildViewById(rootView, id);
      if (tvShareMessagePreview == null) {
        break missingId;
      }

      // Every lookup succeeded to get here; a root that is not a LinearLayout throws
      // ClassCastException.
      return new FragmentShareOpenRoomBinding((LinearLayout) rootView, btnBackToListRoom, btnCopy, btnEnterRoom, btnSns, tvShareMessagePreview);
    }
    // The resource name of the failed id, in package:type/entry form, becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
