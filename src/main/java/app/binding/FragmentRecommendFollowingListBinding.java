/*
 * Wraps the inflated fragment_recommend_following_list hierarchy in an object whose public final
 * fields point at five of its child views, so screen code reads them without searching by id
 * again. inflate builds the views and passes the new root to bind. bind finds each child and calls
 * the constructor. getRoot hands the root back for the caller to display. The fields are set once
 * and never change.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout fragment_recommend_following_list: the views its screen reads, looked up by id.
 */
public final class FragmentRecommendFollowingListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnFollowUsers;

  @NonNull
  public final ImageView ivTopIcon;

  @NonNull
  public final RecyclerView rcvListRecommend;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvSelectFollowingHint;

  /**
   * Stores the views as given with no checks, since the NonNull marks are only annotations; going
   * through bind is what guarantees each view was actually found.
   */
  public FragmentRecommendFollowingListBinding(@NonNull FrameLayout rootView, @NonNull TextView btnFollowUsers, @NonNull ImageView ivTopIcon, @NonNull RecyclerView rcvListRecommend, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvSelectFollowingHint) {
    this.rootView = rootView;
    this.btnFollowUsers = btnFollowUsers;
    this.ivTopIcon = ivTopIcon;
    this.rcvListRecommend = rcvListRecommend;
    this.swipeRefresh = swipeRefresh;
    this.tvSelectFollowingHint = tvSelectFollowingHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendFollowingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static FragmentRecommendFollowingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentRecommendFollowingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return the parent
    // instead of the new root; adding the view by hand below keeps root pointing at the layout's
    // own top view for bind.
    View root = inflater.inflate(R.layout.fragment_recommend_following_list, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so a null parent with true fails here with a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in turn; the first one missing ends binding with a
   * NullPointerException naming its id. The root must be a FrameLayout.
   */
  @NonNull
  public static FragmentRecommendFollowingListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnFollowUsers;
      TextView btnFollowUsers = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowUsers == null) {
        break missingId;
      }

      // Example: if btnFollowUsers is found but iv_top_icon is not, id still holds
      // R.id.iv_top_icon at the break, and the message below gives that resource's full name.
      id = R.id.iv_top_icon;
      ImageView ivTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopIcon == null) {
        break missingId;
      }

      id = R.id.rcvListRecommend;
      RecyclerView rcvListRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rcvListRecommend == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_select_following_hint;
      TextView tvSelectFollowingHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFollowingHint == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root of another type throws
      // ClassCastException here instead of the missing-view exception.
      return new FragmentRecommendFollowingListBinding((FrameLayout) rootView, btnFollowUsers, ivTopIcon, rcvListRecommend, swipeRefresh, tvSelectFollowingHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
