/*
 * Keeps the LinearLayout root, a divider, an EditText, a RecyclerView and a UserFollowBinding from
 * one layout in final fields, with getRoot returning the root.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import e2.a_2;

public final class SearchHeaderBinding implements a_2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Typed as UserFollowBinding rather than a View, so getRoot never returns it.
   */
  @NonNull
  public final UserFollowBinding toolbar;

  public SearchHeaderBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull EditText inputField, @NonNull RecyclerView recycler,
      @NonNull UserFollowBinding toolbar) {
    this.rootView = rootView;
    this.divider = divider;
    this.inputField = inputField;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
