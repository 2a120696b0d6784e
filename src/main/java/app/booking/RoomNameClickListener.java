/*
 * Handles the room-name editing screen's taps: code 0 saves the edited name through the room
 * presenter, and any other code presses back.
 */
package app.booking;

import android.content.Context;
import android.view.View;

import alarm2.MultiLambda;

import app.jalvomex.RoomPresenter;
import app.common.AppHelper;
import app.observable.AppUtils;

import jp.co.benesse.brabebex.R;

public final class RoomNameClickListener implements View.OnClickListener {
  public final int action;
  public final EditRoomNameFragment owner;

  public RoomNameClickListener(EditRoomNameFragment owner, int action) {
    this.action = action;
    this.owner = owner;
  }

  @Override
  public final void onClick(View view) {
    int action = this.action;
    EditRoomNameFragment owner = this.owner;
    switch (action) {
      case 0: {
        q7.b_2.z(owner, "this$0");
        AppUtils.logClickEvent(R.string.CUA1420_キャストルーム編集, R.string.LUA1420_キャストルーム編集_キャストルーム名編集);
        String roomName = ad.k_2.D0(owner.getBinding().edtRoomName.getText().toString()).toString();
        // When the name fails this check, an OK dialog shows the validation warning and no update
        // is sent.
        if (bd.t_2.q(roomName)) {
          Context context = owner.requireContext();
          q7.b_2.y(context, "requireContext()");
          String message = owner.getString(R.string.warning_validate_room_name);
          q7.b_2.y(message, "getString(R.string.warning_validate_room_name)");
          AppHelper.showOkDialog(context, message);
        } else {
          RoomPresenter presenter = owner.getPresenter();
          if (presenter == null) {
            q7.b_2.A0("presenter");
            throw null;
          }
          String roomId = owner.getRoomId();
          // The room id is kept as a string; Integer.parseInt throws NumberFormatException if it
          // is not a plain decimal number.
          q7.b_2.w(roomId);
          presenter.updateRoom(Integer.parseInt(roomId), roomName, new MultiLambda(owner, 5));
        }
        return;
      }
      default: {
        q7.b_2.z(owner, "this$0");
        owner.getContentActivity().onBackPressed();
        return;
      }
    }
  }
}
