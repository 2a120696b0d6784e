package app.bitmap;

import android.graphics.Bitmap;

/**
 * Stands in for a library-internal bitmap provider merged into app.common.AppHelper: it hands
 * out bitmaps of a size and format, takes them back, and can be trimmed or cleared.
 */
public interface BitmapPool {
    Bitmap createBitmap(int width, int height, Bitmap.Config config);

    Bitmap createMutableBitmap(int width, int height, Bitmap.Config config);

    void recycle(Bitmap bitmap);

    void trim(int level);

    void clear();
}
