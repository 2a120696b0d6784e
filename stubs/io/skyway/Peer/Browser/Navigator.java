// Stand-in for io.skyway.Peer.Browser.Navigator (SkyWay is not served by any registry; capture
// needs a device): gives the local stream of the peer it was initialised with.
package io.skyway.Peer.Browser;

import io.skyway.Peer.Peer;

public final class Navigator {
    private static Peer peer;
    private static MediaStream local;

    private Navigator() {
    }

    public static synchronized void initialize(Peer p) {
        peer = p;
    }

    public static synchronized MediaStream getUserMedia(MediaConstraints constraints) {
        if (peer == null) {
            return null;
        }
        if (local == null) {
            local = new MediaStream(peer.identity, null);
        }
        return local;
    }

    public static synchronized void terminate() {
        if (local != null) {
            local.close();
        }
        local = null;
        peer = null;
    }
}
