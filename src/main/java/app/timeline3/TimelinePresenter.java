/*
 * Holds the TimelineView that TimelineCallback and ResponseListCallback report to. It disposes its
 * requests through ApiUtils with itself as host, either when cancelRequests is called or when the
 * object is finalized.
 */
package app.timeline3;

import app.dialog2.LazyProvider;

import app.context.ApiUtils;

import app.presenter.NavigationHost;

import app.timeline.TimelineView;

public final class TimelinePresenter implements NavigationHost {
    public final jc.g_2 requests;
    public final TimelineView view;

    public TimelinePresenter(TimelineView timelineView) {
        q7.b_2.z(timelineView, "view");
        this.view = timelineView;
        LazyProvider lazyProvider = LazyProvider.variant5;
        // The request holder is built from LazyProvider.variant5, unlike RoomPresenter, which uses
        // RoomStateProvider.
        this.requests = new jc.g_2(lazyProvider::invoke);
    }

    public final void cancelRequests() {
        ApiUtils.dispose(this);
    }

    @Override
    public final y7.a_2 getState() {
        return (y7.a_2) this.requests.a();
    }

    @Override
    public final void finalize() {
        cancelRequests();
    }
}
