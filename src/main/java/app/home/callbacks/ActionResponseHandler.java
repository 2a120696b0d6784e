/*
 * Receives the events of one API request and routes each to the screen chosen by kind: 0 is a home
 * fragment reached through a CallbackHolder, 1 an AccountPresenter view, 2 a UserListPresenter
 * view, and any other value a ProgressPresenter view. onSubscribe clears loading, onNext hands
 * ResultResponse values to handleResponse while kind 1 reads an EmptyResponseDTO itself, and
 * onError and onComplete report to the same view. The fields are fixed at construction, and source
 * must be the type its kind casts to, or the casts throw ClassCastException.
 */
package app.home.callbacks;

import java.lang.reflect.Type;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.internal.bind.JsonTreeReader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import app.account.actions.AccountPresenter;
import app.context.ApiObserver;
import app.navigation.NavigationHost;
import app.progress.ProgressPresenter;
import app.common.CallbackHolder;
import app.ui2.BaseFragment;
import app.userlist.presenter.UserListPresenter;

import jp.co.calsazo.brabebex.model.EmptyResponseDTO;
import jp.co.calsazo.brabebex.model.home.AdDetailsDTO;
import jp.co.calsazo.brabebex.restapi.ResultResponse;

// Observer for presenter requests; kind selects which presenter and response type apply.
public final class ActionResponseHandler extends ApiObserver {
    /**
     * Any value other than 0, 1 or 2 takes the default branches, which expect a ProgressPresenter
     * source.
     */
    public final int kind;
    public final NavigationHost source;
    /**
     * Invoked with no argument; for kind 0 it runs after a failed response or an error, never
     * after a successful one.
     */
    public final Function0 onDone;
    /**
     * Receives the payload: an AdDetailsDTO for kind 0, a List for kind 2 and the default, and for
     * kind 1 the message text of an HTTP 400 error body.
     */
    public final Function1 onSuccess;

    /**
     * Both constructors set the same fields. They differ only in argument order, and the Function0
     * and Function1 types decide which one is used.
     */
    public ActionResponseHandler(NavigationHost source, Function0 onDone, Function1 onSuccess, int kind) {
        this.kind = kind;
        this.source = source;
        this.onDone = onDone;
        this.onSuccess = onSuccess;
    }

    public ActionResponseHandler(NavigationHost source, Function1 onSuccess, Function0 onDone, int kind) {
        this.kind = kind;
        this.source = source;
        this.onSuccess = onSuccess;
        this.onDone = onDone;
    }

    /**
     * Success passes non-null data to onSuccess, and a success with null data does nothing. A
     * failed response shows its message and code on the home fragment for kind 0 and on the
     * UserListPresenter view for kind 2, and only runs onDone for other kinds. There is no case 1
     * because onNext never routes kind 1 here.
     */
    public final void handleResponse(ResultResponse resultResponse) {
        Function0 onDone = this.onDone;
        NavigationHost source = this.source;
        Function1 onSuccess = this.onSuccess;
        switch (this.kind) {
            case 0:
                // Unlike kind 2, kind 0 and the default dereference the response with no null
                // check.
                if (resultResponse.isSuccess()) {
                    AdDetailsDTO adDetailsDTO = (AdDetailsDTO)resultResponse.getData();
                    if (adDetailsDTO != null) {
                        onSuccess.invoke(adDetailsDTO);
                    }
                } else {
                    // The holder's callback must be both a HomeCallback and a BaseFragment, since
                    // the message is shown through BaseFragment.
                    HomeCallback homeCallback = (HomeCallback)((CallbackHolder)source).callback;
                    String string = resultResponse.getMessage();
                    Integer n = resultResponse.getCode();
                    ((BaseFragment)homeCallback).showMessage(string, n);
                    // onDone runs only on this failed path, after the message.
                    onDone.invoke();
                }
                return;
            case 2:
                // A null response ends here with no callback.
                if (resultResponse != null) {
                    if (resultResponse.isSuccess()) {
                        List list = (List)resultResponse.getData();
                        if (list != null) {
                            onSuccess.invoke(list);
                        }
                    } else {
                        ((UserListPresenter)source).view.showMessage(resultResponse.getMessage(), resultResponse.getCode());
                    }
                }
                return;
            default:
                if (resultResponse.isSuccess()) {
                    List list = (List)resultResponse.getData();
                    if (list != null) {
                        onSuccess.invoke(list);
                    }
                } else {
                    // No message is shown for the default kind; only onDone signals the failure.
                    onDone.invoke();
                }
                return;
        }
    }

    /**
     * Only kind 2 calls onDone on completion, and also from onError. Kind 0 and the default call
     * it from onError, and kind 1 calls it on an OK body.
     */
    @Override
    public final void onComplete() {
        NavigationHost source = this.source;
        switch (this.kind) {
            case 0:
                ((BaseFragment)(HomeCallback)((CallbackHolder)source).callback).onFinished();
                return;
            case 1:
                ((BaseFragment)((AccountPresenter)source).view).onFinished();
                return;
            case 2:
                ((BaseFragment)((UserListPresenter)source).view).onFinished();
                this.onDone.invoke();
                return;
            default:
                ((ProgressPresenter)source).view.onFinished();
                return;
        }
    }

    /**
     * Kind 1 pulls the message out of an HTTP 400 body and hands it to onSuccess, sending every
     * other error to the AccountPresenter view; the other kinds show the error on their view and
     * then run onDone.
     */
    @Override
    public final void onError(Throwable throwable) {
        Function0 onDone = this.onDone;
        NavigationHost source = this.source;
        switch (this.kind) {
            case 0:
                ((BaseFragment)(HomeCallback)((CallbackHolder)source).callback).onError(throwable);
                onDone.invoke();
                return;
            case 1: {
                String message = null;
                HttpException httpError = throwable instanceof HttpException ? (HttpException)throwable : null;
                // Example: a 400 response goes through the body parsing below, while a 500, or an
                // IOException with no HTTP status, goes to the view's onError.
                if (httpError != null && httpError.code() == 400) {
                    Response response = ((HttpException)throwable).response();
                    ResponseBody content;
                    String json;
                    if (response != null && (content = response.errorBody()) != null) {
                        try {
                            // OkHttp's string() consumes the error body, so it is read once here;
                            // a read failure is treated like a missing body.
                            json = content.string();
                        } catch (java.io.IOException e) {
                            json = null;
                        }
                    } else {
                        json = null;
                    }
                    String fallback = "";
                    // A missing or unreadable body is parsed as an empty string instead of null.
                    if (json == null) {
                        json = "";
                    }
                    Gson decoder = new Gson();
                    Object body;
                    // Malformed JSON throws during parsing and is caught below, leaving body null
                    // so the empty fallback is passed on.
                    try {
                        JsonElement element = JsonParser.parseString(json);
                        if (EmptyResponseDTO.class.isArray() && !(element instanceof JsonArray)) {
                            JsonArray array = new JsonArray();
                            array.add(element);
                            Type listType = EmptyResponseDTO.class;
                            body = decoder.fromJson(new JsonTreeReader(array), listType);
                        } else {
                            body = decoder.fromJson(json, EmptyResponseDTO.class);
                        }
                    }
                    catch (Exception exception) {
                        exception.printStackTrace();
                        body = null;
                    }
                    EmptyResponseDTO dto = (EmptyResponseDTO)body;
                    if (dto != null) {
                        message = dto.getMessage();
                    }
                    String text = message != null ? message : fallback;
                    // onSuccess gets a non-null String on this path, even when nothing could be
                    // parsed.
                    this.onSuccess.invoke(text);
                } else {
                    ((AccountPresenter)source).view.onError(throwable);
                }
                return;
            }
            // Kind 2 calls onDone on error, since onComplete does not follow an error.
            case 2:
                ((UserListPresenter)source).view.onError(throwable);
                onDone.invoke();
                return;
            default:
                ((ProgressPresenter)source).view.onError(throwable);
                onDone.invoke();
                return;
        }
    }

    /**
     * Kind 1 receives an EmptyResponseDTO rather than a ResultResponse; an OK body runs onDone and
     * any other shows the DTO's message and code on the AccountPresenter view. All other kinds go
     * through handleResponse.
     */
    @Override
    public final void onNext(Object object) {
        switch (this.kind) {
            case 0:
                this.handleResponse((ResultResponse)object);
                return;
            case 1: {
                EmptyResponseDTO dto = (EmptyResponseDTO)object;
                if (dto.isOK()) {
                    this.onDone.invoke();
                } else {
                    ((AccountPresenter)this.source).view.showMessage(dto.getMessage(), dto.getCode());
                }
                return;
            }
            case 2:
                this.handleResponse((ResultResponse)object);
                return;
            default:
                this.handleResponse((ResultResponse)object);
                return;
        }
    }

    /**
     * Each kind clears its view's loading state as soon as the subscription starts; the disposable
     * is not kept, so this observer never cancels the request.
     */
    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable handle) {
        NavigationHost source = this.source;
        switch (this.kind) {
            case 0:
                ((BaseFragment)(HomeCallback)((CallbackHolder)source).callback).setLoading(false);
                return;
            case 1:
                ((BaseFragment)((AccountPresenter)source).view).setLoading(false);
                return;
            case 2:
                ((BaseFragment)((UserListPresenter)source).view).setLoading(false);
                return;
            default:
                ((ProgressPresenter)source).view.setLoading(false);
                return;
        }
    }
}
