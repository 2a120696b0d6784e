// Stand-in for io.skyway.Peer.RoomOption (SkyWay is not served by any registry): the local stream
// and mode a room is joined with.
package io.skyway.Peer;

import io.skyway.Peer.Browser.MediaStream;

public class RoomOption {
    public enum RoomModeEnum { MESH, SFU }

    public MediaStream stream;
    public RoomModeEnum mode = RoomModeEnum.SFU;
}
