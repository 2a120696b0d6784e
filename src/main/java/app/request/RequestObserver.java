package app.request;

import app.context.ApiObserver;
import com.google.gson.Gson;
import io.reactivex.disposables.Disposable;
import jp.co.calsazo.brabebex.model.EmptyResponseDTO;
import jp.co.calsazo.brabebex.restapi.ResultResponse;
import kotlin.jvm.functions.Function1;
import retrofit2.HttpException;

/**
 * Observer of a lookup whose answer goes to one of two callbacks: onSuccess gets the data of a
 * response with code 200, onFailure gets the server's message otherwise (from the error body of
 * a refused request, or the error's own message when the request fails).
 */
public final class RequestObserver extends ApiObserver {
    public final Object owner;
    public final Function1<Object, ?> onFailure;
    public final Function1<Object, ?> onSuccess;
    public final int kind;

    public RequestObserver(Object owner, Function1<Object, ?> onFailure, Function1<Object, ?> onSuccess, int kind) {
        this.owner = owner;
        this.onFailure = onFailure;
        this.onSuccess = onSuccess;
        this.kind = kind;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // No progress is shown for the lookup; ApiUtils keeps the subscription under the owner.
    }

    @Override
    public final void onNext(Object value) {
        if (value instanceof ResultResponse) {
            ResultResponse response = (ResultResponse) value;
            if (response.getCode() == 200 && response.getData() != null) {
                onSuccess.invoke(response.getData());
            } else {
                onFailure.invoke(response.getMessage() != null ? response.getMessage() : "");
            }
            return;
        }
        EmptyResponseDTO response = (EmptyResponseDTO) value;
        if (response.getCode() == 200) {
            onSuccess.invoke(response);
        } else {
            onFailure.invoke(response.getMessage() != null ? response.getMessage() : "");
        }
    }

    @Override
    public final void onError(Throwable e) {
        String message = e.getMessage() != null ? e.getMessage() : e.toString();
        // A refused request comes back with the server's envelope, whose message is the one shown.
        retrofit2.Response<?> answer = e instanceof HttpException ? ((HttpException) e).response() : null;
        if (answer != null && answer.errorBody() != null) {
            try {
                EmptyResponseDTO body = new Gson().fromJson(answer.errorBody().string(), EmptyResponseDTO.class);
                if (body != null && body.getMessage() != null) message = body.getMessage();
            } catch (Exception unreadable) {
                // A body that is not the envelope leaves the error's own message.
            }
        }
        onFailure.invoke(message);
    }

    @Override
    public final void onComplete() {
        // The answer was already delivered by onNext.
    }
}
