/*
 * Keeps the views of a tag-input dialog under a LinearLayout root: two buttons, an edit field, a
 * RecyclerView, two text views and a nested toolbar binding. All are handed to the constructor
 * already resolved and are never reassigned.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import e2.a_2;

public final class InputDialogBinding implements a_2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btFirst;

  @NonNull
  public final Button btSecond;

  @NonNull
  public final EditText editInputTag;

  @NonNull
  public final RecyclerView recyclerViewItem;

  /**
   * Held as a nested UserFollowBinding rather than a View, so the toolbar is reached through that
   * binding type.
   */
  @NonNull
  public final UserFollowBinding toolbarLayout;

  @NonNull
  public final TextView tvAddTag;

  @NonNull
  public final TextView tvCountTag;

  public InputDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btFirst,
      @NonNull Button btSecond, @NonNull EditText editInputTag,
      @NonNull RecyclerView recyclerViewItem, @NonNull UserFollowBinding toolbarLayout,
      @NonNull TextView tvAddTag, @NonNull TextView tvCountTag) {
    this.rootView = rootView;
    this.btFirst = btFirst;
    this.btSecond = btSecond;
    this.editInputTag = editInputTag;
    this.recyclerViewItem = recyclerViewItem;
    this.toolbarLayout = toolbarLayout;
    this.tvAddTag = tvAddTag;
    this.tvCountTag = tvCountTag;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
