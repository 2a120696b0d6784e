/*
 * Collects a screen's scrolling list, its swipe-to-refresh wrapper, a frame container and a footer
 * row beneath one constraint layout, which is returned as root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class ContainerBinding implements ViewBinding {
    public final FrameLayout container;
    public final LinearLayout footer;
    public final RecyclerView list;
    public final ConstraintLayout root;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Arguments are stored by position, so the frame comes second and the recycler view third;
     * callers must pass them in that order.
     */
    public ContainerBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, LinearLayout linearLayout) {
        this.root = constraintLayout;
        this.container = frameLayout;
        this.list = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
        this.footer = linearLayout;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
