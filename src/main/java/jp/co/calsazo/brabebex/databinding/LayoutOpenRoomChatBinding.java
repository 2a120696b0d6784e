package jp.co.calsazo.brabebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout layout_open_room_chat: the views its screen reads, looked up by id.
 */
public final class LayoutOpenRoomChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final RecyclerView rvOpenRoomChat;

  public LayoutOpenRoomChatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSend, @NonNull RecyclerView rvOpenRoomChat) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.rvOpenRoomChat = rvOpenRoomChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOpenRoomChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static LayoutOpenRoomChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static LayoutOpenRoomChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_open_room_chat, parent, false);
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
  public static LayoutOpenRoomChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnShowStamp;
      TextView btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.rvOpenRoomChat;
      RecyclerView rvOpenRoomChat = ViewBindings.findChildViewById(rootView, id);
      if (rvOpenRoomChat == null) {
        break missingId;
      }

      return new LayoutOpenRoomChatBinding((ConstraintLayout) rootView, btnSend, rvOpenRoomChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
