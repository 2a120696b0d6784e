// Stand-in for io.skyway.Peer.Room (SkyWay is not served by any registry; the call service is a
// host): a named room in this process. Joining tells this member OPEN and the others PEER_JOIN;
// streams are announced (STREAM / REMOVE_STREAM) without media; send() reaches the others as DATA;
// close() tells this member CLOSE and the others PEER_LEAVE.
package io.skyway.Peer;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import io.skyway.Peer.Browser.MediaStream;

public class Room {
    public enum RoomEventEnum { OPEN, CLOSE, ERROR, PEER_JOIN, PEER_LEAVE, LOG, STREAM, REMOVE_STREAM, DATA }

    final Peer peer;
    final String name;
    private final MediaStream localStream;
    private final Map<RoomEventEnum, OnCallback> callbacks = new EnumMap<>(RoomEventEnum.class);
    private boolean open = true;

    Room(Peer peer, String name, MediaStream localStream) {
        this.peer = peer;
        this.name = name;
        this.localStream = localStream;
    }

    public String getName() {
        return name;
    }

    public synchronized void on(RoomEventEnum event, OnCallback callback) {
        if (callback == null) {
            callbacks.remove(event);
        } else {
            callbacks.put(event, callback);
        }
    }

    void fire(RoomEventEnum event, Object object) {
        OnCallback callback;
        synchronized (this) {
            callback = callbacks.get(event);
        }
        if (callback != null) {
            callback.onCallback(object);
        }
    }

    void join() {
        List<Room> others = SignalingServer.join(this);
        SignalingServer.post(() -> {
            fire(RoomEventEnum.OPEN, name);
            for (Room other : others) {
                other.fire(RoomEventEnum.PEER_JOIN, peer.identity);
                if (localStream != null) {
                    other.fire(RoomEventEnum.STREAM, new MediaStream(peer.identity, localStream.getLabel()));
                }
                if (other.localStream != null) {
                    fire(RoomEventEnum.STREAM, new MediaStream(other.peer.identity, other.localStream.getLabel()));
                }
            }
        });
    }

    /** Sends data to the other members of the room. */
    public boolean send(Object data) {
        if (!open) {
            return false;
        }
        List<Room> members = SignalingServer.members(name);
        SignalingServer.post(() -> {
            for (Room other : members) {
                if (other != this) {
                    other.fire(RoomEventEnum.DATA, new RoomDataMessage(peer.identity, data));
                }
            }
        });
        return true;
    }

    public void close() {
        if (!open) {
            return;
        }
        open = false;
        List<Room> others = SignalingServer.leave(this);
        peer.roomClosed(this);
        SignalingServer.post(() -> {
            for (Room other : others) {
                if (localStream != null) {
                    other.fire(RoomEventEnum.REMOVE_STREAM, new MediaStream(peer.identity, localStream.getLabel()));
                }
                other.fire(RoomEventEnum.PEER_LEAVE, peer.identity);
            }
            fire(RoomEventEnum.CLOSE, name);
        });
    }
}
