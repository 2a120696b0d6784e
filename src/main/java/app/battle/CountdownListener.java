/*
 * Drives the waiting-room countdown from a stream of ticks and finishes the match request once it
 * succeeds. While the friend UI is shown, each tick shows retryDelay and counts it down, posting
 * this user's ready status to the room chat at 3. Once retryDelay is below zero, the match starts:
 * directly from the competitor info posted in chat when the room id and that info are both known,
 * otherwise by asking the server to generate it. When the friend UI is hidden, ticks count
 * detailDelay down instead. onSuccess marks the match as requested and then starts polling.
 */
package app.battle;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.CollectionReference;
import com.google.gson.internal.bind.JsonTreeReader;

import java.lang.reflect.Type;

import app.context.ApiUtils;
import match.MatchCallback;
import match.MatchPresenter;
import app.observable.AppUtils;

import jp.co.calsazo.brabebex.model.BattleRoomChatDTO;
import jp.co.calsazo.brabebex.model.BattleRoomMemberDTO;

// Handles each tick of the waiting room timer, and starts match polling on success.
public final class CountdownListener implements a8.c_2, OnSuccessListener {
    public final WaitingRoomFragment owner;

    public CountdownListener(WaitingRoomFragment waitingRoomFragment) {
        this.owner = waitingRoomFragment;
    }

    @Override
    public final void accept(Object obj) {
        Long tick = (Long) obj;
        WaitingRoomFragment.Companion.getClass();
        WaitingRoomFragment waitingRoomFragment = this.owner;
        q7.b_2.z(waitingRoomFragment, "this$0");
        // Chooses between the two counters: retryDelay while the friend UI is shown, detailDelay
        // otherwise.
        boolean isPreparing = waitingRoomFragment.isFriendUiShown();
        MatchPresenter matchPresenter = waitingRoomFragment.viewModel;
        if (isPreparing) {
            // With retryDelay 5, successive ticks show 5, 4, 3, 2, 1, 0, and the seventh tick,
            // finding -1, falls through to start the match.
            if (waitingRoomFragment.retryDelay >= 0) {
                waitingRoomFragment.getBinding().countdownText.setText(String.valueOf(waitingRoomFragment.retryDelay));
                // The ready message is posted only on the tick that shows 3.
                if (waitingRoomFragment.retryDelay == 3) {
                    CollectionReference collectionReference = waitingRoomFragment.getMessageCollection();
                    // Without a message collection the post is skipped, but the countdown still
                    // goes on.
                    if (collectionReference != null) {
                        Integer num = waitingRoomFragment.getMLocalUserId();
                        BattleRoomMemberDTO readyStatus = (BattleRoomMemberDTO) waitingRoomFragment.getReadyStatus().getValue();
                        String json = new v5.n_2().g(readyStatus);
                        q7.b_2.y(json, "gson.toJson(obj)");
                        // The entry carries the local user id, the ready status as JSON and the
                        // chat type "ready"; RoomSnapshotListener's chat branch matches on that
                        // type for users other than the local one.
                        collectionReference.add(new BattleRoomChatDTO(num, json, "ready", null, null));
                    }
                }
                waitingRoomFragment.retryDelay += -1;
                return;
            }
            // Any running polling task is disposed before the match is started.
            app.polling.PollingTask pollingTask = waitingRoomFragment.pollingTask;
            if (pollingTask != null) {
                io.reactivex.internal.disposables.DisposableHelper.dispose(pollingTask);
            }
            // When both the room id and the competitor's posted info are present, the match
            // request is sent here; otherwise control goes on to the server call below.
            String str = waitingRoomFragment.matchId;
            if (str != null) {
                String str2 = waitingRoomFragment.competitorInfo;
                if (str2 != null) {
                    v5.n_2 gson = new v5.n_2();
                    Object parsed;
                    try {
                        v5.q_2 element = u5.z_2.H(str2);
                        // Class.isArray is false for a named class like BattleRoomMemberDTO, so
                        // the string is parsed by the else branch.
                        if (BattleRoomMemberDTO.class.isArray() && !(element instanceof v5.p_2)) {
                            v5.p_2 jsonArray = new v5.p_2();
                            jsonArray.b(element);
                            Type type = BattleRoomMemberDTO.class;
                            parsed = gson.b(new JsonTreeReader(jsonArray.element), type);
                        } else {
                            parsed = gson.c(BattleRoomMemberDTO.class, str2);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        parsed = null;
                    }
                    BattleRoomMemberDTO battleRoomMemberDTO = (BattleRoomMemberDTO) parsed;
                    String str3 = waitingRoomFragment.matchId;
                    // A null parse result returns here and does not fall through to the server
                    // call.
                    if (str3 == null || battleRoomMemberDTO == null) {
                        return;
                    }
                    waitingRoomFragment.postMatchRequest(str3, battleRoomMemberDTO);
                    return;
                }
            }
            // Reached when matchId or competitorInfo is null; matchId may still be null here and
            // is passed as it is.
            int matchType2 = waitingRoomFragment.getMatchType();
            BattleRoomCallback battleRoomCallback = new BattleRoomCallback(waitingRoomFragment, 1);
            matchPresenter.getClass();
            // MatchCallback of kind 3 is built with a BattleRoomCallback of kind 1 that is bound
            // to this fragment.
            ApiUtils.subscribe(matchPresenter, AppUtils.getRestService().generateComInfo(str, matchType2), new MatchCallback(matchPresenter, battleRoomCallback, 3));
            return;
        }
        // Match details load only on the tick where detailDelay is exactly 0; the counter keeps
        // decrementing afterwards, so later ticks do not load them again.
        if (waitingRoomFragment.detailDelay == 0) {
            String str4 = waitingRoomFragment.roomKey;
            // A missing roomKey is sent as an empty string.
            matchPresenter.loadMatchDetail(str4 == null ? "" : str4, new BattleResultAction(waitingRoomFragment, 6));
        }
        waitingRoomFragment.detailDelay += -1;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        Void result = (Void) obj;
        WaitingRoomFragment.Companion.getClass();
        WaitingRoomFragment waitingRoomFragment = this.owner;
        q7.b_2.z(waitingRoomFragment, "this$0");
        // The requested flag is set before polling starts.
        waitingRoomFragment.setMatchRequested(true);
        waitingRoomFragment.startMatchPolling();
    }
}
