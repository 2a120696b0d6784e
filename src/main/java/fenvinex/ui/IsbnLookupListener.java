/*
 * Checks barcode detection results from the scan screen and submits a book's codes to the server.
 * On success it needs exactly two barcodes, one starting with 978 and one starting with 192;
 * anything else asks the host fragment to rescan. A 192 code whose fourth character is in a fixed
 * set shows a no-book snackbar instead. Otherwise both codes are posted as JSON through the host's
 * presenter, with a MultiLambda receiving the outcome.
 */
package fenvinex.ui;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.barcode.common.Barcode;

import alarm2.MultiLambda;

import app.api.ApiClient;
import app.context.ApiUtils;
import kotlin.text.StringsKt;
import app.base.ContentFragment;
import eventloop.ListUtils;
import app.observable.AppUtils;
import app.fenvinex.CategoryPresenter;
import app.fenvinex.ResultResponseCallback;

import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import org.json.JSONException;
import org.json.JSONObject;

public final class IsbnLookupListener implements OnSuccessListener, OnFailureListener {

    public final BarcodeScanFragment host;

    public IsbnLookupListener(BarcodeScanFragment barcodeScanFragment) {
        this.host = barcodeScanFragment;
    }

    @Override
    public final void onFailure(Exception exc) {
        ContentFragment host = this.host;
        Intrinsics.checkNotNullParameter(host, "this$0");
        String str = host.getClass().getSimpleName();
        Intrinsics.checkNotNullExpressionValue(str, "TAG");
        // On failure the tag and message are only read; no rescan is scheduled and nothing is
        // shown.
        exc.getMessage();
    }

    @Override
    public final void onSuccess(Object obj) {
        List list = (List) obj;
        BarcodeScanFragment host = this.host;
        Intrinsics.checkNotNullParameter(host, "this$0");
        // A book carries two barcodes: the ISBN (978...) and the C-code barcode (192...).
        if (list.size() != 2) {
            host.scheduleRescan();
            return;
        }
        ArrayList<String> extractBarcodeValues = new ArrayList<>(ListUtils.sizeOrDefault(list));
        for (Barcode barcode : (Iterable<Barcode>) list) {
            String value = barcode.getRawValue();
            if (value == null) {
                // A null raw value becomes an empty string, which matches neither prefix below.
                value = "";
            }
            extractBarcodeValues.add(value);
        }
        String str = null;
        for (String candidate : extractBarcodeValues) {
            if (StringsKt.startsWith(candidate, "978", false)) {
                str = candidate;
                break;
            }
        }
        String str2 = null;
        for (String candidate2 : extractBarcodeValues) {
            if (StringsKt.startsWith(candidate2, "192", false)) {
                str2 = candidate2;
                break;
            }
        }
        // Two 978 codes leave str2 null, so this case also rescans.
        if (str == null || str2 == null) {
            host.scheduleRescan();
            return;
        }
        // The fourth character of the 192 code is tested. For example, 1920... gives '0', which is
        // in the list, so the snackbar shows. A code of just 192 has no index 3, so it yields
        // null, matches nothing, and the lookup proceeds.
        if (Arrays.asList(new Character[]{'0', '1', '2', '4', '5', '8', '9'}).contains( 3 <= StringsKt.getLastIndex(str2) ? Character.valueOf(str2.charAt(3)) : null)) {
            host.showNoBookFoundSnackbar();
            return;
        }
        MultiLambda multiLambda = new MultiLambda(host, 23);
        CategoryPresenter categoryPresenter = host.getScanListener();
        categoryPresenter.getClass();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("isbn_code", str);
            jSONObject.put("c_code", str2);
        } catch (JSONException e) {
            // The checked JSONException is rethrown unchecked through sneakyThrow.
            throw sneakyThrow(e);
        }
        String jSONObjectInstrumentation = jSONObject.toString();
        Intrinsics.checkNotNullExpressionValue(jSONObjectInstrumentation, "json.toString()");
        dd.p0_2 body = x.a_2.o(jSONObjectInstrumentation, u5.z_2.F("application/json; charset=utf-8"));
        ApiUtils.subscribe(categoryPresenter, AppUtils.getRestService().scanCurriculumBarcode(body), new ResultResponseCallback(categoryPresenter, multiLambda, 8));
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes the cast unchecked, so the original exception object is thrown
        // unchanged; the declared return type only lets callers write throw.
        throw (T) thrown;
    }
}
