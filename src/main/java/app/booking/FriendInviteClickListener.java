/*
 * Handles taps on the friend-selection screen: code 0 goes back, and any other code sends the
 * invitation. The request body is JSON with the room id and the selected user ids parsed from the
 * fragment's selectedUsers text. Any exception raised while building or sending the request is
 * rethrown without a checked declaration.
 */
package app.booking;

import android.view.View;

import app.api.ApiClient;
import app.context.ApiUtils;
import app.observable.AppUtils;
import app.brabebex.presenter.FriendListCallback;
import app.brabebex.presenter.FriendListPresenter;

import java.util.regex.Pattern;

import jp.co.benesse.brabebex.R;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FriendInviteClickListener implements View.OnClickListener {
  public final int action;
  public final ChooseFriendsFragment owner;

  public FriendInviteClickListener(ChooseFriendsFragment owner, int action) {
    this.action = action;
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    try {
      int action = this.action;
      ChooseFriendsFragment owner = this.owner;
      switch (action) {
        case 0: {
          int defaultArg = ChooseFriendsFragment.DEFAULT_ARG;
          q7.b_2.z(owner, "this$0");
          owner.getContentActivity().onBackPressed();
          return;
        }
        default: {
          int defaultArg = ChooseFriendsFragment.DEFAULT_ARG;
          q7.b_2.z(owner, "this$0");
          // The label depends on isFromCreate, which is true only when the screen was opened from
          // the invite screen's friend-selection branch.
          AppUtils.logClickEvent(R.string.CUA1530_メンバー追加, owner.isFromCreate ? R.string.LUA1520_キャストルーム作成_アプリ内の友達を招待 : R.string.LUA1410_キャストルーム作成_アプリ内の友達を招待);
          FriendListPresenter presenter = owner.mPresenter;
          if (presenter == null) {
            q7.b_2.A0("mPresenter");
            throw null;
          }
          int roomId = owner.roomId;
          String users = owner.selectedUsers;
          q7.b_2.z(users, "users");
          JSONObject json = new JSONObject();
          json.put("room_id", roomId);
          // selectedUsers must parse as a JSON array; for example "[3, 7]" with room 12 gives
          // {"room_id":12,"users":[3,7]}.
          json.put("users", new JSONArray(users));
          String body = json.toString();
          q7.b_2.y(body, "json.toString()");
          Pattern mediaTypePattern = dd.f0_2.d;
          dd.o0_2 requestBody = x.a_2.o(body, u5.z_2.F("application/json; charset=utf-8"));
          // The request goes out with callback variant 1; the outcome is handled by the presenter,
          // not here.
          ApiUtils.subscribe(presenter, AppUtils.getRestService().inviteToRoom(requestBody), new FriendListCallback(presenter, 1));
          return;
        }
      }
    } catch (Throwable thrown) {
      // JSONObject.put and the JSONArray constructor declare the checked JSONException, and
      // sneakyThrow lets onClick rethrow it unchanged.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
