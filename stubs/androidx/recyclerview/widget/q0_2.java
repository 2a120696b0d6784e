// Stand-in for androidx.recyclerview.widget.RecyclerView.ItemDecoration under its renamed name:
// a is getItemOffsets and b is onDraw, called by the real decoration entry points.
package androidx.recyclerview.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;

public abstract class q0_2 extends RecyclerView.ItemDecoration {
    public void a(Rect outRect, View view, RecyclerView parent, f1_2 state) {
        outRect.set(0, 0, 0, 0);
    }

    public void b(Canvas canvas, RecyclerView parent, f1_2 state) {
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        a(outRect, view, parent, new f1_2(state));
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        b(c, parent, new f1_2(state));
    }
}
