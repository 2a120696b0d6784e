// Stand-in for io.skyway.Peer.RoomDataMessage (SkyWay is not served by any registry): data that
// another member of a room sent, with its sender's peer id.
package io.skyway.Peer;

public class RoomDataMessage {
    public String src;
    public Object data;

    public RoomDataMessage(String src, Object data) {
        this.src = src;
        this.data = data;
    }
}
