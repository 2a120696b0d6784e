/*
 * Wraps a LinearLayout root that holds a nested toolbar binding. The constructor stores both, and
 * getRoot returns the LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import e2.a_2;

public final class ToolbarContainerBinding implements a_2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final UserFollowBinding toolbarLayout;

  public ToolbarContainerBinding(@NonNull LinearLayout rootView,
      @NonNull UserFollowBinding toolbarLayout) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
