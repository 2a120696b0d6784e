/*
 * Handles clicks in FenvinexSelectionFragment2 with three modes. Modes 0 and 1 both open the
 * add-textbook dialog. Any other mode clears the chosen category and book and the adapter's
 * selection, then refreshes the title and content state.
 */
package app.subject;

import android.view.View;

import app.fenvinex.selection.FenvinexCollectionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ListClickListener implements View.OnClickListener {
    public final int $api;
    public final FenvinexSelectionFragment2 app;

    public ListClickListener(FenvinexSelectionFragment2 fenvinexSelectionFragment2, int i) {
        this.$api = i;
        this.app = fenvinexSelectionFragment2;
    }

    @Override
    public final void onClick(View view) {
        FenvinexSelectionFragment2 fenvinexSelectionFragment2 = this.app;
        switch (this.$api) {
            case 0:
                Intrinsics.checkNotNullParameter(fenvinexSelectionFragment2, "this$0");
                fenvinexSelectionFragment2.showAddTextBookDialog();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(fenvinexSelectionFragment2, "this$0");
                fenvinexSelectionFragment2.showAddTextBookDialog();
                return;
            default:
                Intrinsics.checkNotNullParameter(fenvinexSelectionFragment2, "this$0");
                // Both fields are cleared before updateTitle and updateContentState run, so those
                // methods see no selection.
                fenvinexSelectionFragment2.category = null;
                fenvinexSelectionFragment2.fenvinex = null;
                // The adapter may not exist yet, in which case only the fields are cleared.
                FenvinexCollectionAdapter fenvinexCollectionAdapter = fenvinexSelectionFragment2.adapter;
                if (fenvinexCollectionAdapter != null) {
                    fenvinexCollectionAdapter.clearSelection();
                }
                fenvinexSelectionFragment2.updateTitle();
                fenvinexSelectionFragment2.updateContentState();
                return;
        }
    }
}
