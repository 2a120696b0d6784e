package app.network;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import app.context.SessionState;

/**
 * Stands in for Glide's framework connectivity monitor (package-private in the library): while
 * registered, a NetworkChangeReceiver tells the refresher each time the network comes back.
 */
public final class NetworkSession implements SessionState {

    /** Told when the device is connected again. */
    public interface Refresher {
        void refresh();
    }

    public final Refresher refresher;
    public final Context context;
    private NetworkChangeReceiver receiver;

    public NetworkSession(Refresher refresher, Context context) {
        this.refresher = refresher;
        this.context = context;
    }

    @SuppressWarnings("deprecation")
    public void register() {
        if (receiver == null && context != null) {
            receiver = new NetworkChangeReceiver(this);
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public void unregister() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
