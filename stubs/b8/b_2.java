// Stand-in for RxJava 2's DisposableHelper under its renamed name; a(d) disposes the given
// disposable (a LambdaObserver, e8.f_2).
package b8;

import io.reactivex.disposables.Disposable;

public final class b_2 {
    private b_2() {
    }

    public static void a(Disposable disposable) {
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
