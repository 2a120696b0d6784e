/*
 * Bundles many small callbacks into one class. The kind passed to the constructor is fixed and
 * picks the branch each callback method runs, so one instance serves one call site. Failures are
 * printed, logged or dropped, success values are cast and lightly read, and combine pairs two
 * responses into one object. logPrettyJson is a separate static helper that logs JSON text.
 */
package app.dialog2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;

import app.battle.BattleResultFragment;
import app.battle.BattleRoomFragment;
import app.battle.WaitingRoomFragment;
import app.common.AppHelper;
import app.observable.AppUtils;
import app.openroom2.PrivateOpenRoomFragment;
import app.search.SearchKeywordFragment;

import java.io.IOException;
import java.io.StringWriter;

import jp.co.calsazo.brabebex.init.InitActivity;
import jp.co.calsazo.brabebex.model.CategoryListDTO;
import jp.co.calsazo.brabebex.model.VersionAndListCategoryDTO;
import jp.co.calsazo.brabebex.restapi.ResultResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CallbackDispatcher implements a5.a_2, OnSuccessListener, OnFailureListener, a8.c_2, a8.b_2, OnCompleteListener, io.reactivex.functions.BiFunction<Object, Object, Object> {
    /**
     * Every switch below reads this value. A kind that no case names takes that switch's default;
     * for example, kind 6 in combine builds the jc.d_2 pair.
     */
    public final int kind;

    public static final void logPrettyJson(String str) {
        Intrinsics.checkNotNullParameter(str, "message");
        // Only text starting with { or [ is logged, under the OkHttp tag; any other text produces
        // no output.
        if (StringsKt.startsWith(str, "{", false) || StringsKt.startsWith(str, "[", false)) {
            try {
                v5.o_2 builder = new v5.o_2();
                builder.j = true;
                v5.n_2 gson = builder.a();
                v5.q_2 element = u5.z_2.H(str);
                StringWriter stringWriter = new StringWriter();
                try {
                    gson.i(element, gson.f(stringWriter));
                    String prettyJson = stringWriter.toString();
                    Intrinsics.checkNotNullExpressionValue(prettyJson, "prettyPrintJson");
                    android.util.Log.d("OkHttp", prettyJson);
                } catch (IOException e) {
                    // v5.r_2 must be unchecked, since the method declares no checked exception.
                    throw new v5.r_2(e);
                }
            } catch (v5.v_2 e) {
                android.util.Log.d("OkHttp", str);
            }
        }
    }

    @Override
    public final void a(androidx.emoji2.text.r_2 item) {
        Intrinsics.checkNotNullParameter(item, "it");
    }

    @Override
    public final void accept(Object obj) {
        // Every kind prints the stack trace; an argument that is not a Throwable throws
        // ClassCastException.
        switch (this.kind) {
            case 3:
                Throwable error = (Throwable) obj;
                error.printStackTrace();
                return;
            default:
                Throwable error2 = (Throwable) obj;
                error2.printStackTrace();
                return;
        }
    }

    public final Object combine(Object obj, Object obj2) {
        switch (this.kind) {
            // Kind 4 expects a ResultResponse and then a CategoryListDTO, and wraps both in one
            // VersionAndListCategoryDTO.
            case 4:
                ResultResponse resultResponse = (ResultResponse) obj;
                CategoryListDTO categoryListDTO = (CategoryListDTO) obj2;
                Intrinsics.checkNotNullParameter(resultResponse, "s1");
                Intrinsics.checkNotNullParameter(categoryListDTO, "s2");
                return new VersionAndListCategoryDTO(resultResponse, categoryListDTO);
            default:
                // Other kinds expect two ResultResponse values, checked as apps and books, and
                // keep them in that order.
                ResultResponse resultResponse2 = (ResultResponse) obj;
                ResultResponse resultResponse3 = (ResultResponse) obj2;
                Intrinsics.checkNotNullParameter(resultResponse2, "apps");
                Intrinsics.checkNotNullParameter(resultResponse3, "books");
                return new jc.d_2(resultResponse2, resultResponse3);
        }
    }

    /** The zip combiner: hands both results to combine. */
    @Override
    public final Object apply(Object obj, Object obj2) {
        return combine(obj, obj2);
    }

    @Override
    public final void onComplete(Task task) {
        Intrinsics.checkNotNullParameter("Send study time success? -> " + task.isSuccessful(), "str");
    }

    @Override
    public final void onFailure(Exception exc) {
        int i = this.kind;
        switch (i) {
            // Kinds 2 and 7 drop the failure; kinds 5, 8, 11 and 12 forward it to
            // AppUtils.logException.
            case 2:
                return;
            case 5:
                Intrinsics.checkNotNullExpressionValue(exc, "it");
                AppUtils.logException(null, exc, 7);
                return;
            case 7:
                return;
            case 8:
                Intrinsics.checkNotNullExpressionValue(exc, "it");
                AppUtils.logException(null, exc, 7);
                return;
            case 11:
                Intrinsics.checkNotNullExpressionValue(exc, "it");
                AppUtils.logException(null, exc, 7);
                return;
            case 12:
                Intrinsics.checkNotNullExpressionValue(exc, "it");
                AppUtils.logException(null, exc, 7);
                return;
            default:
                // Other kinds, such as 1, only build the exception's text for a null check, so a
                // null exception throws NullPointerException.
                int none = InitActivity.NONE;
                Intrinsics.checkNotNullParameter(exc.toString(), "str");
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.kind;
        switch (i) {
            case 1:
                // A Void result is always null, so kind 1 reads nothing from it.
                Void result = (Void) obj;
                return;
            default:
                // Other kinds need a non-null DocumentReference, since its id is read.
                DocumentReference documentReference = (DocumentReference) obj;
                Intrinsics.checkNotNullParameter("Send message success " + documentReference.getId(), "str");
                return;
        }
    }

    public CallbackDispatcher(int i) {
        this.kind = i;
    }
}
