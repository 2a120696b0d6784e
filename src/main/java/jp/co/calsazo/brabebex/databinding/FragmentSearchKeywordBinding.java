/*
 * Turns the keyword-search fragment layout into typed fields: a keyword input, a clear icon, a
 * history list in its own container, a progress bar, a result list and a cancel text. Every
 * inflate overload ends in bind, which checks nine ids in a fixed order and stores seven of the
 * views. The first missing view stops binding with an exception naming its id. Fields never change
 * after construction.
 */
package jp.co.calsazo.brabebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout fragment_search_keyword: the views its screen reads, looked up by id.
 */
public final class FragmentSearchKeywordBinding implements ViewBinding {
  /**
   * The layout's top view, available through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtKeyword;

  @NonNull
  public final ImageView ivClearText;

  @NonNull
  public final LinearLayout layoutHistorySearch;

  @NonNull
  public final ListView lvSearchHistory;

  @NonNull
  public final ProgressBar pbSearching;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final TextView tvCancel;

  /**
   * Takes the seven views as they are; unlike bind it does not look them up or check them.
   */
  public FragmentSearchKeywordBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtKeyword, @NonNull ImageView ivClearText, @NonNull LinearLayout layoutHistorySearch, @NonNull ListView lvSearchHistory, @NonNull ProgressBar pbSearching, @NonNull RecyclerView rvSearchResult, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.edtKeyword = edtKeyword;
    this.ivClearText = ivClearText;
    this.layoutHistorySearch = layoutHistorySearch;
    this.lvSearchHistory = lvSearchHistory;
    this.pbSearching = pbSearching;
    this.rvSearchResult = rvSearchResult;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static FragmentSearchKeywordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentSearchKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand after inflation so that bind always gets the layout root
    // and not the parent.
    View root = inflater.inflate(R.layout.fragment_search_keyword, parent, false);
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
  public static FragmentSearchKeywordBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup under way, so a break names the view that failed; e.g. with
    // divider, edtKeyword and ivClearText found but layout_history_search absent, the error names
    // layout_history_search.
    missingId: {
      // divider is required but not stored; the layout must keep this id or bind throws.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edtKeyword;
      EditText edtKeyword = ViewBindings.findChildViewById(rootView, id);
      if (edtKeyword == null) {
        break missingId;
      }

      id = R.id.ivClearText;
      ImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
      if (ivClearText == null) {
        break missingId;
      }

      id = R.id.layout_history_search;
      LinearLayout layoutHistorySearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistorySearch == null) {
        break missingId;
      }

      // layout_input_keyword is also checked for presence only and kept in no field.
      id = R.id.layout_input_keyword;
      LinearLayout layoutInputKeyword = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputKeyword == null) {
        break missingId;
      }

      id = R.id.lvSearchHistory;
      ListView lvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (lvSearchHistory == null) {
        break missingId;
      }

      id = R.id.pbSearching;
      ProgressBar pbSearching = ViewBindings.findChildViewById(rootView, id);
      if (pbSearching == null) {
        break missingId;
      }

      id = R.id.rvSearchResult;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // All nine lookups succeeded to get here; a root that is not a ConstraintLayout throws
      // ClassCastException at the cast.
      return new FragmentSearchKeywordBinding((ConstraintLayout) rootView, edtKeyword, ivClearText, layoutHistorySearch, lvSearchHistory, pbSearching, rvSearchResult, tvCancel);
    }
    // Converts the failed id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
