// Stand-in for io.skyway.Peer.Peer (SkyWay video calls are not served by any registry; the call
// service is a host): a peer opens with a new id, lists the open peers, joins rooms, and sends its
// events to the callbacks set with on(). No media flows.
package io.skyway.Peer;

import android.content.Context;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Peer {
    public enum PeerEventEnum { OPEN, CONNECTION, CALL, CLOSE, DISCONNECTED, ERROR }

    public final String identity;
    private final Map<PeerEventEnum, OnCallback> callbacks = new EnumMap<>(PeerEventEnum.class);
    private final List<Room> rooms = new ArrayList<>();
    private boolean disconnected;
    private boolean destroyed;

    public Peer(Context context, PeerOption option) {
        this(context, null, option);
    }

    public Peer(Context context, String peerId, PeerOption option) {
        this.identity = peerId != null ? peerId : UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        SignalingServer.open(this);
        // The open event comes once the listeners have been set, as the server answers later.
        SignalingServer.post(() -> {
            if (!disconnected) {
                fire(PeerEventEnum.OPEN, identity);
            }
        });
    }

    public synchronized void on(PeerEventEnum event, OnCallback callback) {
        if (callback == null) {
            callbacks.remove(event);
        } else {
            callbacks.put(event, callback);
        }
    }

    void fire(PeerEventEnum event, Object object) {
        OnCallback callback;
        synchronized (this) {
            callback = callbacks.get(event);
        }
        if (callback != null) {
            callback.onCallback(object);
        }
    }

    /** Answers with a JSONArray of the ids of the peers open now. */
    public void listAllPeers(OnCallback callback) {
        JSONArray ids = new JSONArray(SignalingServer.peerIds());
        SignalingServer.post(() -> callback.onCallback(ids));
    }

    public Room joinRoom(String roomName, RoomOption option) {
        if (disconnected || roomName == null) {
            return null;
        }
        Room room = new Room(this, roomName, option != null ? option.stream : null);
        synchronized (this) {
            rooms.add(room);
        }
        room.join();
        return room;
    }

    synchronized void roomClosed(Room room) {
        rooms.remove(room);
    }

    public boolean isDisconnected() {
        return disconnected;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void disconnect() {
        if (disconnected) {
            return;
        }
        disconnected = true;
        List<Room> open;
        synchronized (this) {
            open = new ArrayList<>(rooms);
        }
        for (Room room : open) {
            room.close();
        }
        SignalingServer.close(this);
        SignalingServer.post(() -> fire(PeerEventEnum.DISCONNECTED, identity));
    }

    public void destroy() {
        if (destroyed) {
            return;
        }
        disconnect();
        destroyed = true;
        SignalingServer.post(() -> fire(PeerEventEnum.CLOSE, null));
    }
}
