/*
 * Callbacks a friend screen implements to receive a friend record or a loaded page number.
 */
package friend;

import jp.co.calsazo.brabebex.model.DataFriendDTO;

import app.ui2.BaseView;

public interface FriendView extends BaseView {
  void showFriend(DataFriendDTO data);

  void onPageLoaded(int page);
}
