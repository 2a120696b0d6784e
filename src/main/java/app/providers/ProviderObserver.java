package app.providers;

import android.util.Log;

import app.context.ApiObserver;
import io.reactivex.disposables.Disposable;
import jp.co.calsazo.brabebex.restapi.ResultResponse;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Observer that hands a response's data to onResult (kind 1: the data of a ResultResponse with
 * code 200, or null; other kinds: the response itself) and runs onDone when the request ends,
 * successfully or not.
 */
public final class ProviderObserver extends ApiObserver {
    private static final String TAG = "ProviderObserver";

    public final Function0<?> onDone;
    public final Function1<Object, ?> onResult;
    public final int kind;

    public ProviderObserver(Function0<?> onDone, Function1<Object, ?> onResult, int kind) {
        this.onDone = onDone;
        this.onResult = onResult;
        this.kind = kind;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        Log.d(TAG, "request " + kind + " sent");
    }

    @Override
    public final void onNext(Object value) {
        if (kind == 1 && value instanceof ResultResponse) {
            ResultResponse response = (ResultResponse) value;
            onResult.invoke(response.getCode() == 200 ? response.getData() : null);
        } else {
            onResult.invoke(value);
        }
    }

    @Override
    public final void onError(Throwable e) {
        Log.w(TAG, "request " + kind + " failed", e);
        onDone.invoke();
    }

    @Override
    public final void onComplete() {
        onDone.invoke();
    }
}
