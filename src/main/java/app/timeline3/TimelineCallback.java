/*
 * Observes two kinds of timeline request for TimelinePresenter and reports the results to its
 * view. Kind 0 expects a TimelineCombinatorDTO, the object TimelineCombinator builds from up to
 * three responses, and shows the timeline only if none of them failed. Any other kind expects an
 * EmptyResponseDTO and clears the timeline on success. Loading, error and finish handling is the
 * same for both kinds, with the view cast to BaseView for those calls.
 */
package app.timeline3;

import jp.co.calsazo.brabebex.model.EmptyResponseDTO;
import jp.co.calsazo.brabebex.model.TimelineCombinatorDTO;

import app.context.ApiObserver;
import app.ui2.BaseView;

import app.timeline.TimelineView;

public final class TimelineCallback extends ApiObserver {
    /**
     * 0 selects the combined-timeline branch in onNext. Every other value is handled as the
     * empty-response request.
     */
    public final int kind;
    public final TimelinePresenter presenter;

    public TimelineCallback(TimelinePresenter timelinePresenter, int i) {
        this.kind = i;
        this.presenter = timelinePresenter;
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
            default:
                ((BaseView) timelinePresenter.view).onFinished();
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
            default:
                q7.b_2.z(disposable, "d");
                ((BaseView) timelinePresenter.view).setLoading(false);
                return;
        }
    }

    /**
     * The item type depends on kind, so a kind-0 observer given an EmptyResponseDTO, or the
     * reverse, fails with ClassCastException at the cast.
     */
    @Override
    public final void onNext(Object obj) {
        TimelinePresenter timelinePresenter = this.presenter;
        TimelineView timelineView;
        String message;
        Integer code;
        switch (this.kind) {
            case 0:
                TimelineCombinatorDTO timelineCombinatorDTO = (TimelineCombinatorDTO) obj;
                if (timelineCombinatorDTO != null) {
                    // Report the first failed response; show the timeline only when all succeeded
                    if (timelineCombinatorDTO.getRes0() != null && timelineCombinatorDTO.getRes0().getCode() != 200) {
                        timelineView = timelinePresenter.view;
                        message = timelineCombinatorDTO.getRes0().getMessage();
                        code = timelineCombinatorDTO.getRes0().getCode();
                    } else if (timelineCombinatorDTO.getRes1() != null && timelineCombinatorDTO.getRes1().getCode() != 200) {
                        timelineView = timelinePresenter.view;
                        message = timelineCombinatorDTO.getRes1().getMessage();
                        code = timelineCombinatorDTO.getRes1().getCode();
                    } else if (timelineCombinatorDTO.getRes2() == null || timelineCombinatorDTO.getRes2().getCode() == 200) {
                        timelinePresenter.view.showTimeline(timelineCombinatorDTO);
                        return;
                    } else {
                        timelineView = timelinePresenter.view;
                        message = timelineCombinatorDTO.getRes2().getMessage();
                        code = timelineCombinatorDTO.getRes2().getCode();
                    }
                    ((BaseView) timelineView).showMessage(message, code);
                    return;
                }
                // A null combined item returns here without any call to the view.
                return;
            default:
                EmptyResponseDTO emptyResponseDTO = (EmptyResponseDTO) obj;
                q7.b_2.z(emptyResponseDTO, "s");
                // A 200 code clears the timeline. Any other code is shown with its message, and
                // the timeline is left as it was.
                if (emptyResponseDTO.getCode() == 200) {
                    timelinePresenter.view.clearTimeline();
                    return;
                }
                timelineView = timelinePresenter.view;
                message = emptyResponseDTO.getMessage();
                code = emptyResponseDTO.getCode();
                ((BaseView) timelineView).showMessage(message, code);
                return;
        }
    }
}
