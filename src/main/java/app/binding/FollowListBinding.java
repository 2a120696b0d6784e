/*
 * Keeps final references to a RelativeLayout-rooted list screen: an action button, a RecyclerView,
 * a nested UserFollowBinding, and title and subtitle texts. Filling the list happens outside this
 * class; the object only stores the views and returns the root from getRoot.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import e2.a_2;

public final class FollowListBinding implements a_2 {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final RecyclerView listView;

  /**
   * A binding, not a view; reach its view through its own getRoot.
   */
  @NonNull
  public final UserFollowBinding userBinding;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  public FollowListBinding(@NonNull RelativeLayout rootView, @NonNull Button actionButton,
      @NonNull RecyclerView listView, @NonNull UserFollowBinding userBinding,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.listView = listView;
    this.userBinding = userBinding;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
