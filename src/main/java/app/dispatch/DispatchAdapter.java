/*
 * Runs one of three callbacks, and each casts the untyped owner and payload fields to the types it
 * expects. a(r_2) reads owner as a MainTabsFragment and payload as a review manager. When the
 * result qualifies and the fragment has an activity, it hands that activity and the ReviewInfo to
 * the manager. onComplete returns without acting. onCallback reads owner as a CallRoomFragment and
 * payload as the joined users. From a JSONArray of peer ids it rebuilds the fragment's userList,
 * then requests the room by id and runs a CallRoomTask once the response handler calls back.
 */
package app.dispatch;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.gson.Gson;

import io.skyway.Peer.OnCallback;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.brabebex.content.castroom.view.CallRoomFragment;
import jp.co.calsazo.brabebex.model.UserDTO;

import org.json.JSONArray;

import app.booking.CallRoomTask;
import app.brabebex.presenter.RoomPresenter;
import app.brabebex.presenter.RoomResponseHandler;
import app.context.ApiUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.dialog2.CallbackDispatcher;
import app.dialog2.MainTabsFragment;
import app.observable.AppUtils;

public final class DispatchAdapter implements a5.a_2, OnCompleteListener, OnCallback {

    // Selects which callback body runs for the shared entry points.
    public final int kind;

    /**
     * The fragment the callback works on: a MainTabsFragment for a(r_2), a CallRoomFragment for
     * onCallback.
     */
    public final Object owner;

    /**
     * The review manager for a(r_2), or the List of UserDTO who joined for onCallback.
     */
    public final Object payload;

    @Override
    public void a(androidx.emoji2.text.r_2 result) {
        // These casts throw ClassCastException if the adapter was built with other types, and the
        // null checks throw on a null value.
        Fragment fragment = (MainTabsFragment) owner;
        com.google.android.play.core.review.b_2 reviewManager = (com.google.android.play.core.review.b_2) payload;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(reviewManager, "$reviewManager");
        Intrinsics.checkNotNullParameter(result, "it");
        // When result.j() is false, nothing happens.
        if (result.j()) {
            Object value = result.h();
            Intrinsics.checkNotNullExpressionValue(value, "it.result");
            ReviewInfo reviewInfo = (ReviewInfo) value;
            androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
            // A detached fragment has no activity, so no review call is made.
            if (activity != null) {
                // CallbackDispatcher(0) is attached to whatever the manager's a call returns.
                reviewManager.a(activity, reviewInfo).a(new CallbackDispatcher(0));
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        // Every kind returns at once, and the task is not read.
        switch (kind) {
            case 6:
                return;
            default:
                return;
        }
    }

    @Override
    public void onCallback(Object socketData) {
        try {
            CallRoomFragment fragment = (CallRoomFragment) owner;
            List listUserJoin = (List) payload;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullParameter(listUserJoin, "$listUserJoin");
            // Socket data of any other type is ignored, and userList is left as it was.
            if (socketData instanceof JSONArray) {
                ArrayList<String> peerIds = new ArrayList<>();
                JSONArray peers = (JSONArray) socketData;
                int length = peers.length();
                // For example, peers ["A","B","me"] with myPeerId "me" gives peerIds [A, B].
                for (int index = 0; index < length; index++) {
                    String peerId = peers.getString(index);
                    if (!Intrinsics.areEqual(peerId, fragment.myPeerId)) {
                        peerIds.add(peerId);
                    }
                }

                Intrinsics.checkNotNullExpressionValue(fragment.getTAG(), "TAG");
                // The count here is the full array length, so it includes this device's own peer
                // when that peer is present.
                Intrinsics.checkNotNullParameter("List peer in pool excluded my peer, size: " + peers.length() + ", " + socketData, "str");

                // userList is cleared and refilled in place, so the fragment keeps the same list
                // object.
                ArrayList listCalling = fragment.userList;
                listCalling.clear();
                ArrayList otherUsers = new ArrayList<>();
                for (Object user : (Iterable) listUserJoin) {
                    if (!Intrinsics.areEqual(((UserDTO) user).getPeerId(), fragment.myPeerId)) {
                        otherUsers.add(user);
                    }
                }

                listCalling.addAll(otherUsers);
                // The list goes through Gson and back through JSONArray only to build indented
                // text. A JSONException from that step leaves through the catch below.
                String data = new Gson().toJson(listCalling);
                Intrinsics.checkNotNullExpressionValue(data, "gson.toJson(obj)");
                Intrinsics.checkNotNullParameter("List user without me \n" + new JSONArray(data).toString(4), "str");

                // Drop users whose peer is already in the pool, walking backwards so removal is safe.
                int i = listCalling.size() - 1;
                // An empty list skips the loop, since i starts at -1.
                if (i >= 0) {
                    while (true) {
                        for (String peerId : peerIds) {
                            if (Intrinsics.areEqual(((UserDTO) listCalling.get(i)).getPeerId(), peerId)) {
                                listCalling.remove(i);
                                break;
                            }
                        }
                        if (--i < 0) {
                            break;
                        }
                    }
                }

                data = new Gson().toJson(listCalling);
                Intrinsics.checkNotNullExpressionValue(data, "gson.toJson(obj)");
                Intrinsics.checkNotNullParameter("list calling final \n" + new JSONArray(data).toString(4), "str");
                int idRoom = fragment.getRoomId();

                CallRoomTask callRoomTask = new CallRoomTask(fragment, 2);
                RoomPresenter requestScope = fragment.presenter;
                // If presenter is null, this throws NullPointerException before any request is
                // sent.
                requestScope.getClass();
                ApiUtils.subscribe(requestScope, AppUtils.getRestService().getRoom(idRoom),
                        new RoomResponseHandler(requestScope, room -> {
                            callRoomTask.invoke();
                            return Unit.INSTANCE;
                        }, 0));
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as JSONException from getString, leave as the same
            // throwable without being wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * kind is stored as given. owner and payload must match the casts of whichever callback is
     * invoked.
     */
    public DispatchAdapter(final int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
