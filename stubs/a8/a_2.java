// Stand-in for RxJava 2's io.reactivex.functions.Action under its renamed name.
package a8;

public interface a_2 extends io.reactivex.functions.Action {
}
