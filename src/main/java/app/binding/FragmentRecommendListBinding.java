/*
 * Binds the fragment_recommend_list hierarchy so callers reach its two text buttons and its list
 * directly through fields. bind checks four ids in order but keeps only three. tvTitle must exist
 * for binding to succeed, yet no field holds it, so code that needs the title has to look it up
 * itself. inflate feeds its new root to bind, and getRoot returns that root.
 */
package app.binding;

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
 * View binding for the layout fragment_recommend_list: the views its screen reads, looked up by id.
 */
public final class FragmentRecommendListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnFollowUsers;

  @NonNull
  public final TextView btnSkipFollow;

  @NonNull
  public final RecyclerView rcvListRecommend;

  /**
   * Takes only the three kept children; tvTitle has no parameter, so a binding built here directly
   * never checks for it.
   */
  public FragmentRecommendListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnFollowUsers, @NonNull TextView btnSkipFollow, @NonNull RecyclerView rcvListRecommend) {
    this.rootView = rootView;
    this.btnFollowUsers = btnFollowUsers;
    this.btnSkipFollow = btnSkipFollow;
    this.rcvListRecommend = rcvListRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static FragmentRecommendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind expects;
    // attaching is left to the line below.
    View root = inflater.inflate(R.layout.fragment_recommend_list, parent, false);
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
  public static FragmentRecommendListBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id that came back null.
    int id;
    missingId: {
      id = R.id.btnFollowUsers;
      TextView btnFollowUsers = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowUsers == null) {
        break missingId;
      }

      id = R.id.btnSkipFollow;
      TextView btnSkipFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnSkipFollow == null) {
        break missingId;
      }

      id = R.id.rcvListRecommend;
      RecyclerView rcvListRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rcvListRecommend == null) {
        break missingId;
      }

      // Checked last, so when btnFollowUsers and tvTitle are both missing, the exception names
      // btnFollowUsers, the first one in this order.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentRecommendListBinding((ConstraintLayout) rootView, btnFollowUsers, btnSkipFollow, rcvListRecommend);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
