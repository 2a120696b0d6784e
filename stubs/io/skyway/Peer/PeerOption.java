// Stand-in for io.skyway.Peer.PeerOption (SkyWay is not served by any registry): the API key and
// domain a peer connects with.
package io.skyway.Peer;

public class PeerOption {
    public String key;
    public String domain;
    public boolean debug;
}
