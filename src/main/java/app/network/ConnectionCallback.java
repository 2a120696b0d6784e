/*
 * Reacts to network changes for one of two owners, chosen by kind: a network session refreshes
 * when a network becomes available, and a call room fragment warns the user and leaves when the
 * network is lost. The owner is cast according to kind, so the two must match.
 */
package app.network;

import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.Network;
import android.view.Gravity;

import com.evtetec.contentframe.ContentActivity;

import dialogs.AlertDialogs;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.content.castroom.view.CallRoomFragment;

/**
 * ネットワーク接続状態通知のコールバック
 */
public final class ConnectionCallback extends ConnectivityManager.NetworkCallback {

  /** 0: NetworkSession 用、1: CallRoomFragment 用 */
  public int kind;

  /**
   * Cast to NetworkSession when kind is 0 and to CallRoomFragment when kind is 1; an owner of any
   * other type makes the callback throw ClassCastException.
   */
  public final Object owner;

  public ConnectionCallback(Object obj, int index) {
    super();
    this.kind = index;
    this.owner = obj;
  }

  @Override
  public final void onAvailable(Network network) {
    switch (kind) {
      case 0:
        ((NetworkSession)owner).refresher.refresh();
        break;
      default:
        break;
    }
  }

  @Override
  public final void onLost(Network network) {
    switch (kind) {
      case 1:
        CallRoomFragment fragment = (CallRoomFragment)owner;

        if(fragment.isAlive()) {

          ContentActivity activity = fragment.activity();
          String msg = fragment.getResources().getString(R.string.msg_no_internet);

          AlertDialogs.showAlertDialog(activity, R.string.label_action_ok, msg, false
                                     , Gravity.CENTER,(DialogInterface dialog, int which) -> {
                // Pressing OK closes the room before leaving through the activity's super back
                // press.
                fragment.room.close();
                fragment.getContentActivity().callSuperBackPressed();
          });
        }
        break;
      default:
        super.onLost(network);
        break;
    }
  }

  public ConnectionCallback(NetworkSession owner) {
    this(owner, 0);
  }
}
