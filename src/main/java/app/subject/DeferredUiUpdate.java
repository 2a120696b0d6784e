package app.subject;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import app.content.UserPrefs;
import app.data.LinkUtils;
import eventloop.ListUtils;
import app.observable.AppUtils;
import app.util.LazyValue;
import app.fenvinex.selection.FenvinexCollectionAdapter;
import fenvinex.ui.BarcodeScanFragment;
import jp.co.calsazo.brabebex.model.FenvinexCollectionDTO;
import jp.co.calsazo.brabebex.model.FenvinexDTO;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import v.o0_2;
import v.p0_2;
import v.z0_2;

/**
 * Deferred UI work with three modes picked by $api: 0 applies a new textbook list, 1 scrolls to a
 * row, and any other value binds the camera preview. $parent and $cancel hold mode-specific
 * objects that each branch casts.
 */
public final class DeferredUiUpdate implements Runnable {
    public final int $api;
    public final Object $cancel;
    public final Object $parent;

    public DeferredUiUpdate(int i, Object obj, Object obj2) {
        this.$api = i;
        this.$parent = obj;
        this.$cancel = obj2;
    }

    @Override
    public final void run() {
        switch (this.$api) {
            case 0: {
                FenvinexSelectionFragment2 fenvinexSelectionFragment2 = (FenvinexSelectionFragment2) this.$parent;
                List list = (List) this.$cancel;
                Intrinsics.checkNotNullParameter(fenvinexSelectionFragment2, "this$0");
                Intrinsics.checkNotNullParameter(list, "$it");
                // The fragment's list is refilled in place rather than reassigned.
                ArrayList arrayList = fenvinexSelectionFragment2.subjects;
                arrayList.clear();
                arrayList.addAll((Collection) list);
                FenvinexCollectionAdapter fenvinexCollectionAdapter2 = fenvinexSelectionFragment2.adapter;
                if (fenvinexCollectionAdapter2 != null) {
                    // Reset to -1 first. It stays -1 unless a book below matches, and -1 also
                    // skips the scroll.
                    fenvinexCollectionAdapter2.selectedCategoryIndex = -1;
                }
                // selectedCategoryId is matched against each book's id across every collection.
                if (fenvinexSelectionFragment2.selectedCategoryId != null) {
                    Iterator it = arrayList.iterator();
                    int i = 0;
                    boolean z = false;
                    while (it.hasNext()) {
                        Object next = it.next();
                        int i2 = i + 1;
                        // i can only turn negative after more than Integer.MAX_VALUE collections.
                        if (i < 0) {
                            ListUtils.throwIndexOverflow();
                            throw null;
                        }
                        FenvinexCollectionDTO fenvinexCollectionDTO = (FenvinexCollectionDTO) next;
                        Iterator<FenvinexDTO> it2 = fenvinexCollectionDTO.getTeachbooks().iterator();
                        while (it2.hasNext()) {
                            FenvinexDTO fenvinexDTO = it2.next();
                            int bookId = fenvinexDTO.getBookId();
                            Integer num = fenvinexSelectionFragment2.selectedCategoryId;
                            // The scan does not stop at the first match. Every matching book is
                            // marked selected, and the last match wins the index, the textbook and
                            // the category.
                            if (num != null && bookId == num.intValue()) {
                                fenvinexDTO.setSelected(true);
                                FenvinexCollectionAdapter fenvinexCollectionAdapter3 = fenvinexSelectionFragment2.adapter;
                                if (fenvinexCollectionAdapter3 != null) {
                                    fenvinexCollectionAdapter3.selectedCategoryIndex = i;
                                }
                                fenvinexSelectionFragment2.selectedTextbook = fenvinexDTO;
                                LazyValue lazyValue = UserPrefs.defaultOptions;
                                // The category comes from the local database, keyed by the
                                // matching collection's category id.
                                fenvinexSelectionFragment2.selectedCategory = AppUtils.getHttpClientInstance().getDatabase().findCategoryById(fenvinexCollectionDTO.getCategoryId());
                                z = true;
                            }
                        }
                        i = i2;
                    }
                    // With no match, the stored selection is cleared so a textbook from the
                    // previous list is not kept.
                    if (!z) {
                        fenvinexSelectionFragment2.selectedTextbook = null;
                        fenvinexSelectionFragment2.selectedCategory = null;
                    }
                }
                FenvinexCollectionAdapter fenvinexCollectionAdapter4 = fenvinexSelectionFragment2.adapter;
                if (fenvinexCollectionAdapter4 != null) {
                    fenvinexCollectionAdapter4.notifyDataSetChanged();
                }
                FenvinexCollectionAdapter fenvinexCollectionAdapter5 = fenvinexSelectionFragment2.adapter;
                // Scrolls only when the adapter exists and a match set the index.
                if (!(fenvinexCollectionAdapter5 != null && fenvinexCollectionAdapter5.selectedCategoryIndex == -1)) {
                    Float valueOf = null;
                    ViewGroup viewGroup = fenvinexSelectionFragment2.recyclerView;
                    if (viewGroup != null) {
                        Intrinsics.checkNotNull(fenvinexCollectionAdapter5);
                        // The collection index is used as a child position. getChildAt returns
                        // null when that row is not laid out, and then no scroll happens.
                        View childView = viewGroup.getChildAt(fenvinexCollectionAdapter5.selectedCategoryIndex);
                        if (childView != null) {
                            valueOf = Float.valueOf(childView.getY());
                        }
                    }
                    if (valueOf != null) {
                        View nestedScrollView = fenvinexSelectionFragment2.scrollView;
                        if (nestedScrollView != null) {
                            // Posted to run later rather than scrolling inside this pass.
                            nestedScrollView.post(new DeferredUiUpdate(1, fenvinexSelectionFragment2, valueOf));
                        }
                    }
                }
                // An empty list shows only linearLayout (0 is VISIBLE, 8 is GONE). A non-empty
                // list hides it and shows the other three.
                if (list.isEmpty()) {
                    View view = fenvinexSelectionFragment2.linearLayout;
                    if (view != null) {
                        view.setVisibility(0);
                    }
                    View view2 = fenvinexSelectionFragment2.recyclerView;
                    if (view2 != null) {
                        view2.setVisibility(8);
                    }
                    View view3 = fenvinexSelectionFragment2.selectButton;
                    if (view3 != null) {
                        view3.setVisibility(8);
                    }
                    View view4 = fenvinexSelectionFragment2.emptyView;
                    if (view4 != null) {
                        view4.setVisibility(8);
                    }
                } else {
                    View view5 = fenvinexSelectionFragment2.linearLayout;
                    if (view5 != null) {
                        view5.setVisibility(8);
                    }
                    View view6 = fenvinexSelectionFragment2.recyclerView;
                    if (view6 != null) {
                        view6.setVisibility(0);
                    }
                    View view7 = fenvinexSelectionFragment2.selectButton;
                    if (view7 != null) {
                        view7.setVisibility(0);
                    }
                    View view8 = fenvinexSelectionFragment2.emptyView;
                    if (view8 != null) {
                        view8.setVisibility(0);
                    }
                }
                fenvinexSelectionFragment2.updateContentState();
                fenvinexSelectionFragment2.updateTitle();
                return;
            }
            case 1: {
                FenvinexSelectionFragment2 fenvinexSelectionFragment22 = (FenvinexSelectionFragment2) this.$parent;
                Float f = (Float) this.$cancel;
                Intrinsics.checkNotNullParameter(fenvinexSelectionFragment22, "this$0");
                NestedScrollView nestedScrollView2 = fenvinexSelectionFragment22.scrollView;
                if (nestedScrollView2 != null) {
                    nestedScrollView2.l(0);
                }
                NestedScrollView nestedScrollView3 = fenvinexSelectionFragment22.scrollView;
                if (nestedScrollView3 != null) {
                    // Truncated toward zero, e.g. 640.7 becomes 640.
                    int targetY = (int) f.floatValue();
                    // The row's y is treated as an absolute target, so the current scroll is
                    // subtracted. For example, y 640 with scrollY 200 moves by 440, and x goes
                    // back to 0.
                    nestedScrollView3.t(false, 0 - nestedScrollView3.getScrollX(), targetY - nestedScrollView3.getScrollY());
                }
                return;
            }
            default: {
                // get() blocks the calling thread until the future completes; its checked failures
                // are rethrown unchecked.
                Future cameraProviderFuture = (g5.b_2) this.$parent;
                BarcodeScanFragment barcodeScanFragment = (BarcodeScanFragment) this.$cancel;
                KProperty[] propertyRefArr = BarcodeScanFragment.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(cameraProviderFuture, "$cameraProviderFuture");
                Intrinsics.checkNotNullParameter(barcodeScanFragment, "this$0");
                Object cameraProviderResult;
                try {
                    cameraProviderResult = cameraProviderFuture.get();
                } catch (InterruptedException | ExecutionException e) {
                    throw sneakyThrow(e);
                }
                Intrinsics.checkNotNullExpressionValue(cameraProviderResult, "cameraProviderFuture.get()");
                androidx.camera.lifecycle.d_2 cameraProvider = (androidx.camera.lifecycle.d_2) cameraProviderResult;
                l6.d_2 previewBuilder = new l6.d_2(5);
                w.l0_2 builderConfig = (w.j0_2) previewBuilder.b;
                w.b_2 firstTargetOption = w.c0_2.s;
                // An option that was never set throws IllegalArgumentException, which is treated
                // here as absent.
                Object firstTargetValue = null;
                try {
                    firstTargetValue = builderConfig.h(firstTargetOption);
                } catch (IllegalArgumentException e) {
                }
                if (firstTargetValue != null) {
                    w.l0_2 builderConfig2 = (w.j0_2) previewBuilder.b;
                    w.b_2 secondTargetOption = w.c0_2.u;
                    Object secondTargetValue = null;
                    try {
                        secondTargetValue = builderConfig2.h(secondTargetOption);
                    } catch (IllegalArgumentException e) {
                    }
                    // Setting both options on one builder is rejected before any preview is built.
                    if (secondTargetValue != null) {
                        throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
                    }
                }
                p0_2 preview = new p0_2(previewBuilder.Q());
                o0_2 surfaceProvider = barcodeScanFragment.getBinding().previewView.getSurfaceProvider();
                y.e_2 surfaceProviderExecutor = p0_2.q;
                // The surface provider is changed only on the main thread.
                LinkUtils.checkMainThread();
                // A null provider clears j and sets c to 2. Otherwise the provider and the fixed
                // executor are stored and c is set to 1.
                if (surfaceProvider == null) {
                    preview.j = null;
                    preview.c = 2;
                    preview.h();
                } else {
                    preview.j = surfaceProvider;
                    preview.k = surfaceProviderExecutor;
                    preview.c = 1;
                    preview.h();
                    // A pending request is handed to the new provider on its executor. n clears
                    // only if the request was dispatched, so a missing provider or request leaves
                    // it pending.
                    if (preview.n) {
                        z0_2 currentRequest = preview.m;
                        o0_2 currentProvider = preview.j;
                        int dispatched;
                        if (currentProvider != null && currentRequest != null) {
                            preview.k.execute(new p.f_2(9, currentProvider, currentRequest));
                            dispatched = 1;
                        } else {
                            dispatched = 0;
                        }
                        if (dispatched != 0) {
                            preview.q();
                            preview.n = false;
                        }
                    } else if (preview.f != null) {
                        preview.i = preview.p(preview.b(), (w.m0_2) preview.e, preview.f).b();
                        preview.g();
                    }
                }
                // Always the default back camera.
                v.k_2 cameraSelector = v.k_2.c;
                Intrinsics.checkNotNullExpressionValue(cameraSelector, "DEFAULT_BACK_CAMERA");
                // Only these two exception types are caught and dropped; any other failure
                // propagates.
                try {
                    cameraProvider.b();
                    cameraProvider.a(barcodeScanFragment, cameraSelector, preview, barcodeScanFragment.createBarcodeAnalysis());
                } catch (IllegalStateException | IllegalArgumentException e) {
                    Intrinsics.checkNotNullExpressionValue(barcodeScanFragment.TAG, "TAG");
                    e.getMessage();
                }
                return;
            }
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
