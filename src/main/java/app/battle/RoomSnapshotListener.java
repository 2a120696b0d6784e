/*
 * Updates waiting-room state from Firestore snapshots, which CountdownListener reads later. The
 * user-document branch copies roomId into matchId and, once it is a string, shows the chat panel,
 * detaches the user listener, records the match history on the server and clears roomKey. The chat
 * branch scans newly added entries for a "ready" entry from another user, stores that user's info
 * as competitorInfo and detaches the chat listener. Both branches drop events that carry an error,
 * have no snapshot or arrive while the fragment is inactive.
 */
package app.battle;

import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;

import app.jalvomex.ResponseDispatcher;
import app.context.ApiUtils;
import match.MatchPresenter;
import app.observable.AppUtils;

import java.util.Iterator;

import jp.co.calsazo.brabebex.model.BattleRoomChatDTO;

// kind 0 watches the user document for a room id; any other kind watches the room chat for the opponent's "ready".
public final class RoomSnapshotListener implements EventListener {
    public final int kind;
    public final WaitingRoomFragment owner;

    public RoomSnapshotListener(WaitingRoomFragment waitingRoomFragment, int kind) {
        this.kind = kind;
        this.owner = waitingRoomFragment;
    }

    @Override // com.google.firebase.firestore.EventListener
    public final void onEvent(Object obj, FirebaseFirestoreException firebaseFirestoreException) {
        int kind = this.kind;
        WaitingRoomFragment waitingRoomFragment = this.owner;
        switch (kind) {
            case 0:
                DocumentSnapshot documentSnapshot = (DocumentSnapshot) obj;
                WaitingRoomFragment.Companion.getClass();
                q7.b_2.z(waitingRoomFragment, "this$0");
                // Errors, missing snapshots and events that arrive while the fragment is inactive
                // are dropped without any change of state.
                if (firebaseFirestoreException != null || documentSnapshot == null || !waitingRoomFragment.isActive()) {
                    return;
                }
                Object roomId = documentSnapshot.get("roomId");
                // A roomId that is absent or not a string resets matchId to null, and nothing else
                // happens.
                waitingRoomFragment.matchId = roomId instanceof String ? (String) roomId : null;
                q7.b_2.z("Match ID: " + waitingRoomFragment.matchId, "str");
                String str = waitingRoomFragment.matchId;
                if (str != null) {
                    waitingRoomFragment.showChatPanel();
                    // Removing the user listener stops further roomId updates from reaching this
                    // branch.
                    ListenerRegistration listenerRegistration = waitingRoomFragment.userListener;
                    if (listenerRegistration != null) {
                        listenerRegistration.remove();
                    }
                    int matchType2 = waitingRoomFragment.getMatchType();
                    MatchPresenter matchPresenter = waitingRoomFragment.viewModel;
                    matchPresenter.getClass();
                    ApiUtils.subscribe(matchPresenter, AppUtils.getRestService().addMatchHistory(str, matchType2), new ResponseDispatcher(matchPresenter, 8));
                    // roomKey is cleared after the history call; with a null roomKey,
                    // CountdownListener later sends an empty string.
                    waitingRoomFragment.roomKey = null;
                    return;
                }
                return;
            default:
                QuerySnapshot querySnapshot = (QuerySnapshot) obj;
                WaitingRoomFragment.Companion.getClass();
                q7.b_2.z(waitingRoomFragment, "this$0");
                if (firebaseFirestoreException != null || querySnapshot == null || !waitingRoomFragment.isActive()) {
                    return;
                }
                Iterator<DocumentChange> it = querySnapshot.getDocumentChanges().iterator();
                while (it.hasNext()) {
                    DocumentChange change = it.next();
                    // Only added documents count; modified and removed chat entries are skipped.
                    if (change.getType() == DocumentChange.Type.ADDED) {
                        Object object = change.getDocument().toObject(BattleRoomChatDTO.class);
                        q7.b_2.y(object, "change.document.toObject\u2026eRoomChatDTO::class.java)");
                        BattleRoomChatDTO battleRoomChatDTO = (BattleRoomChatDTO) object;
                        if (q7.b_2.t(battleRoomChatDTO.getChatType(), "ready")) {
                            Integer userId = battleRoomChatDTO.getUserId();
                            // An entry with no user id is taken as the competitor's, as is any id
                            // that differs from the local one.
                            if (userId == null || userId.intValue() != waitingRoomFragment.getMLocalUserId()) {
                                // The loop goes on after the listener is removed, so a later
                                // matching entry in the same snapshot overwrites competitorInfo.
                                waitingRoomFragment.competitorInfo = battleRoomChatDTO.getUserInfo();
                                ListenerRegistration listenerRegistration2 = waitingRoomFragment.messageListener;
                                if (listenerRegistration2 != null) {
                                    listenerRegistration2.remove();
                                }
                            }
                        }
                    }
                }
                return;
        }
    }
}
