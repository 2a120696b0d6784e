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

  @NonNull
  public final ConstraintLayout layoutCountDown;

  @NonNull
  public final ConstraintLayout layoutWaiting;

  @NonNull
  public final RecyclerView rvStamps;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvWaitingMatch;

  @NonNull
  public final TextView tvWaitingMessage;

  @NonNull
  public final TextView tvWaitingMessageTitle;

  public FragmentWaitingRoomBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutCountDown, @NonNull ConstraintLayout layoutWaiting, @NonNull RecyclerView rvStamps, @NonNull TextView tvCountDown, @NonNull TextView tvWaitingMatch, @NonNull TextView tvWaitingMessage, @NonNull TextView tvWaitingMessageTitle) {
    this.rootView = rootView;
    this.layoutCountDown = layoutCountDown;
    this.layoutWaiting = layoutWaiting;
    this.rvStamps = rvStamps;
    this.tvCountDown = tvCountDown;
    this.tvWaitingMatch = tvWaitingMatch;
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

  @NonNull
  public static FragmentWaitingRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_waiting_room, parent, false);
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
    int id;
    missingId: {
      id = R.id.ivTipsIcon;
      ImageView ivTipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTipsIcon == null) {
        break missingId;
      }

      id = R.id.layoutCountDown;
      ConstraintLayout layoutCountDown = ViewBindings.findChildViewById(rootView, id);
      if (layoutCountDown == null) {
        break missingId;
      }

      id = R.id.layoutWaiting;
      ConstraintLayout layoutWaiting = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaiting == null) {
        break missingId;
      }

      id = R.id.layout_waiting_message;
      LinearLayout layoutWaitingMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaitingMessage == null) {
        break missingId;
      }

      id = R.id.rvStamps;
      RecyclerView rvStamps = ViewBindings.findChildViewById(rootView, id);
      if (rvStamps == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvDebugCountDown;
      TextView tvDebugCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugCountDown == null) {
        break missingId;
      }

      id = R.id.tvWaitingMatch;
      TextView tvWaitingMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingMatch == null) {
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

      id = R.id.tvWaitingTitle;
      TextView tvWaitingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingTitle == null) {
        break missingId;
      }

      return new FragmentWaitingRoomBinding((ConstraintLayout) rootView, layoutCountDown, layoutWaiting, rvStamps, tvCountDown, tvWaitingMatch, tvWaitingMessage, tvWaitingMessageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
