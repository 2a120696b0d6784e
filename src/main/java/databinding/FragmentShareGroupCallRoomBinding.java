/*
 * Binds the layout fragment_share_group_call_room, whose root is a NestedScrollView: it keeps the
 * back-to-list, copy, enter-room, in-app invite and LINE buttons and the share message preview
 * text. bind also insists on a background image, a divider, an inner scroll view, a warning text
 * and a title, which it checks but does not keep. The inflate overloads all end in bind, and a
 * missing id stops binding with an exception naming it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout fragment_share_group_call_room: the views its screen reads, looked up by id.
 */
public final class FragmentShareGroupCallRoomBinding implements ViewBinding {
  /**
   * The scrolling root returned by getRoot; everything bound below lives inside it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnBackToListRoom;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final Button btnEnterRoom;

  @NonNull
  public final Button btnInviteInApp;

  @NonNull
  public final Button btnLine;

  @NonNull
  public final TextView tvShareMessagePreview;

  /**
   * Stores the six kept views without checks; only bind guarantees they came from this layout.
   */
  public FragmentShareGroupCallRoomBinding(@NonNull NestedScrollView rootView, @NonNull Button btnBackToListRoom, @NonNull Button btnCopy, @NonNull Button btnEnterRoom, @NonNull Button btnInviteInApp, @NonNull Button btnLine, @NonNull TextView tvShareMessagePreview) {
    this.rootView = rootView;
    this.btnBackToListRoom = btnBackToListRoom;
    this.btnCopy = btnCopy;
    this.btnEnterRoom = btnEnterRoom;
    this.btnInviteInApp = btnInviteInApp;
    this.btnLine = btnLine;
    this.tvShareMessagePreview = tvShareMessagePreview;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareGroupCallRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static FragmentShareGroupCallRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentShareGroupCallRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout's NestedScrollView root and not the parent;
    // attaching is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_share_group_call_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in turn; the first one missing ends binding with a
   * NullPointerException naming its id. The root must be a NestedScrollView.
   */
  @NonNull
  public static FragmentShareGroupCallRoomBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so after a break it names the missing view.
    int id;
    missingId: {
      // bg_01 is checked first, so a layout missing it reports bg_01 even if later views are
      // missing too.
      id = R.id.bg_01;
      ImageView bg01 = ViewBindings.findChildViewById(rootView, id);
      if (bg01 == null) {
        break missingId;
      }

      id = R.id.btnBackToListRoom;
      Button btnBackToListRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToListRoom == null) {
        break missingId;
      }

      // Ids mix naming styles: btn_copy, btn_invite_in_app and btn_line become the camel-case
      // fields btnCopy, btnInviteInApp and btnLine.
      id = R.id.btn_copy;
      Button btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnEnterRoom;
      Button btnEnterRoom = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterRoom == null) {
        break missingId;
      }

      id = R.id.btn_invite_in_app;
      Button btnInviteInApp = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteInApp == null) {
        break missingId;
      }

      id = R.id.btn_line;
      Button btnLine = ViewBindings.findChildViewById(rootView, id);
      if (btnLine == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layout_share_message;
      // layout_share_message is a second NestedScrollView inside the root; like bg01, divider, the
      // warning text and tvTitle it is checked for presence only and not stored.
      NestedScrollView layoutShareMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareMessage == null) {
        break missingId;
      }

      id = R.id.tv_share_call_room_warning;
      TextView tvShareCallRoomWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCallRoomWarning == null) {
        break missingId;
      }

      id = R.id.tvShareMessagePreview;
      TextView tvShareMessagePreview = ViewBindings.findChildViewById(rootView, id);
      if (tvShareMessagePreview == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eleven lookups succeeded; the cast throws ClassCastException if the root is not a
      // NestedScrollView.
      return new FragmentShareGroupCallRoomBinding((NestedScrollView) rootView, btnBackToListRoom, btnCopy, btnEnterRoom, btnInviteInApp, btnLine, tvShareMessagePreview);
    }
    // Converts the failed id to its resource name of the form package:id/name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
