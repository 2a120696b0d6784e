// Stand-in for SkyWay's signalling server (a host; SkyWay is not served by any registry): the
// peers open in this process and the rooms they are in. Events are posted to the main thread, as
// the SDK delivers them.
package io.skyway.Peer;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SignalingServer {
    private static final Map<String, Peer> peers = new LinkedHashMap<>();
    private static final Map<String, List<Room>> rooms = new LinkedHashMap<>();
    private static Handler handler;

    private SignalingServer() {
    }

    static synchronized void post(Runnable runnable) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(runnable);
    }

    static synchronized void open(Peer peer) {
        peers.put(peer.identity, peer);
    }

    static synchronized void close(Peer peer) {
        peers.remove(peer.identity);
    }

    static synchronized List<String> peerIds() {
        return new ArrayList<>(peers.keySet());
    }

    /** Adds a member to a room; returns the members that were there before. */
    static synchronized List<Room> join(Room room) {
        List<Room> members = rooms.get(room.name);
        if (members == null) {
            members = new ArrayList<>();
            rooms.put(room.name, members);
        }
        List<Room> before = new ArrayList<>(members);
        members.add(room);
        return before;
    }

    /** Removes a member from its room; returns the members left. */
    static synchronized List<Room> leave(Room room) {
        List<Room> members = rooms.get(room.name);
        if (members == null || !members.remove(room)) {
            return new ArrayList<>();
        }
        if (members.isEmpty()) {
            rooms.remove(room.name);
        }
        return new ArrayList<>(members);
    }

    static synchronized List<Room> members(String roomName) {
        List<Room> members = rooms.get(roomName);
        return members == null ? new ArrayList<>() : new ArrayList<>(members);
    }
}
