package y7;

/** Stands in for RxJava 2's Disposable (io.reactivex.disposables.Disposable): it is one. */
public interface b_2 extends io.reactivex.disposables.Disposable {
}
