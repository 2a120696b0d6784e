/*
 * Sends cast-session requests to the REST service and routes each response to the view through an
 * observer. Every send method fills a JSONObject and turns its text into an application/json body.
 * It then passes the service call plus an observer to ApiUtils.subscribe with this presenter as
 * owner, so release, also run from finalize, can dispose them through ApiUtils.dispose. Cast lists
 * are turned into text by new n_2().g and parsed back into a JSONArray, so data is nested as an
 * array rather than a quoted string. JSON errors are rethrown unchecked through sneakyThrow.
 */
package app.jalvomex;

import app.base.CastUidsUpdateLambda;
import app.context.ApiUtils;
import app.navigation.NavigationHost;
import app.observable.AppUtils;
import app.profile.SettingsItemFactory;
import app.ui2.BaseView;

import v5.n_2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public class CastPresenter implements RoomRepository, NavigationHost {
    public final BaseView view;
    public final jc.g_2 store;
    /**
     * Set by sendCastsOnce; ResponseCallback kind 3 clears it when the upload completes or fails.
     */
    public boolean sending;

    public CastPresenter(BaseView view) {
        q7.b_2.z(view, "view");
        this.view = view;
        SettingsItemFactory store = SettingsItemFactory.Companion.getITEM_0();
        this.store = new jc.g_2(store::invoke);
    }

    @Override
    public y7.a_2 getState() {
        return (y7.a_2) this.store.a();
    }

    public final void startRoom(Integer roomId, int categoryId, int curriculumId, String createdAt,
                                Integer createRoomSessionId, tc.l_2 callback) {
        try {
            // With no createdAt given, start_at becomes the current time as yyyy-MM-dd HH:mm:ss;
            // an instant at 15:30 UTC, for example, is written as 00:30 of the next day because of
            // the GMT+09 zone set below.
            if (createdAt == null) {
                Date now = new Date();
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN);
                // SimpleDateFormat otherwise uses the device's default zone, so without this line
                // start_at would shift with the phone's settings.
                dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+09"));
                String dateTime = dateFormat.format(now);
                q7.b_2.y(dateTime, "dateFormat.format(this)");
                createdAt = dateTime;
            }

            JSONObject params = new JSONObject();
            // roomId and createRoomSessionId may be null, and JSONObject.put with a null value
            // removes the key, so the body then omits room_id or create_room_session.
            params.put("room_id", roomId);
            params.put("category_id", categoryId);
            params.put("curriculum_id", curriculumId);
            params.put("start_at", createdAt);
            params.put("create_room_session", createRoomSessionId);

            String paramString = params.toString();
            q7.b_2.y(paramString, "JSONObject().also {\n    \u2026ion)\n        }.toString()");

            dd.o0_2 body = x.a_2.o(paramString, u5.z_2.F("application/json; charset=utf-8"));

            app.alarm.ResponseCallback listener = new app.alarm.ResponseCallback(this, callback, 2);
            ApiUtils.subscribe(this, AppUtils.getRestService().startCast(body), listener);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void requestCast(long casterId, int categoryId, int curriculumId) {
        try {
            JSONObject params = new JSONObject();
            params.put("cast_id", casterId);
            params.put("category_id", categoryId);
            params.put("curriculum_id", curriculumId);

            String paramString = params.toString();
            q7.b_2.y(paramString, "JSONObject().also {\n    \u2026mId)\n        }.toString()");

            dd.o0_2 body = x.a_2.o(paramString, u5.z_2.F("application/json; charset=utf-8"));

            // Variant 0 turns the loading indicator on at subscription, shows the server message
            // only when the reply is not OK, and forwards transport errors to view.onError; a
            // successful reply triggers no callback.
            ResponseDispatcher listener = new ResponseDispatcher(this, 0);
            ApiUtils.subscribe(this, AppUtils.getRestService().updateCastSession(body), listener);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Only the first call sends; later calls are ignored.
    public final void sendCastsOnce(long casterId, ArrayList casts,
                                    CastUidsUpdateLambda callback) {
        try {
            if (this.sending) return;
            this.sending = true;
            JSONObject params = new JSONObject();
            params.put("cast_id", casterId);

            String str = new n_2().g(casts);
            q7.b_2.y(str, "gson.toJson(obj)");
            // JSONArray parses the text again, so if the serialized casts are not a JSON array
            // text its constructor throws and sneakyThrow rethrows that exception.
            params.put("data", new JSONArray(str));

            String paramString = params.toString();
            q7.b_2.y(paramString, "JSONObject().also {\n    \u2026s)))\n        }.toString()");

            dd.o0_2 body = x.a_2.o(paramString, u5.z_2.F("application/json; charset=utf-8"));

            app.alarm.ResponseCallback listener = new app.alarm.ResponseCallback(this, callback, 3);
            ApiUtils.subscribe(this, AppUtils.getRestService().uploadCastData(body), listener);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Posts cast_id and data to endCast; onSuccessAction runs when the reply isOK, a not-OK reply
     * goes to view.showMessage, and onErrorAction receives transport failures, as ResponseCallback
     * handles them.
     */
    public final void sendCasts(long casterId, List casts,
                                tc.a_2 onSuccessAction,
                                tc.l_2 onErrorAction) {
        try {
            q7.b_2.z(casts, "casts");
            JSONObject params = new JSONObject();
            params.put("cast_id", casterId);

            String str = new n_2().g(casts);
            q7.b_2.y(str, "gson.toJson(obj)");
            params.put("data", new JSONArray(str));

            String paramString = params.toString();
            q7.b_2.y(paramString, "JSONObject().also {\n    \u2026s)))\n        }.toString()");

            dd.o0_2 body = x.a_2.o(paramString, u5.z_2.F("application/json; charset=utf-8"));

            ResponseCallback listener = new ResponseCallback(this, onSuccessAction, onErrorAction, 1);
            ApiUtils.subscribe(this, AppUtils.getRestService().endCast(body), listener);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Uses the same endCast endpoint as sendCasts, adding cast_result and cast_time to the body.
     */
    public final void sendCastResult(long casterId, List casts,
                                     Integer castResult, long castTime,
                                     tc.a_2 onSuccessAction,
                                     tc.l_2 onErrorAction) {
        try {
            q7.b_2.z(casts, "casts");
            JSONObject params = new JSONObject();
            params.put("cast_id", casterId);

            String str = new n_2().g(casts);
            q7.b_2.y(str, "gson.toJson(obj)");
            params.put("data", new JSONArray(str));

            // A null castResult leaves cast_result out entirely, while cast_time is always sent,
            // including a value of 0.
            if (castResult != null) {
                params.put("cast_result", castResult.intValue());
            }

            params.put("cast_time", castTime);

            String paramString = params.toString();
            q7.b_2.y(paramString, "JSONObject().also {\n    \u2026ime)\n        }.toString()");

            dd.o0_2 body = x.a_2.o(paramString, u5.z_2.F("application/json; charset=utf-8"));

            ResponseCallback listener = new ResponseCallback(this, onSuccessAction, onErrorAction, 0);
            ApiUtils.subscribe(this, AppUtils.getRestService().endCast(body), listener);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void release() {
        // Asks ApiUtils to dispose the subscriptions made with this presenter as owner, so their
        // pending responses stop reaching the view.
        ApiUtils.dispose(this);
    }

    @Override
    public final void finalize() {
        release();
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast checks nothing and the original Throwable is thrown
        // as is; the RuntimeException return type only lets callers write throw sneakyThrow(...),
        // because the method never returns normally.
        throw (T) thrown;
    }

}
