package app.subjects;

import android.util.Log;

import app.context.ApiObserver;
import io.reactivex.disposables.Disposable;
import jp.co.calsazo.brabebex.model.EmptyResponseDTO;
import jp.co.calsazo.brabebex.restapi.ResultResponse;
import kotlin.jvm.functions.Function0;

/**
 * Observer of a custom-subject request made from the subject editor: when the server accepts it
 * the action runs (the editor closes and reports the change); a refusal or failure is logged and
 * the editor stays open.
 */
public final class SubjectCallback extends ApiObserver {
    private static final String TAG = "SubjectCallback";

    public final Object owner;
    public final Function0<?> action;
    public final int kind;

    public SubjectCallback(Object owner, Function0<?> action, int kind) {
        this.owner = owner;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        Log.d(TAG, "subject request " + kind + " sent");
    }

    @Override
    public final void onNext(Object value) {
        int code;
        String message;
        if (value instanceof ResultResponse) {
            code = ((ResultResponse) value).getCode();
            message = ((ResultResponse) value).getMessage();
        } else {
            code = ((EmptyResponseDTO) value).getCode();
            message = ((EmptyResponseDTO) value).getMessage();
        }
        if (code == 200) {
            action.invoke();
        } else {
            Log.w(TAG, "subject request refused: " + code + " " + message);
        }
    }

    @Override
    public final void onError(Throwable e) {
        Log.w(TAG, "subject request failed", e);
    }

    @Override
    public final void onComplete() {
        Log.d(TAG, "subject request " + kind + " done");
    }
}
