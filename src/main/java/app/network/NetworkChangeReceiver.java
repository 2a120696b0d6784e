/*
 * Tracks connectivity across broadcasts and refreshes the owning session only on a change from
 * disconnected to connected.
 */
package app.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkChangeReceiver extends BroadcastReceiver {

  public final NetworkSession owner;

  /**
   * Starts false, so the first broadcast that finds a connection triggers a refresh.
   */
  public boolean connected;

  public NetworkChangeReceiver(NetworkSession session) {
    super();
    this.connected = false;
    this.owner = session;
  }

  @SuppressWarnings("ConstantConditions")
  @Override
  public final void onReceive(Context context, Intent intent) {

    ConnectivityManager cm = (ConnectivityManager)context.getSystemService(
        Context.CONNECTIVITY_SERVICE);

    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
    // A null active network counts as disconnected.
    boolean isConnected = activeNetwork != null && activeNetwork.isConnected();

    boolean isAfter = isConnected;
    boolean isBefore = connected;
    // Stored before the check, so repeated connected broadcasts refresh once until a disconnect is
    // seen.
    connected = isAfter;

    if (isAfter && !isBefore) {
      this.owner.refresher.refresh();
    }
  }
}
