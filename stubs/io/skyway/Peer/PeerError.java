// Stand-in for io.skyway.Peer.PeerError (SkyWay is not served by any registry): an error event.
package io.skyway.Peer;

public class PeerError {
    public enum PeerErrorEnum { NO_ERROR, ROOM_ERROR, DISCONNECTED, NETWORK, INVALID_ID, UNAVAILABLE_ID, SERVER_ERROR }

    public PeerErrorEnum type;
    public String message;

    public PeerError(PeerErrorEnum type, String message) {
        this.type = type;
        this.message = message;
    }

    @Override
    public String toString() {
        return "PeerError{type=" + type + ", message='" + message + "'}";
    }
}
