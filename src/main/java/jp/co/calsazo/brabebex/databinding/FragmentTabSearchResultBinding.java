/*
 * Binds the search-result tab layout. inflate builds the layout and hands its root to bind, which
 * checks that each required child exists, including the nested empty-state binding, and keeps them
 * in one holder. Callers then reach the two recycler views and the empty-state views through the
 * public final fields and getRoot. bind also works on its own, on a root inflated elsewhere.
 */
package jp.co.calsazo.brabebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout fragment_tab_search_result: the views its screen reads, looked up by id.
 */
public final class FragmentTabSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by the nested binding's own bind on the emptyLayout view, so its inner text view is
   * checked before this binding goes on to its next lookup.
   */
  @NonNull
  public final LayoutEmptySearchResultBinding emptyLayoutBinding;

  @NonNull
  public final RecyclerView filterRecycler;

  @NonNull
  public final RecyclerView resultRecycler;

  public FragmentTabSearchResultBinding(@NonNull LinearLayout rootView, @NonNull LayoutEmptySearchResultBinding emptyLayoutBinding, @NonNull RecyclerView filterRecycler, @NonNull RecyclerView resultRecycler) {
    this.rootView = rootView;
    this.emptyLayoutBinding = emptyLayoutBinding;
    this.filterRecycler = filterRecycler;
    this.resultRecycler = resultRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static FragmentTabSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentTabSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root; with true the inflater would
    // return parent instead, and bind would then search and cast the wrong view. Attaching by hand
    // below gives the same tree, but parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tab_search_result, parent, false);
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
  public static FragmentTabSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so on a break id still holds the one that
    // failed. The block's normal exit is the return, so the lines after it run only when a view is
    // missing.
    missingId: {
      id = R.id.emptyLayout;
      View emptyLayoutBindingView = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayoutBindingView == null) {
        break missingId;
      }
      LayoutEmptySearchResultBinding emptyLayoutBinding = LayoutEmptySearchResultBinding.bind(emptyLayoutBindingView);

      id = R.id.rcvFilterType;
      RecyclerView filterRecycler = ViewBindings.findChildViewById(rootView, id);
      if (filterRecycler == null) {
        break missingId;
      }

      id = R.id.rcvSearchResult;
      RecyclerView resultRecycler = ViewBindings.findChildViewById(rootView, id);
      if (resultRecycler == null) {
        break missingId;
      }

      // viewBottom is kept in no field, yet binding still fails if it is absent.
      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new FragmentTabSearchResultBinding((LinearLayout) rootView, emptyLayoutBinding, filterRecycler, resultRecycler);
    }
    // For example, with rcvSearchResult missing, the first two lookups pass, id is
    // R.id.rcvSearchResult here, and the message ends with its full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
