package l2;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

/**
 * Stands in for Glide's Transformation (com.bumptech.glide.load.Transformation) as the request
 * options take it with a downsample strategy: wraps the real bitmap transformation.
 */
public final class j_2 {
    public final Transformation<Bitmap> real;

    public j_2(Transformation<Bitmap> real) {
        this.real = real;
    }
}
