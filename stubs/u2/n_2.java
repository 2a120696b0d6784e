package u2;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/** Stands in for Glide's DownsampleStrategy: wraps the real strategy the request options take. */
public final class n_2 {
    public final DownsampleStrategy real;

    public n_2(DownsampleStrategy real) {
        this.real = real;
    }
}
