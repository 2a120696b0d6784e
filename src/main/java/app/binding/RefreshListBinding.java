/*
 * Holds a pull-to-refresh list screen under a ConstraintLayout root: a FrameLayout, a
 * RecyclerView, its SwipeRefreshLayout and a nested empty-state binding. The constructor stores
 * each reference unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import e2.a_2;

public final class RefreshListBinding implements a_2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The empty state arrives as a HorizontalBookLineBinding rather than a View, so its content is
   * reached through that binding.
   */
  @NonNull
  public final HorizontalBookLineBinding viewIncludeEmpty;

  public RefreshListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull RecyclerView recycler,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull HorizontalBookLineBinding viewIncludeEmpty) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.viewIncludeEmpty = viewIncludeEmpty;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
