/*
 * Starts profile REST calls and hands each one to a ProfileCallback whose kind matches the
 * request: 3 for the image upload and 4 for the profile update. The view is shared with those
 * callbacks. reloadOnSuccess, set by updateProfile, tells kinds 1 and 3 whether they are part of
 * an update, upload and reload chain. Subscriptions go through ApiUtils with this presenter as the
 * key, and dispose passes that same key back.
 */
package app.profile;

import app.api.ApiClient;
import app.context.ApiUtils;
import kotlin.text.StringsKt;
import app.observable.AppUtils;

import dd.f0_2;
import dd.g0_2;
import dd.i0_2;
import dd.n0_2;
import dd.o0_2;

import app.presenter.NavigationHost;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;
import java.util.regex.Pattern;

import app.lazy.LazyValue;
import app.dialog2.LazyProvider;


import org.json.JSONException;
import org.json.JSONObject;

import rd.j_2;




public final class ProfilePresenter implements NavigationHost {

    public final ProfileView view;
    public final LazyValue state;
    /**
     * Set from updateProfile's isChanged argument; read by kinds 1 and 3 in ProfileCallback and
     * cleared when a kind 1 reload completes.
     */
    public boolean reloadOnSuccess;

    public ProfilePresenter(ProfileView view) {
        q7.b_2.z(view, "view");
        this.view = view;
        this.state = new LazyValue(LazyProvider.variant1);
    }

    /**
     * Each path becomes a form part only if it is non-empty and names an existing file: image_icon
     * for the avatar and image_background for the cover. A path that fails either check is skipped
     * without any report, and the request is sent regardless.
     */
    public final void uploadImages(String avatarPath, String coverPath) {
        q7.b_2.z(avatarPath, "avatarPath");
        q7.b_2.z(coverPath, "coverPath");
        g0_2 builder = new g0_2();
        builder.d(new f0_2(okhttp3.MultipartBody.FORM));
        if (avatarPath.length() > 0) {
            File file = new File(avatarPath);
            if (file.exists()) {
                Pattern pattern = f0_2.d;
                f0_2 parse = u5.z_2.F("image/*");
                builder.b("image_icon", file.getName(), new n0_2(file, parse, 0));
            }
        }
        if (coverPath.length() > 0) {
            File file2 = new File(coverPath);
            if (file2.exists()) {
                Pattern pattern = f0_2.d;
                f0_2 parse2 = u5.z_2.F("image/*");
                builder.b("image_background", file2.getName(), new n0_2(file2, parse2, 0));
            }
        }
        ApiUtils.subscribe(this, AppUtils.getRestService().uploadAuthImage(builder.c()), new ProfileCallback(this, 3));
    }

    public final void updateProfile(String userName, boolean isChanged) {
        try {
            reloadOnSuccess = isChanged;
            String value = UUID.randomUUID().toString();
            q7.b_2.y(value, "UUID.randomUUID().toString()");
            j_2 instance = j_2.d;
            okio.ByteString.encodeUtf8(value);
            f0_2 type = i0_2.f;
            new ArrayList();
            f0_2 mixed = new f0_2(okhttp3.MultipartBody.MIXED);
            q7.b_2.z(mixed, "type");
            if (!q7.b_2.t(mixed.real.type(), "multipart")) {
                throw new IllegalArgumentException(("multipart != " + mixed).toString());
            }
            // nickname is added only when userName is not blank, so a blank name sends only online
            // = 1. A userName of "abc" gives a body with nickname "abc" and online 1.
            JSONObject json = new JSONObject();
            if (!StringsKt.isBlank(userName)) {
                json.put("nickname", userName);
            }
            json.put("online", 1);
            String jSONObject = json.toString();
            q7.b_2.y(jSONObject, "json.toString()");
            Pattern pattern = f0_2.d;
            o0_2 body = x.a_2.o(jSONObject, u5.z_2.F("application/json; charset=utf-8"));
            ApiUtils.subscribe(this, AppUtils.getRestService().updateMe(body), new ProfileCallback(this, 4));
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public y7.a_2 getState() {
        return (y7.a_2) state.get();
    }

    public final void dispose() {
        ApiUtils.dispose(this);
    }

    @Override
    public final void finalize() {
        // Runs dispose when the presenter is garbage collected as well, so subscriptions held
        // under this key are released even if dispose was never called.
        dispose();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
