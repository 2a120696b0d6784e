package le;

import android.graphics.Rect;
import android.view.View;

/**
 * Stands in for CardView's delegate (androidx.cardview.widget.CardViewDelegate as CardView holds
 * it): b is the card's background drawable, c the card itself, u(...) sets the shadow padding.
 */
public final class f_2 {
    public Object b;
    public Object c;
    public final Rect shadowPadding = new Rect();

    public f_2(Object background, Object cardView) {
        this.b = background;
        this.c = cardView;
    }

    /** setShadowPadding(left, top, right, bottom): kept for the card's next layout. */
    public void u(int left, int top, int right, int bottom) {
        shadowPadding.set(left, top, right, bottom);
        ((View) c).requestLayout();
    }
}
