/*
 * Handles events for five match request kinds in one observer, and the kind fixed at construction
 * picks the branch. Every kind forwards errors to the presenter's view and sends each
 * ResultResponse to handleResponse. On isOK, handleResponse unwraps the data and passes it to
 * callback; otherwise it hands the response, the view and the message to ApiHelpers.reportFailure.
 * The kinds differ only in loading and finishing: kind 2 shows loading while the request runs, and
 * kind 1 neither changes loading nor finishes. The callback's argument type is set by the kind, so
 * the supplied function must accept that type.
 */
package match;

import kotlin.jvm.functions.Function1;
import java.util.HashMap;

import jp.co.calsazo.brabebex.model.CastSessionDTO;
import jp.co.calsazo.brabebex.model.MatchCOMInfoDTO;
import jp.co.calsazo.brabebex.model.MatchHistoryDataDTO;
import jp.co.calsazo.brabebex.restapi.ResultResponse;

import app.alarm.ApiHelpers;
import app.context.ApiObserver;

import kotlin.jvm.internal.Intrinsics;



public final class MatchCallback extends ApiObserver {
  public final MatchPresenter presenter;
  public final int kind;
  /**
   * Receives a MatchHistoryDataDTO for kind 0, a Long for 1, the HashMap for 2, a MatchCOMInfoDTO
   * for 3 and a CastSessionDTO otherwise. It runs only when the response is OK and the unwrapped
   * value is non-null.
   */
  public final Function1 callback;

  @Override
public final void onError(Throwable t) {
        switch (this.kind) {
        case 0:
          Intrinsics.checkNotNullParameter(t, "t");
          this.presenter.view.onError(t);
          return;
        case 1:
          Intrinsics.checkNotNullParameter(t, "t");
          this.presenter.view.onError(t);
          return;
        case 2:
          Intrinsics.checkNotNullParameter(t, "t");
          this.presenter.view.onError(t);
          return;
        case 3:
          Intrinsics.checkNotNullParameter(t, "t");
          this.presenter.view.onError(t);
          return;
        default:
          Intrinsics.checkNotNullParameter(t, "t");
          this.presenter.view.onError(t);
          return;
        }
    }
    
    @Override
public final void onComplete() {
        // Kind 1 skips onFinished, matching its onSubscribe, which leaves the loading state
        // untouched; every other kind calls onFinished.
        switch (this.kind) {
        case 0:
          this.presenter.view.onFinished();
          return;
        case 1:
          break;
        case 2:
          this.presenter.view.onFinished();
          break;
        case 3:
          this.presenter.view.onFinished();
          return;
        default:
          this.presenter.view.onFinished();
          return;
        }
    }
    
    @Override
public final void onSubscribe(io.reactivex.disposables.Disposable d) {
        // Kind 2 is the only one that turns loading on at subscription; kind 1 does nothing, and
        // the rest turn it off.
        switch (this.kind) {
        case 0:
          Intrinsics.checkNotNullParameter(d, "d");
          this.presenter.view.setLoading(false);
          return;
        case 1:
          Intrinsics.checkNotNullParameter(d, "d");
          return;
        case 2:
          Intrinsics.checkNotNullParameter(d, "d");
          this.presenter.view.setLoading(true);
          return;
        case 3:
          Intrinsics.checkNotNullParameter(d, "d");
          this.presenter.view.setLoading(false);
          return;
        default:
          Intrinsics.checkNotNullParameter(d, "d");
          this.presenter.view.setLoading(false);
          return;
        }
    }
    
    @Override
public final void onNext(Object obj) {
        switch (this.kind) {
        case 0:
          handleResponse((ResultResponse) obj);
          return;
        case 1:
          handleResponse((ResultResponse) obj);
          return;
        case 2:
          handleResponse((ResultResponse) obj);
          return;
        case 3:
          handleResponse((ResultResponse) obj);
          return;
        default:
          handleResponse((ResultResponse) obj);
          return;
        }
    }
    
    public final void handleResponse(ResultResponse response) {
        switch (this.kind) {
        case 0:
          Intrinsics.checkNotNullParameter(response, "s");
          // An OK response with null data ends silently: no callback and no view call.
          if (response.isOK()) {
            final MatchHistoryDataDTO matchHistoryDataDTO = (MatchHistoryDataDTO) response.getData();
            if (matchHistoryDataDTO != null) {
              this.callback.invoke(matchHistoryDataDTO);
            }
          } else {
            ApiHelpers.reportFailure(response, this.presenter.view, response.getMessage());
          }
          return;
        case 1:
          Intrinsics.checkNotNullParameter(response, "s");
          if (response.isOK()) {
            final HashMap map = (HashMap) response.getData();
            if (map != null) {
              // A missing time_remaining key yields null and skips the callback; the stored value
              // must be a Long for the cast to succeed.
              final Long n = (Long) map.get("time_remaining");
              if (n != null) {
                this.callback.invoke(n);
              }
            }
          }
          else {
            ApiHelpers.reportFailure(response, this.presenter.view, response.getMessage());
          }
          return;
        case 2:
          Intrinsics.checkNotNullParameter(response, "s");
          if (response.isOK()) {
            final HashMap map2 = (HashMap) response.getData();
            if (map2 != null) {
              this.callback.invoke(map2);
            }
          } else {
            ApiHelpers.reportFailure(response, this.presenter.view, response.getMessage());
          }
          return;
        case 3:
          Intrinsics.checkNotNullParameter(response, "s");
          if (response.isOK()) {
            final MatchCOMInfoDTO matchCOMInfoDTO = (MatchCOMInfoDTO) response.getData();
            if (matchCOMInfoDTO != null) {
              this.callback.invoke(matchCOMInfoDTO);
            }
          } else {
            ApiHelpers.reportFailure(response, this.presenter.view, response.getMessage());
          }
          return;
        default:
          Intrinsics.checkNotNullParameter(response, "s");
          if (response.isOK()) {
            final CastSessionDTO castSessionDTO = (CastSessionDTO) response.getData();
            if (castSessionDTO != null) {
              this.callback.invoke(castSessionDTO);
            }
          } else {
            ApiHelpers.reportFailure(response, this.presenter.view, response.getMessage());
          }
          return;
        }
    }
    
    /**
     * Argument order (presenter, callback, kind) differs from the field order.
     */
    public MatchCallback(MatchPresenter presenter, Function1 callback, int kind) {
        super();
        this.kind = kind;
        this.presenter = presenter;
        this.callback = callback;
    }
}
