/*
 * Draws dividers between the items of a RecyclerView laid out by a LinearLayoutManager. Method a
 * reserves a gap before every item after the first: above it in a vertical list, to its left
 * otherwise. Method b paints the inset divider drawable into those gaps. Both read the orientation
 * from the layout manager on every call. Method b throws IllegalStateException for any other
 * layout manager, and a does so for every item past the first.
 */
package app.home2;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.f1_2;
import androidx.recyclerview.widget.i1_2;
import androidx.recyclerview.widget.q0_2;

import kotlin.jvm.internal.Intrinsics;

import jp.co.benesse.brabebex.R;

public final class DividerItemDecoration extends q0_2 {
    /**
     * Always assigned by the constructor; its intrinsic size, insets included, is both the gap
     * reserved in a and the thickness drawn in b.
     */
    public final InsetDrawable divider;

    public DividerItemDecoration(Context context) {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.home_divider);
        // The inset is 24dp converted to pixels with the system display density and applied on all
        // four sides. At density 2.0 it is 48px, so a 2px tall drawable gets an intrinsic height
        // of 2 + 48 + 48 = 98px.
        int inset = (int) (Resources.getSystem().getDisplayMetrics().density * 24.0f);
        this.divider = new InsetDrawable(drawable, inset);
    }

    @Override // androidx.recyclerview.widget.q0_2
    public final void a(Rect rect, View view, RecyclerView recyclerView, f1_2 state) {
        Intrinsics.checkNotNullParameter(rect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        InsetDrawable insetDrawable = this.divider;
        if (insetDrawable != null) {
            // -1 stands for an unknown position, and like position 0 it gets no gap.
            int i = -1;
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
            if (viewHolder != null) {
                i = viewHolder.getAdapterPosition();
            }
            // no divider before the first item
            if (i >= 1) {
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    Intrinsics.checkNotNull(linearLayoutManager);
                    // Orientation 1 is vertical, so the gap goes above the item; otherwise the
                    // list is horizontal and the gap goes to its left.
                    if (linearLayoutManager.getOrientation() == 1) {
                        rect.top = insetDrawable.getIntrinsicHeight();
                    } else {
                        rect.left = insetDrawable.getIntrinsicWidth();
                    }
                } else {
                    throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.");
                }
            }
        }
    }

    @Override // androidx.recyclerview.widget.q0_2
    public final void b(Canvas canvas, RecyclerView recyclerView, f1_2 state) {
        int size;
        int left;
        int right;
        int top;
        int bottom;
        Intrinsics.checkNotNullParameter(canvas, "c");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        InsetDrawable insetDrawable = this.divider;
        if (insetDrawable != null) {
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                Intrinsics.checkNotNull(linearLayoutManager);
                int orientation = linearLayoutManager.getOrientation();
                // Only the currently attached children are visited, so dividers are drawn just for
                // the visible part of the list.
                int childCount = recyclerView.getChildCount();
                left = 0;
                // In a vertical list the divider spans the full RecyclerView width, and only top
                // and bottom change per child. In a horizontal list it spans the height inside the
                // vertical padding, and only left and right change.
                if (orientation == 1) {
                    size = insetDrawable.getIntrinsicHeight();
                    right = recyclerView.getWidth();
                    top = 0;
                    bottom = 0;
                } else {
                    size = insetDrawable.getIntrinsicWidth();
                    top = recyclerView.getPaddingTop();
                    bottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();
                    right = 0;
                }
                // draw the divider in the gap before each child except the first
                for (int i8 = 1; i8 < childCount; i8++) {
                    View childAt = recyclerView.getChildAt(i8);
                    // The divider ends at the child's leading edge and reaches size pixels back
                    // into the gap reserved by a: a child with top 300 and size 98 gives bounds
                    // from top 202 to bottom 300.
                    if (orientation == 1) {
                        bottom = childAt.getTop();
                        top = bottom - size;
                    } else {
                        right = childAt.getLeft();
                        left = right - size;
                    }
                    insetDrawable.setBounds(left, top, right, bottom);
                    insetDrawable.draw(canvas);
                }
                return;
            }
            throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.");
        }
    }
}
