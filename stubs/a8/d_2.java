// Stand-in for RxJava 2's io.reactivex.functions.Function (zip combiner over Object[]) under its
// renamed name.
package a8;

public interface d_2 extends io.reactivex.functions.Function<Object, Object> {
}
