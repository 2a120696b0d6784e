package app.context;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Base of every API response observer. ApiUtils.subscribe delivers one request's events to it on
 * the main thread: onSubscribe first, then onNext with the response body, then onComplete, or
 * onError when the request fails.
 */
public abstract class ApiObserver implements Observer<Object> {

    @Override
    public abstract void onSubscribe(Disposable d);

    @Override
    public abstract void onNext(Object value);

    @Override
    public abstract void onError(Throwable e);

    @Override
    public abstract void onComplete();
}
