/*
 * Binds a ConstraintLayout-rooted layout. inflate hands the root to bind, which checks eleven ids
 * in a fixed order and keeps seven of the views it finds. Four checked ids only have to exist:
 * ivTipsIcon, layout_waiting_message, tvDebugCountDown and tvWaitingTitle. Their absence throws
 * like any other, but no field holds them. Several fields are named differently from their ids, so
 * go by the mapping in bind before renaming an id or a field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout fragment_waiting_room: the views its screen reads, looked up by id.
 */
public final class FragmentWaitingRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the id layoutCountDown, not layoutChat.
   */
  @NonNull
  public final ConstraintLayout layoutChat;

  @NonNull
  public final ConstraintLayout layoutWaiting;

  /**
   * Found under the id rvStamps.
   */
  @NonNull
  public final RecyclerView rvEmoIcons;

  /**
   * Filled from the view with id tvCountDown.
   */
  @NonNull
  public final TextView countdownText;

  /**
   * Found under the id tvWaitingMatch.
   */
  @NonNull
  public final TextView tvMatchType;

  @NonNull
  public final TextView tvWaitingMessage;

  @NonNull
  public final TextView tvWaitingMessageTitle;

  public FragmentWaitingRoomBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutChat, @NonNull ConstraintLayout layoutWaiting, @NonNull RecyclerView rvEmoIcons, @NonNull TextView tvCountDown, @NonNull TextView tvMatchType, @NonNull TextView tvWaitingMessage, @NonNull TextView tvWaitingMessageTitle) {
    this.rootView = rootView;
    this.layoutChat = layoutChat;
    this.layoutWaiting = layoutWaiting;
    this.rvEmoIcons = rvEmoIcons;
    // The parameter tvCountDown lands in the field countdownText. Callers must pass the countdown
    // view in the fifth position.
    this.countdownText = tvCountDown;
    this.tvMatchType = tvMatchType;
    this.tvWaitingMessage = tvWaitingMessage;
    this.tvWaitingMessageTitle = tvWaitingMessageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaitingRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static FragmentWaitingRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentWaitingRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is the layout's root, which bind requires.
    // Attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_waiting_room, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException.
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
  public static FragmentWaitingRoomBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the message after the block names the first view
    // that was not found.
    int id;
    missingId: {
      // Checked only so that the layout must contain ivTipsIcon. The view is not kept.
      id = R.id.ivTipsIcon;
      ImageView ivTipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsIcon == null) {
        break missingId;
      }

      id = R.id.layoutCountDown;
      ConstraintLayout layoutChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutChat == null) {
        break missingId;
      }

      id = R.id.layoutWaiting;
      ConstraintLayout layoutWaiting = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaiting == null) {
        break missingId;
      }

      // layout_waiting_message must exist for binding to succeed, but no field stores it.
      id = R.id.layout_waiting_message;
      LinearLayout layoutWaitingMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaitingMessage == null) {
        break missingId;
      }

      id = R.id.rvStamps;
      RecyclerView rvEmoIcons = ViewBindings.findChildViewById(rootView, id);
      if (rvEmoIcons == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      // tvDebugCountDown is required in the same way: a layout without it fails binding even
      // though the view is dropped.
      id = R.id.tvDebugCountDown;
      TextView tvDebugCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugCountDown == null) {
        break missingId;
      }

      id = R.id.tvWaitingMatch;
      TextView tvMatchType = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchType == null) {
        break missingId;
      }

      id = R.id.tvWaitingMessage;
      TextView tvWaitingMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingMessage == null) {
        break missingId;
      }

      id = R.id.tvWaitingMessageTitle;
      TextView tvWaitingMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingMessageTitle == null) {
        break missingId;
      }

      // tvWaitingTitle is the last required id. It too is checked and then not stored.
      id = R.id.tvWaitingTitle;
      TextView tvWaitingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor: the seven kept views, with tvCountDown
      // fifth.
      return new FragmentWaitingRoomBinding((ConstraintLayout) rootView, layoutChat, layoutWaiting, rvEmoIcons, tvCountDown, tvMatchType, tvWaitingMessage, tvWaitingMessageTitle);
    }
    // For example, if rvStamps is missing, id still holds R.id.rvStamps and the message ends in
    // id/rvStamps.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
