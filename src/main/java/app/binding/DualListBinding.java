/*
 * Pairs two recycler views and treats the first as the root, so secondaryList is not reachable
 * through getRoot and must be read from its field.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class DualListBinding implements ViewBinding {
    public final RecyclerView list;
    public final RecyclerView secondaryList;

    public DualListBinding(RecyclerView recyclerView, RecyclerView recyclerView2) {
        this.list = recyclerView;
        this.secondaryList = recyclerView2;
    }

    @Override
    public final View getRoot() {
        return this.list;
    }
}
