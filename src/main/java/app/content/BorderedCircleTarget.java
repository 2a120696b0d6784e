/*
 * Turns a loaded bitmap into a circular image with a coloured ring and shows it in an ImageView. g
 * crops the bitmap to a circle on a new transparent canvas, padded by the border width on every
 * side. It then strokes the ring on the same circle.
 */
package app.content;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;


public final class BorderedCircleTarget extends b3.c_2 {
    public final ImageView imageView;
    public final float borderWidth;
    public final int borderColor;

    @Override
    public final void g(Object object) {
        Bitmap bitmap = (Bitmap) object;
        // Only the width is checked. For example, 200 by 150 becomes 112 by 112, while 100 by 300
        // is kept as it is.
        if (bitmap.getWidth() > 112) {
            bitmap = Bitmap.createScaledBitmap(bitmap, 112, 112, true);
        }
        float f = 2;
        float f2 = this.borderWidth;
        // Padding applies to both sides. With border 4 on a 112 by 112 bitmap, the canvas is 120
        // by 120, the centre is (60, 60) and the radius is 56. The bitmap is drawn at offset 4, so
        // the circle covers it exactly.
        int width = (int) (f * f2);
        float width2 = (bitmap.getWidth() / 2) + f2;
        float height = (bitmap.getHeight() / 2) + f2;
        float min = Math.min(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth() + width, bitmap.getHeight() + width, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        Canvas canvas = new Canvas(createBitmap);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width2, height, min, paint);
        // Keeps only the part of the bitmap inside the filled circle
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, f2, f2, paint);
        paint.setXfermode(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(this.borderColor);
        paint.setStrokeWidth(f2);
        // The stroke is centred on the same radius, so half of it lies over the image edge and
        // half in the padding; for width 4 it runs from 54 to 58.
        canvas.drawCircle(width2, height, min, paint);
        this.imageView.setImageBitmap(createBitmap);
    }

    public BorderedCircleTarget(ImageView imageView, float borderThickness, int borderColor) {
        super();
        this.imageView = imageView;
        this.borderWidth = borderThickness;
        this.borderColor = borderColor;
    }

    /**
     * Does nothing when e is called, so the view keeps its current image.
     */
    @Override
    public final void e(Drawable drawable) {
    }
}
