/*
 * Sends two curriculum requests for a view and routes each reply to that view through
 * EmptyResponseCallback. requestCategories posts a JSON body with the curriculum and category ids.
 * uploadContent posts either a multipart form or a JSON body, chosen by its type argument. Both
 * hand the call to ApiUtils.subscribe with this presenter as owner, and dispose, which finalize
 * also reaches, passes the same owner to ApiUtils.dispose.
 */
package app.fenvinex;

import app.api.ApiClient;
import app.observable.AppUtils;
import app.context.ApiUtils;
import app.dialog2.LazyProvider;
import app.ui2.BaseView;

import dd.g0_2;
import dd.i0_2;
import dd.n0_2;
import dd.p0_2;

import java.io.File;

import jc.g_2;

import org.json.JSONException;
import org.json.JSONObject;

public final class CategoryPresenter implements gc.c_2 {
    public final BaseView view;
    public final g_2 lazyValue;

    public CategoryPresenter(BaseView view) {
        q7.b_2.z(view, "view");
        this.view = view;
        this.lazyValue = new g_2(LazyProvider.variant1::invoke);
    }

    public final void requestCategories(int i2, int i3, tc.a_2 function0) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("curriculum_id", i2);
            jSONObject.put("category_id", i3);
            String jSONObject2 = jSONObject.toString();
            q7.b_2.y(jSONObject2, "json.toString()");
            // Variant 0 runs function0 only when the reply reports OK; otherwise the view shows
            // the reply's message and code.
            ApiUtils.subscribe(this, AppUtils.getRestService().createMyCurriculum(x.a_2.o(jSONObject2, u5.z_2.F("application/json; charset=utf-8"))), new EmptyResponseCallback(this, function0, 0));
        } catch (JSONException e) {
            // The checked JSONException leaves unwrapped; the throw keyword only lets the compiler
            // see that the method ends here.
            throw sneakyThrow(e);
        }
    }

    public final void uploadContent(String str, String str2, int i2, int i3, int i4, androidx.lifecycle.o0_2 o0_2Var) {
        try {
            p0_2 o;
            // Only type 2 sends a multipart form, and only that branch carries the title and
            // image; any other type sends just the two ids and the type as JSON, and str and str2
            // are dropped.
            if (i4 == 2) {
                g0_2 multipartBuilder = new g0_2();
                multipartBuilder.d(i0_2.f);
                if (str2 != null) {
                    File file = new File(str2);
                    // A missing file is skipped, not treated as an error: the form then goes out
                    // without an image part.
                    if (file.exists()) {
                        multipartBuilder.b("image", file.getName(), new n0_2(file, u5.z_2.F("image/*"), 0));
                    }
                }
                if (str != null) {
                    multipartBuilder.a("title", str);
                }
                multipartBuilder.a("category_id", String.valueOf(i2));
                multipartBuilder.a("curriculum_id", String.valueOf(i3));
                multipartBuilder.a("type", String.valueOf(i4));
                o = multipartBuilder.c();
            } else {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("category_id", i2);
                jSONObject.put("curriculum_id", i3);
                jSONObject.put("type", i4);
                String jSONObject2 = jSONObject.toString();
                q7.b_2.y(jSONObject2, "json.toString()");
                o = x.a_2.o(jSONObject2, u5.z_2.F("application/json; charset=utf-8"));
            }
            ApiUtils.subscribe(this, AppUtils.getRestService().editMyCurriculum(o), new EmptyResponseCallback(this, o0_2Var, 2));
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final y7.a_2 a() {
        return (y7.a_2) lazyValue.a();
    }

    public final void dispose() {
        ApiUtils.dispose(this);
    }

    @Override
    public final void finalize() {
        dispose();
    }

    // Rethrows the checked exception unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
