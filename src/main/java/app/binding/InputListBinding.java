/*
 * Collects the views of an input-and-list screen under a LinearLayout root: a button, an input
 * container with its edit field, a list, a message text and a nested toolbar binding. The
 * constructor stores each given reference unchanged, and getRoot returns the outer layout.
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

public final class InputListBinding implements a_2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btFirst;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final EditText inputText;

  @NonNull
  public final RecyclerView rvList;

  /**
   * A nested binding, not a raw view; the toolbar layout is accessed through the UserFollowBinding
   * type.
   */
  @NonNull
  public final UserFollowBinding toolbar;

  @NonNull
  public final TextView txtMessage;

  public InputListBinding(@NonNull LinearLayout rootView, @NonNull Button btFirst,
      @NonNull LinearLayout inputLayout, @NonNull EditText inputText,
      @NonNull RecyclerView rvList, @NonNull UserFollowBinding toolbar,
      @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.btFirst = btFirst;
    this.inputLayout = inputLayout;
    this.inputText = inputText;
    this.rvList = rvList;
    this.toolbar = toolbar;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
