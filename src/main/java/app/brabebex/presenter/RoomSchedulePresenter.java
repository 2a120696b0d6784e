/*
 * Starts room schedule create and update requests through the REST service and sends their
 * responses to RoomScheduleCallback, which reports back to the RoomScheduleView held here. Each
 * request is registered with ApiUtils.subscribe under this presenter. dispose, which finalize also
 * runs, hands the presenter to ApiUtils.dispose, and getState returns the a() result of a jc.g_2
 * built from SubscriptionFactory.ROOM_SCHEDULE.
 */
package app.brabebex.presenter;

import app.observable.AppUtils;

import app.presenter.NavigationHost;

import app.context.ApiUtils;

import factory.SubscriptionFactory;

import jp.co.calsazo.brabebex.model.RoomScheduleDTO;

import kotlin.jvm.internal.Intrinsics;

import app.jalvomex.RoomScheduleView;

public final class RoomSchedulePresenter implements NavigationHost {
    public final RoomScheduleView view;

    public final jc.g_2 subscription;

    public RoomSchedulePresenter(RoomScheduleView mView) {
        Intrinsics.checkNotNullParameter(mView, "mView");
        this.view = mView;
        this.subscription = new jc.g_2(SubscriptionFactory.ROOM_SCHEDULE);
    }

    /**
     * The room id i is sent as its decimal string, so 12 becomes 12, and each call builds its own
     * callback instance.
     */
    public final void createSchedule(int i, RoomScheduleDTO scheduleDTO) {
        ApiUtils.subscribe(this, AppUtils.getRestService().createRoomSchedule(String.valueOf(i), scheduleDTO), new RoomScheduleCallback(this, 0));
    }

    /**
     * Uses type 2, so a 200 response reaches the view's onScheduleUpdated.
     */
    public final void updateSchedule(int i, RoomScheduleDTO scheduleDTO) {
        ApiUtils.subscribe(this, AppUtils.getRestService().updateRoomSchedule(String.valueOf(i), scheduleDTO), new RoomScheduleCallback(this, 2));
    }

    @Override // app.presenter.NavigationHost
    public y7.a_2 getState() {
        return (y7.a_2) this.subscription.a();
    }

    public final void dispose() {
        ApiUtils.dispose(this);
    }

    @Override
    public final void finalize() {
        dispose();
    }
}
