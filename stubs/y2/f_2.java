package y2;

/** Stands in for Glide's request Lifecycle (com.bumptech.glide.manager.Lifecycle): it is one. */
public interface f_2 extends com.bumptech.glide.manager.Lifecycle {
}
