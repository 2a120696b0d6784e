package u2;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

/**
 * Stands in for Glide's BitmapTransformation as the request options take it (transform(t), a
 * required transformation): wraps the real bitmap transformation.
 */
public final class e_2 {
    public final Transformation<Bitmap> real;

    public e_2(Transformation<Bitmap> real) {
        this.real = real;
    }
}
