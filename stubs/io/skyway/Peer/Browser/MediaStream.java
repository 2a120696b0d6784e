// Stand-in for io.skyway.Peer.Browser.MediaStream (SkyWay is not served by any registry; video
// calls need a device): a stream of a peer, with one audio and one video track that can be turned
// on and off and renderers attached, but no media.
package io.skyway.Peer.Browser;

import java.util.UUID;

public class MediaStream {
    public enum CameraPositionEnum { UNSPECIFIED, BACK, FRONT }

    private final String peerId;
    private final String label;
    private boolean audioEnabled = true;
    private boolean videoEnabled = true;
    private boolean closed;
    private CameraPositionEnum cameraPosition = CameraPositionEnum.FRONT;

    public MediaStream(String peerId, String label) {
        this.peerId = peerId;
        this.label = label != null ? label : UUID.randomUUID().toString();
    }

    public String getPeerId() {
        return peerId;
    }

    public String getLabel() {
        return label;
    }

    public int getVideoTracks() {
        return closed ? 0 : 1;
    }

    public int getAudioTracks() {
        return closed ? 0 : 1;
    }

    public boolean setEnableAudioTrack(int index, boolean enable) {
        if (closed || index != 0) {
            return false;
        }
        audioEnabled = enable;
        return true;
    }

    public boolean setEnableVideoTrack(int index, boolean enable) {
        if (closed || index != 0) {
            return false;
        }
        videoEnabled = enable;
        return true;
    }

    public boolean getEnableAudioTrack(int index) {
        return index == 0 && audioEnabled;
    }

    public boolean getEnableVideoTrack(int index) {
        return index == 0 && videoEnabled;
    }

    public boolean addVideoRenderer(Canvas canvas, int index) {
        if (closed || canvas == null || index != 0) {
            return false;
        }
        if (!canvas.streams.contains(this)) {
            canvas.streams.add(this);
        }
        return true;
    }

    public boolean removeVideoRenderer(Canvas canvas, int index) {
        return canvas != null && canvas.streams.remove(this);
    }

    /** Switches between the front and back camera of a local stream. */
    public boolean switchCamera() {
        if (closed) {
            return false;
        }
        cameraPosition = cameraPosition == CameraPositionEnum.FRONT ? CameraPositionEnum.BACK : CameraPositionEnum.FRONT;
        return true;
    }

    public CameraPositionEnum getCameraPosition() {
        return cameraPosition;
    }

    public void close() {
        closed = true;
    }
}
