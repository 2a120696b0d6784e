package jp.co.calsazo.brabebex.model.message_room;

import java.util.ArrayList;

/**
 * Room data message (type_object 4) between two peers about camera states: type 1 asks
 * user_id_received for its states, type 2 answers with list_user_disable_camera.
 */
public final class CameraEventBeginMessage {
    public String user_id_send;
    public int type_object;
    public ArrayList<CameraEventMessage> list_user_disable_camera;
    public int type;
    public String user_id_received;

    public CameraEventBeginMessage(String user_id_send, int type_object,
                                   ArrayList<CameraEventMessage> list_user_disable_camera, int type,
                                   String user_id_received) {
        this.user_id_send = user_id_send;
        this.type_object = type_object;
        this.list_user_disable_camera = list_user_disable_camera;
        this.type = type;
        this.user_id_received = user_id_received;
    }
}
