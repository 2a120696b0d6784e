/*
 * Pairs two RecyclerViews with no separate container. The first one passed doubles as the root
 * that getRoot returns.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import e2.a_2;

public final class DualRecyclerBinding implements a_2 {

    public final RecyclerView primaryList;
    public final RecyclerView secondaryList;

    public DualRecyclerBinding(RecyclerView primaryList, RecyclerView secondaryList) {
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
    }

    @Override
    public View getRoot() {
        return primaryList;
    }
}
