/*
 * Runnables that apply textbook data to a FenvinexSelectionFragment2 at a later point. Mode 0
 * replaces the fragment's collections and looks again for the book whose id equals
 * selectedCategoryId, recording that book, its category and its adapter row. It then refreshes the
 * adapter, posts a mode 1 runnable with the selected row's y position, and switches views between
 * the empty and non-empty layouts. Mode 1 stops any fling and smooth-scrolls the scroll view so
 * that this y becomes the vertical offset. Both modes read and write the fragment's fields and
 * views directly, so they must run on the main thread.
 */
package app.subject;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.content.UserPrefs;
import eventloop.ListUtils;
import app.observable.AppUtils;
import app.fenvinex.selection.FenvinexCollectionAdapter;
import jp.co.calsazo.brabebex.model.FenvinexCollectionDTO;
import jp.co.calsazo.brabebex.model.FenvinexDTO;
import kotlin.jvm.internal.Intrinsics;


/**
 * Deferred UI work with two modes picked by $api: 0 applies a new textbook list, 1 scrolls to a
 * row. $parent and $cancel hold mode-specific
 * objects that each branch casts.
 */
public final class DeferredUiUpdate implements Runnable {
    /**
     * Mode: 0 or 1; any other value makes run do nothing, since the switch has no default.
     */
    public final int $api;
    /**
     * Mode 0 expects the new List of FenvinexCollectionDTO here; mode 1 expects a Float y offset.
     */
    public final Object $cancel;
    /**
     * The FenvinexSelectionFragment2 in both modes.
     */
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
                // The list is cleared and refilled in place rather than replaced, so anything
                // holding this same ArrayList sees the new contents.
                ArrayList arrayList = fenvinexSelectionFragment2.collections;
                arrayList.clear();
                arrayList.addAll((Collection) list);
                FenvinexCollectionAdapter fenvinexCollectionAdapter2 = fenvinexSelectionFragment2.adapter;
                if (fenvinexCollectionAdapter2 != null) {
                    // The selection is reset to -1 first, and it stays -1 unless a matching book
                    // is found below.
                    fenvinexCollectionAdapter2.setSelectedPosition(-1);
                }
                // Without a selectedCategoryId, the previous fenvinex and category are left as
                // they are.
                if (fenvinexSelectionFragment2.selectedCategoryId != null) {
                    Iterator it = arrayList.iterator();
                    int i = 0;
                    boolean z = false;
                    while (it.hasNext()) {
                        Object next = it.next();
                        // i counts collections and gives the adapter row; it can only turn
                        // negative after Integer.MAX_VALUE rows, which throws.
                        int i2 = i + 1;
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
                            // Each book's id is compared with selectedCategoryId. Neither loop
                            // breaks, so with several matches every matching book is marked
                            // selected, and the last one sets the row, fenvinex and category.
                            if (num != null && bookId == num.intValue()) {
                                fenvinexDTO.setSelected(true);
                                FenvinexCollectionAdapter fenvinexCollectionAdapter3 = fenvinexSelectionFragment2.adapter;
                                if (fenvinexCollectionAdapter3 != null) {
                                    fenvinexCollectionAdapter3.setSelectedPosition(i);
                                }
                                fenvinexSelectionFragment2.fenvinex = fenvinexDTO;
                                // The category is looked up by the collection's category id among
                                // the subjects saved on the shared HTTP client instance.
                                fenvinexSelectionFragment2.category = AppUtils.getHttpClientInstance().getSavedSubjects().findCategoryById(fenvinexCollectionDTO.getCategoryId());
                                z = true;
                            }
                        }
                        i = i2;
                    }
                    // A selection id was set but no book matched, so the earlier fenvinex and
                    // category are cleared.
                    if (!z) {
                        fenvinexSelectionFragment2.fenvinex = null;
                        fenvinexSelectionFragment2.category = null;
                    }
                }
                FenvinexCollectionAdapter fenvinexCollectionAdapter4 = fenvinexSelectionFragment2.adapter;
                if (fenvinexCollectionAdapter4 != null) {
                    fenvinexCollectionAdapter4.notifyDataSetChanged();
                }
                FenvinexCollectionAdapter fenvinexCollectionAdapter5 = fenvinexSelectionFragment2.adapter;
                // The block runs unless the adapter exists and has no selected row.
                if (!(fenvinexCollectionAdapter5 != null && fenvinexCollectionAdapter5.getSelectedPosition() == -1)) {
                    Float valueOf = null;
                    ViewGroup viewGroup = fenvinexSelectionFragment2.recyclerView;
                    if (viewGroup != null) {
                        Intrinsics.checkNotNull(fenvinexCollectionAdapter5);
                        // The selected adapter row is used as a child index of the view group; if
                        // no child exists at that index, getChildAt returns null and no scroll is
                        // posted.
                        View childView = viewGroup.getChildAt(fenvinexCollectionAdapter5.getSelectedPosition());
                        if (childView != null) {
                            // The child's y is relative to the list view and becomes the scroll
                            // target.
                            valueOf = Float.valueOf(childView.getY());
                        }
                    }
                    if (valueOf != null) {
                        View nestedScrollView = fenvinexSelectionFragment2.scrollView;
                        if (nestedScrollView != null) {
                            // Posting makes the scroll run in a later main-thread pass instead of
                            // inside this one, after the data change above.
                            nestedScrollView.post(new DeferredUiUpdate(1, fenvinexSelectionFragment2, valueOf));
                        }
                    }
                }
                // Visibility 0 is VISIBLE and 8 is GONE. An empty list shows linearLayout and
                // hides the other three views, and a non-empty list does the reverse.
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
                // Called last so that both see the final selection and visibility.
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
                    // A zero-velocity fling halts any scroll momentum before the new scroll
                    // starts.
                    nestedScrollView2.fling(0);
                }
                NestedScrollView nestedScrollView3 = fenvinexSelectionFragment22.scrollView;
                if (nestedScrollView3 != null) {
                    // The float y is truncated toward zero, so 650.7 becomes 650.
                    int targetY = (int) f.floatValue();
                    // smoothScrollBy takes deltas, so the current offsets are subtracted to land
                    // at x 0 and y targetY; for example, scrollY 200 and a target of 650 scroll by
                    // 450.
                    nestedScrollView3.smoothScrollBy(0 - nestedScrollView3.getScrollX(), targetY - nestedScrollView3.getScrollY());
                }
                return;
            }
        }
    }
}
