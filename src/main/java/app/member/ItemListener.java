/*
 * Each follow or unfollow call wraps the account id in a JSON body, sends it through the rest
 * service, and reports the answer to the ProfileListener through a new FollowObserver. The
 * observers for follow and unfollow behave the same. Call dispose when the screen goes away; it
 * passes this object to ApiUtils.dispose, under which both kinds of request were subscribed.
 */
package app.member;

import org.json.JSONException;
import org.json.JSONObject;

import app.context.ApiObserver;
import app.context.ApiUtils;
import app.observable.AppUtils;
import io.reactivex.disposables.Disposable;
import jp.co.calsazo.brabebex.model.EmptyResponseDTO;

/**
 * Follows and unfollows the member shown on a profile screen. Its requests run through ApiUtils
 * under this object; once the server confirms, the screen loads the profile again so the follow
 * state it shows is current.
 */
public final class ItemListener {
    public final ProfileListener view;

    public ItemListener(ProfileListener view) {
        this.view = view;
    }

    public void follow(int accountId) {
        ApiUtils.subscribe(this, AppUtils.getRestService().followUser(accountBody(accountId)), new FollowObserver());
    }

    public void unfollow(int accountId) {
        ApiUtils.subscribe(this, AppUtils.getRestService().unfollowUser(accountBody(accountId)), new FollowObserver());
    }

    public void dispose() {
        ApiUtils.dispose(this);
    }

    /**
     * Builds the request body for both calls. For example, accountId 42 becomes {"account_id":42},
     * sent with a JSON media type in UTF-8.
     */
    private static dd.p0_2 accountBody(int accountId) {
        try {
            JSONObject json = new JSONObject();
            json.put("account_id", accountId);
            return x.a_2.o(json.toString(), u5.z_2.F("application/json; charset=utf-8"));
        } catch (JSONException e) {
            // The checked JSONException is rethrown unchecked, so follow and unfollow need no
            // handling of their own.
            throw new IllegalStateException(e);
        }
    }

    private final class FollowObserver extends ApiObserver {
        @Override
        public void onSubscribe(Disposable d) {
            view.setLoading(false);
        }

        @Override
        public void onNext(Object value) {
            EmptyResponseDTO response = (EmptyResponseDTO) value;
            // A successful answer makes the screen load the profile again, so the new follow state
            // appears. Otherwise the server's message and code are shown and the profile stays as
            // it was.
            if (response.isOK()) {
                view.onRefresh();
            } else {
                view.showMessage(response.getMessage(), response.getCode());
            }
        }

        @Override
        public void onError(Throwable e) {
            view.onError(e);
        }

        @Override
        public void onComplete() {
            view.onFinished();
        }
    }
}
