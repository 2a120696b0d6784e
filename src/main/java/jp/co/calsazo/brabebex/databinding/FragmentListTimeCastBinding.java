/*
 * Wraps an inflated fragment_list_time_cast layout so a screen reaches its list, its
 * swipe-to-refresh container and its nested toolbar binding through typed fields. The inflate
 * overloads all end in the three-argument inflate, which inflates detached, optionally adds the
 * root to the parent, and calls bind. bind checks three ids in order and stops at the first one
 * absent, so every field of a returned binding is set.
 */
package jp.co.calsazo.brabebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.UserFollowBinding;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout fragment_list_time_cast: the views its screen reads, looked up by id.
 */
public final class FragmentListTimeCastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id rcvListTime; the field name differs from the id.
   */
  @NonNull
  public final RecyclerView listView;

  /**
   * Filled from the view with id swipeRefresh.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Nested binding made by UserFollowBinding.bind on the view with id toolbar.
   */
  @NonNull
  public final UserFollowBinding toolbar;

  public FragmentListTimeCastBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listView, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull UserFollowBinding toolbar) {
    this.rootView = rootView;
    this.listView = listView;
    this.swipeRefreshLayout = swipeRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListTimeCastBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static FragmentListTimeCastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentListTimeCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root that bind expects; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_list_time_cast, parent, false);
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
  public static FragmentListTimeCastBinding bind(@NonNull View rootView) {
    int id;
    // A break below leaves id naming the failing lookup; for example, with rcvListTime present but
    // swipeRefresh absent, the message names swipeRefresh.
    missingId: {
      id = R.id.rcvListTime;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      UserFollowBinding toolbar = UserFollowBinding.bind(toolbarView);

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FragmentListTimeCastBinding((LinearLayout) rootView, listView, swipeRefresh, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
