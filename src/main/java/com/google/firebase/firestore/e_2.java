// The app's own renamed Firestore EventListener lambda of the battle screens. Kind 1 (result
// screen, match document): once the rival's "final_time_<id>" field is there, it becomes the
// rival's final time and the result is shown. Kind 2 (battle room, chat messages): each newly
// added stamp message from the rival is passed to the room as a message (its stamp number).
package com.google.firebase.firestore;

import java.util.Map;

import app.battle.BattleResultFragment;
import app.battle.BattleRoomFragment;
import app.observable.AppUtils;
import jp.co.calsazo.brabebex.model.BattleRoomChatDTO;

public final class e_2<T> implements EventListener<T> {
    private final Object fragment;
    private final int kind;

    public e_2(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onEvent(T value, FirebaseFirestoreException error) {
        if (error != null || value == null) {
            return;
        }
        int myId = AppUtils.getHttpClientInstance().getUser().getUserId();
        if (kind == 1) {
            BattleResultFragment result = (BattleResultFragment) fragment;
            Map<String, Object> data = ((DocumentSnapshot) value).getData();
            if (data == null || result.getFinalTotalTimeSeconds() != null) {
                return;
            }
            for (Map.Entry<String, Object> field : data.entrySet()) {
                if (field.getKey().startsWith("final_time_") && !field.getKey().equals("final_time_" + myId)
                        && field.getValue() instanceof Number) {
                    result.setFinalTotalTimeSeconds(((Number) field.getValue()).longValue());
                    result.showResult();
                    return;
                }
            }
            return;
        }
        BattleRoomFragment room = (BattleRoomFragment) fragment;
        for (DocumentChange change : ((QuerySnapshot) value).getDocumentChanges()) {
            if (change.getType() != DocumentChange.Type.ADDED) {
                continue;
            }
            BattleRoomChatDTO message = change.getDocument().toObject(BattleRoomChatDTO.class);
            if (message != null && "stamp".equals(message.getChatType()) && message.getKey() != null
                    && (message.getUserId() == null || message.getUserId() != myId)) {
                room.onMessage(message.getKey());
            }
        }
    }
}
