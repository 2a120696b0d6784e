// Stand-in for RxJava 2's io.reactivex.functions.Consumer (as an error consumer) under its renamed name.
package a8;

public interface b_2 extends io.reactivex.functions.Consumer<Object> {
}
