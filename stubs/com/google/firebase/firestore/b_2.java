// Stand-in for a renamed Firestore EventListener lambda; kind 2 is the open room's chat listener:
// each newly added chat message is appended to the chat list, which scrolls to the newest one.
package com.google.firebase.firestore;

import androidx.recyclerview.widget.RecyclerView;

import app.openroom.ChatAdapter;
import jp.co.calsazo.brabebex.model.OpenRoomChatDTO;

public final class b_2 implements EventListener<QuerySnapshot> {
    private final int kind;
    private final Object fragment;
    private final ChatAdapter adapter;
    private final RecyclerView list;

    public b_2(int kind, Object fragment, ChatAdapter adapter, RecyclerView list) {
        this.kind = kind;
        this.fragment = fragment;
        this.adapter = adapter;
        this.list = list;
    }

    @Override
    public void onEvent(QuerySnapshot value, FirebaseFirestoreException error) {
        if (error != null || value == null) {
            return;
        }
        int added = 0;
        for (DocumentChange change : value.getDocumentChanges()) {
            if (change.getType() == DocumentChange.Type.ADDED) {
                adapter.chatList.add(change.getDocument().toObject(OpenRoomChatDTO.class));
                added++;
            }
        }
        if (added > 0) {
            adapter.notifyItemRangeInserted(adapter.chatList.size() - added, added);
            list.scrollToPosition(adapter.chatList.size() - 1);
        }
    }
}
