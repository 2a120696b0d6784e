/*
 * Binds the collection layout: a ConstraintLayout root with a RecyclerView and an included toolbar
 * that gets its own UserFollowBinding. Creation always ends in bind: inflate inflates the layout
 * detached, adds the root to the parent when asked, and then binds it. bind requires both children
 * and throws a NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout fragment_my_fenvinex_collection: the views its screen reads, looked up by id.
 */
public final class FragmentMyFenvinexCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFenvinexCollection;

  @NonNull
  public final UserFollowBinding toolbar;

  public FragmentMyFenvinexCollectionBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvFenvinexCollection, @NonNull UserFollowBinding toolbar) {
    this.rootView = rootView;
    this.rvFenvinexCollection = rvFenvinexCollection;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyFenvinexCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static FragmentMyFenvinexCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentMyFenvinexCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true and the parent is
    // null, the call fails at addView.
    View root = inflater.inflate(R.layout.fragment_my_fenvinex_collection, parent, false);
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
  public static FragmentMyFenvinexCollectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvFenvinexCollection;
      RecyclerView rvFenvinexCollection = ViewBindings.findChildViewById(rootView, id);
      if (rvFenvinexCollection == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only the toolbar's root view is found here. Its inner views are looked up by
      // UserFollowBinding.bind, which runs only once this view is known to exist.
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      UserFollowBinding toolbar = UserFollowBinding.bind(toolbarView);

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, and it
      // runs only after every lookup has succeeded.
      return new FragmentMyFenvinexCollectionBinding((ConstraintLayout) rootView, rvFenvinexCollection, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
