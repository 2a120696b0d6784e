package l2;

/** Stands in for Glide's Options (com.bumptech.glide.load.Options): wraps the real options. */
public final class k_2 {
    public final com.bumptech.glide.load.Options real;

    public k_2(com.bumptech.glide.load.Options real) {
        this.real = real;
    }
}
