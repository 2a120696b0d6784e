/*
 * Shows a loaded bitmap in an ImageView. It scales the bitmap to a 64 dp square, then passes it
 * with the stored radius to com.bumptech.glide.d_2.z. When e is called, it shows a bundled default
 * drawable instead.
 */
package app.content;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;


import jp.co.benesse.brabebex.R;

public final class CircleImageTarget extends b3.c_2 {
    public final ImageView imageView;
    public final float radius;

    @Override
    public final void g(Object object) {
        Bitmap resized;
        Bitmap bitmap = (Bitmap) object;
        ImageView imageView = this.imageView;
        Context context = imageView.getContext();
        int i = 0;
        if (context != null) {
            // Converts 64 dp to pixels; density 2.0 gives 128. The bitmap is then scaled to 128 by
            // 128 whatever the source aspect ratio.
            i = (int) (64 * context.getResources().getDisplayMetrics().density);
        }
        Bitmap bitmap2 = bitmap;
        resized = Bitmap.createScaledBitmap(bitmap2, i, i, true);
        float f = this.radius;
        if (resized != null) {
            bitmap2 = resized;
        }
        Bitmap rounded = com.bumptech.glide.d_2.z(bitmap2, f);
        imageView.setImageBitmap(rounded);
    }

    public CircleImageTarget(ImageView imageView, float radius) {
        super();
        this.imageView = imageView;
        this.radius = radius;
    }

    @Override
    public final void e(Drawable drawable) {
        this.imageView.setImageResource(R.drawable.img_default_b);
    }
}
