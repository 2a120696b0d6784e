// Stand-in for CardView's RoundRectDrawable under its renamed name: a rounded rectangle in the
// card's background colour. a is the corner radius, e the padding (elevation), f and g the
// use-compat-padding and prevent-corner-overlap flags; c(bounds) recomputes the drawn area.
package d0;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class a_2 extends Drawable {
    public float a;
    public float e;
    public boolean f;
    public boolean g;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final RectF boundsF = new RectF();
    private final Rect boundsI = new Rect();
    private ColorStateList background;

    public a_2(ColorStateList backgroundColor, float radius) {
        this.a = radius;
        setBackground(backgroundColor);
    }

    private void setBackground(ColorStateList color) {
        background = color == null ? ColorStateList.valueOf(0) : color;
        paint.setColor(background.getColorForState(getState(), background.getDefaultColor()));
    }

    /** updateBounds: with f (compat padding) the area is inset by the shadow padding. */
    public void c(Rect bounds) {
        if (bounds == null) {
            bounds = getBounds();
        }
        boundsF.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
        boundsI.set(bounds);
        if (f) {
            float vInset = g ? (float) ((1.0 - b_2.a) * a + e * 1.5f) : e * 1.5f;
            float hInset = g ? (float) ((1.0 - b_2.a) * a + e) : e;
            int h = (int) Math.ceil(hInset);
            int v = (int) Math.ceil(vInset);
            boundsI.inset(h, v);
            boundsF.set(boundsI);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        c(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(boundsF, a, a, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
