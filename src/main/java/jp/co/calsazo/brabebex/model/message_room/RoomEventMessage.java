package jp.co.calsazo.brabebex.model.message_room;

/** Room data message about the room itself; room_event 2 tells the peers the room has started. */
public final class RoomEventMessage {
    public int room_event;
    public int type_object;

    public RoomEventMessage(int room_event, int type_object) {
        this.room_event = room_event;
        this.type_object = type_object;
    }
}
