package app.bitmap;

import android.graphics.Bitmap;

/** Hands out bitmaps and takes them back; trim is told the memory level the system reports. */
public interface BitmapPool {
    Bitmap createBitmap(int width, int height, Bitmap.Config config);

    Bitmap createMutableBitmap(int width, int height, Bitmap.Config config);

    void recycle(Bitmap bitmap);

    void trim(int level);
}
