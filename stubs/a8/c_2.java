// Stand-in for RxJava 2's io.reactivex.functions.Consumer under its renamed name.
package a8;

public interface c_2 extends io.reactivex.functions.Consumer<Object> {
}
