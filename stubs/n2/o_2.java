package n2;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/** Stands in for Glide's DiskCacheStrategy: wraps the real strategy the request options take. */
public final class o_2 {
    public final DiskCacheStrategy real;

    public o_2(DiskCacheStrategy real) {
        this.real = real;
    }
}
