package jp.co.calsazo.brabebex.model.message_room;

/**
 * Room data message telling the other peers whether a peer's camera is on (type_object 3). Also
 * the entries of a CameraEventBeginMessage's list.
 */
public final class CameraEventMessage {
    public String peerId;
    public boolean isCameraEnabled;
    public int type_object;

    public CameraEventMessage(String peerId, boolean isCameraEnabled, int type_object) {
        this.peerId = peerId;
        this.isCameraEnabled = isCameraEnabled;
        this.type_object = type_object;
    }
}
