// Stand-in for io.skyway.Peer.OnCallback (SkyWay is not served by any registry): receives one
// peer or room event.
package io.skyway.Peer;

public interface OnCallback {
    void onCallback(Object object);
}
