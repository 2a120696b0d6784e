/*
 * Issues room requests to the REST service and routes each result to a callback and to the view.
 * Every request method subscribes a rest-service call through ApiUtils with this presenter as
 * host, paired with a RoomResponseCallback whose kind matches the data that comes back.
 * cancelRequests disposes through the same host, and finalize calls it as a last resort.
 */
package app.jalvomex;

import app.alarm.ResponseCallback;
import app.api.ApiClient;
import app.context.ApiUtils;
import app.observable.AppUtils;
import app.presenter.NavigationHost;
import app.room.RoomStateProvider;
import app.ui2.BaseView;
import alarm2.MultiLambda;

import jp.co.calsazo.brabebex.model.CreateRoomDTO;

public class RoomPresenter implements NavigationHost {
    public final jc.g_2 requests;
    public final BaseView view;

    public RoomPresenter(BaseView baseView) {
        q7.b_2.z(baseView, "view");
        this.view = baseView;
        RoomStateProvider stateProvider = RoomStateProvider.INSTANCE;
        // The request holder is built from a method reference to the shared RoomStateProvider
        // instance.
        this.requests = new jc.g_2(stateProvider::invoke);
    }

    public final void cancelRequests() {
        ApiUtils.dispose(this);
    }

    @Override
    public final y7.a_2 getState() {
        return (y7.a_2) this.requests.a();
    }

    public final void createRoom(CreateRoomDTO createRoomDTO, tc.l_2 function1) {
        ApiUtils.subscribe(this, AppUtils.getRestService().createRoom(createRoomDTO), new RoomResponseCallback(this, function1, 0));
    }

    public final void loadRoom(int i, tc.l_2 function1) {
        ApiUtils.subscribe(this, AppUtils.getRestService().getRoom(i), new RoomResponseCallback(this, function1, 1));
    }

    public void loadRoomMembers(int i, tc.a_2 function0) {
        ApiUtils.subscribe(this, AppUtils.getRestService().leaveRoom(i), new ResponseCallback(this, function0, 4));
    }

    public final void updateRoom(int i, String str, MultiLambda multiLambda) {
        ApiUtils.subscribe(this, AppUtils.getRestService().updateRoomName(i, str), new RoomResponseCallback(this, multiLambda, 2));
    }

    @Override
    public final void finalize() {
        cancelRequests();
    }
}
