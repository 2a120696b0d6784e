/*
 * Sends room requests on behalf of a RoomCallback view and routes each response to a result
 * handler that reports back to that view. postRoomId posts a JSON body holding the room ID and
 * hands the reply to UserResultHandler mode 1. updateRoom fetches a room and hands it to
 * SearchResponseCallback along with the caller's flag. Each request goes to ApiUtils.subscribe
 * with this presenter as its first argument, and cancelRequests passes the same presenter to
 * ApiUtils.dispose.
 */
package app.account.actions;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import app.api.ApiClient;
import app.callback.RoomCallback;
import app.context.ApiUtils;
import io.reactivex.disposables.CompositeDisposable;
import app.factory.ClientInitializer;
import app.navigation.NavigationHost;
import app.observable.AppUtils;
import app.search2.SearchResponseCallback;
import app.lazy.LazyValue;


import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class AccountPresenter implements NavigationHost {
    public final LazyValue client;
    public final RoomCallback view;

    public AccountPresenter(RoomCallback roomCallback) {
        Intrinsics.checkNotNullParameter(roomCallback, "view");
        this.view = roomCallback;
        ClientInitializer initializer = ClientInitializer.INSTANCE;
        this.client = new LazyValue(initializer);
    }

    @Override // app.navigation.NavigationHost
    public final y7.a_2 getState() {
        // The cast throws ClassCastException if the value held by client is of another type.
        return (y7.a_2) this.client.getValue();
    }

    public final void cancelRequests() {
        ApiUtils.dispose(this);
    }

    @Override
    public final void finalize() {
        cancelRequests();
    }

    /**
     * For roomId 42 the body is {"room_id":42}, sent with the UTF-8 JSON media type.
     */
    public final void postRoomId(int roomId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("room_id", roomId);
            String json = jsonObject.toString();
            Intrinsics.checkNotNullExpressionValue(json, "jsonObject.toString()");
            dd.p0_2 requestBody = new dd.o0_2(RequestBody.create(json, MediaType.get("application/json; charset=utf-8")));
            ApiUtils.subscribe(this, AppUtils.getRestService().createCalendarTasks(requestBody), new UserResultHandler(this, 1));
        } catch (JSONException e) {
            // The helper's return type lets this be written as a throw, so the compiler sees that
            // the catch block ends here.
            throw sneakyThrow(e);
        }
    }

    public final void updateRoom(int id, boolean flag) {
        ApiUtils.subscribe(this, AppUtils.getRestService().getRoom(id), new SearchResponseCallback(this, flag));
    }

    // Rethrows the checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
