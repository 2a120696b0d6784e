/*
 * Keeps the friend-selection fragment's accept button and selectedUsers text in step with the
 * current selection.
 */
package app.booking;

import android.widget.Button;

import java.util.ArrayList;

import jp.co.benesse.brabebex.R;

public final class SelectedUsersUpdater {
  public final ChooseFriendsFragment fragment;

  /**
   * The size argument alone decides the button state; for example, ids [3, 7] with size 2 enable
   * it and store "[3, 7]".
   */
  public final void updateSelectedUsers(ArrayList lstUserId, int size) {
    q7.b_2.z(lstUserId, "lstUserId");
    ChooseFriendsFragment fragment = this.fragment;
    ((Button) fragment._$_findCachedViewById(R.id.button_Accept)).setEnabled(size > 0);
    String users = lstUserId.toString();
    q7.b_2.y(users, "lstUserId.toString()");
    fragment.selectedUsers = users;
  }

  public SelectedUsersUpdater(ChooseFriendsFragment fragment) {
    this.fragment = fragment;
  }
}
