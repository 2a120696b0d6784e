package ratestore;

import app.context.ApiObserver;
import io.reactivex.disposables.Disposable;
import jp.co.calsazo.brabebex.model.EmptyResponseDTO;
import kotlin.jvm.functions.Function0;

/**
 * Observer of the store-rating request: when the server has recorded it, onAccepted runs (the
 * dialog asks for the in-app review and closes); a refusal or a failed request runs onOther (the
 * dialog only closes).
 */
public final class RequestRateCallback extends ApiObserver {
    public final Function0<?> onAccepted;
    public final Function0<?> onOther;
    public final int kind;

    public RequestRateCallback(Function0<?> onAccepted, Function0<?> onOther, int kind) {
        this.onAccepted = onAccepted;
        this.onOther = onOther;
        this.kind = kind;
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public final void onNext(Object value) {
        EmptyResponseDTO response = (EmptyResponseDTO) value;
        if (response.isOK()) {
            onAccepted.invoke();
        } else {
            onOther.invoke();
        }
    }

    @Override
    public final void onError(Throwable e) {
        onOther.invoke();
    }

    @Override
    public final void onComplete() {
    }
}
