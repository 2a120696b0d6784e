// Stand-in for io.skyway.Peer.Browser.MediaConstraints (SkyWay is not served by any registry):
// what the local capture is asked for.
package io.skyway.Peer.Browser;

public class MediaConstraints {
    public enum CameraPositionEnum { FRONT, BACK }

    public boolean videoFlag = true;
    public boolean audioFlag = true;
    public int maxWidth = 640;
    public int maxHeight = 640;
    public int minWidth = 192;
    public int minHeight = 144;
    public int maxFrameRate = 10;
    public int minFrameRate = 5;
    public CameraPositionEnum cameraPosition = CameraPositionEnum.FRONT;
}
