/*
 * Turns the fragment_search_fenvinex layout into typed fields: a divider, a text input, a
 * RecyclerView and an included toolbar. The inflate overloads inflate the layout without attaching
 * it and pass the root to bind. bind checks four ids in order and stores every view it finds,
 * wrapping the toolbar in UserFollowBinding.
 */
package jp.co.calsazo.brabebex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.UserFollowBinding;
import jp.co.benesse.brabebex.R;

/**
 * View binding for the layout fragment_search_fenvinex: the views its screen reads, looked up by id.
 */
public final class FragmentSearchFenvinexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText inputBookName;

  @NonNull
  public final RecyclerView rvTeachbooks;

  @NonNull
  public final UserFollowBinding toolbar;

  /**
   * Keeps the given views unchecked; bind is the path that checks they exist.
   */
  public FragmentSearchFenvinexBinding(@NonNull LinearLayout rootView, @NonNull View divider, @NonNull EditText inputBookName, @NonNull RecyclerView rvTeachbooks, @NonNull UserFollowBinding toolbar) {
    this.rootView = rootView;
    this.divider = divider;
    this.inputBookName = inputBookName;
    this.rvTeachbooks = rvTeachbooks;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchFenvinexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the layout with parent's layout params, not attached to it. */
  @NonNull
  public static FragmentSearchFenvinexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static FragmentSearchFenvinexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching keeps parent's layout params; the addView below then
    // attaches the layout root itself.
    View root = inflater.inflate(R.layout.fragment_search_fenvinex, parent, false);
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
  public static FragmentSearchFenvinexBinding bind(@NonNull View rootView) {
    int id;
    // Holds the id currently being looked up, so the first missing one reaches the error message.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.inputBookName;
      EditText inputBookName = ViewBindings.findChildViewById(rootView, id);
      if (inputBookName == null) {
        break missingId;
      }

      id = R.id.rvTeachbooks;
      RecyclerView rvTeachbooks = ViewBindings.findChildViewById(rootView, id);
      if (rvTeachbooks == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar view is the root of an included layout and is wrapped in its own binding.
      UserFollowBinding toolbar = UserFollowBinding.bind(toolbarView);

      // Only reached once all four ids are found; a root that is not a LinearLayout fails the cast
      // with ClassCastException.
      return new FragmentSearchFenvinexBinding((LinearLayout) rootView, divider, inputBookName, rvTeachbooks, toolbar);
    }
    // The message carries the full resource name, e.g. one ending in id/rvTeachbooks when the
    // RecyclerView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
