/*
 * Holds the views of a list screen inside a frame root: a recycler view with its swipe-to-refresh
 * wrapper, a title, an icon, and a label referenced as emptyView.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class ListLayoutBinding implements ViewBinding {
    public final ImageView iconView;
    public final RecyclerView list;
    public final FrameLayout root;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView titleView;
    public final TextView emptyView;

    /**
     * Arguments go frame, title, icon, recycler, refresh layout, then the second text view, which
     * lands in emptyView rather than titleView.
     */
    public ListLayoutBinding(FrameLayout frameLayout, TextView textView, ImageView imageView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView textView2) {
        this.root = frameLayout;
        this.titleView = textView;
        this.iconView = imageView;
        this.list = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
        this.emptyView = textView2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
