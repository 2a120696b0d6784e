// The app's own renamed Firestore EventListener lambda; kind 2 is the open room's chat listener:
// each newly added chat message is appended to the chat list, which scrolls to the newest one. Its
// first event posts the user's entry notice once per session (bLogEnterSent) and loads the member
// list; later notices that carry a member's info (entry, exit, subject change) reload it.
package com.google.firebase.firestore;

import androidx.recyclerview.widget.RecyclerView;

import app.openroom.ChatAdapter;
import app.openroom2.PrivateOpenRoomFragment;
import jp.co.calsazo.brabebex.model.OpenRoomChatDTO;

public final class b_2 implements EventListener<QuerySnapshot> {
    private final int kind;
    private final Object fragment;
    private final ChatAdapter adapter;
    private final RecyclerView list;
    private boolean first = true;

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
        boolean membersChanged = first;
        for (DocumentChange change : value.getDocumentChanges()) {
            if (change.getType() == DocumentChange.Type.ADDED) {
                OpenRoomChatDTO chat = change.getDocument().toObject(OpenRoomChatDTO.class);
                adapter.chatList.add(chat);
                added++;
                if (!first && chat.getUserInfo() != null && !chat.getUserInfo().isEmpty()) membersChanged = true;
            }
        }
        if (added > 0) {
            adapter.notifyItemRangeInserted(adapter.chatList.size() - added, added);
            list.scrollToPosition(adapter.chatList.size() - 1);
        }
        PrivateOpenRoomFragment room = (PrivateOpenRoomFragment) fragment;
        if (first && !room.getBLogEnterSent()) {
            room.setBLogEnterSent(true);
            room.sendAccountNotice(false);
        }
        first = false;
        if (membersChanged && room.isViewReady()) room.reloadMembers();
    }
}
