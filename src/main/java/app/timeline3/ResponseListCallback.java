/*
 * Handles a paged list request for the timeline. Stream events go to the presenter's view, and the
 * list from a successful response is shown together with the page number fixed at construction.
 * Every kind currently takes identical paths in all four callbacks. The view is stored as a
 * TimelineView and cast to BaseView for loading, error, finish and message calls, so the runtime
 * view must implement both types or those casts throw ClassCastException.
 */
package app.timeline3;

import java.util.List;

import jp.co.calsazo.brabebex.restapi.ResultResponse;

import app.context.ApiObserver;
import app.ui2.BaseView;

import app.timeline.TimelineView;

public final class ResponseListCallback extends ApiObserver {
    public final int kind;
    /**
     * The page the request asked for, passed back unchanged so the view can place the list. For
     * page 2 the call is showItems(2, list).
     */
    public final int page;
    public final TimelinePresenter presenter;

    /**
     * Page comes before kind in the arguments, the reverse of the field order. new
     * ResponseListCallback(p, 3, 0) means page 3, kind 0.
     */
    public ResponseListCallback(TimelinePresenter timelinePresenter, int i, int i2) {
        this.kind = i2;
        this.presenter = timelinePresenter;
        this.page = i;
    }

    @Override
    public final void onError(Throwable th) {
        int i = this.kind;
        TimelinePresenter timelinePresenter = this.presenter;
        switch (i) {
            case 0:
                q7.b_2.z(th, "t");
                ((BaseView) timelinePresenter.view).onError(th);
                return;
            case 1:
                q7.b_2.z(th, "t");
                ((BaseView) timelinePresenter.view).onError(th);
                return;
            default:
                q7.b_2.z(th, "t");
                ((BaseView) timelinePresenter.view).onError(th);
                return;
        }
    }

    @Override
    public final void onComplete() {
        int i = this.kind;
        TimelinePresenter timelinePresenter = this.presenter;
        switch (i) {
            case 0:
                ((BaseView) timelinePresenter.view).onFinished();
                return;
            case 1:
                ((BaseView) timelinePresenter.view).onFinished();
                return;
            default:
                ((BaseView) timelinePresenter.view).onFinished();
                return;
        }
    }

    /**
     * Each item must be a ResultResponse. Any other type fails at the cast before onResponse runs.
     */
    @Override
    public final void onNext(Object obj) {
        switch (this.kind) {
            case 0:
                onResponse((ResultResponse) obj);
                return;
            case 1:
                onResponse((ResultResponse) obj);
                return;
            default:
                onResponse((ResultResponse) obj);
                return;
        }
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        int i = this.kind;
        TimelinePresenter timelinePresenter = this.presenter;
        switch (i) {
            case 0:
                q7.b_2.z(disposable, "d");
                ((BaseView) timelinePresenter.view).setLoading(false);
                return;
            case 1:
                q7.b_2.z(disposable, "d");
                ((BaseView) timelinePresenter.view).setLoading(false);
                return;
            default:
                q7.b_2.z(disposable, "d");
                ((BaseView) timelinePresenter.view).setLoading(false);
                return;
        }
    }

    /**
     * Success means code 200. A non-null list goes to showItems, and a null list ends silently
     * with nothing shown and no message. Any other code, for example 500, sends the response's
     * message and code to showMessage instead.
     */
    public final void onResponse(ResultResponse resultResponse) {
        int i = this.kind;
        TimelinePresenter timelinePresenter = this.presenter;
        int i2 = this.page;
        switch (i) {
            case 0:
                q7.b_2.z(resultResponse, "s");
                if (resultResponse.getCode() == 200) {
                    List list = (List) resultResponse.getData();
                    if (list != null) {
                        timelinePresenter.view.showItems(i2, list);
                        return;
                    }
                    return;
                }
                // The view, message and code are pulled into locals so the same showMessage call
                // shape is used in each case.
                TimelineView timelineView = timelinePresenter.view;
                String message = resultResponse.getMessage();
                Integer code = resultResponse.getCode();
                ((BaseView) timelineView).showMessage(message, code);
                return;
            case 1:
                q7.b_2.z(resultResponse, "s");
                if (resultResponse.getCode() == 200) {
                    List list2 = (List) resultResponse.getData();
                    if (list2 != null) {
                        timelinePresenter.view.showItems(i2, list2);
                        return;
                    }
                    return;
                }
                // These assign to the locals declared in case 0 without redeclaring them, because
                // all cases of a Java switch share one scope.
                timelineView = timelinePresenter.view;
                message = resultResponse.getMessage();
                code = resultResponse.getCode();
                ((BaseView) timelineView).showMessage(message, code);
                return;
            default:
                q7.b_2.z(resultResponse, "s");
                if (resultResponse.getCode() == 200) {
                    List list3 = (List) resultResponse.getData();
                    if (list3 != null) {
                        timelinePresenter.view.showItems(i2, list3);
                        return;
                    }
                    return;
                }
                timelineView = timelinePresenter.view;
                message = resultResponse.getMessage();
                code = resultResponse.getCode();
                ((BaseView) timelineView).showMessage(message, code);
                return;
        }
    }
}
