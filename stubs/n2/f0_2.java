package n2;

/** Stands in for Glide's Resource (com.bumptech.glide.load.engine.Resource): it is one. */
public interface f0_2 extends com.bumptech.glide.load.engine.Resource<Object> {
}
