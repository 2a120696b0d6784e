// Stand-in for RxJava 2's LambdaObserver under its renamed name: an Observer built from an onNext
// and an onError lambda, which is also the Disposable of its subscription.
package e8;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;
import kotlin.jvm.functions.Function1;

import java.util.concurrent.atomic.AtomicReference;

/**
 * An RxJava 2 Observer built from onNext and onError lambdas that is also the Disposable of its
 * subscription; completion here only marks it disposed, unlike RxJava's LambdaObserver, which also
 * runs an onComplete action.
 */
public final class f_2 extends AtomicReference<Disposable> implements Observer<Object>, Disposable {
    private final Function1<Object, ?> onNext;
    private final Function1<Throwable, ?> onError;

    public f_2(Function1<Object, ?> onNext, Function1<Throwable, ?> onError) {
        this.onNext = onNext;
        this.onError = onError;
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onNext(Object value) {
        if (!isDisposed()) {
            try {
                onNext.invoke(value);
            } catch (Throwable e) {
                get().dispose();
                onError(e);
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
            onError.invoke(error);
        } else {
            RxJavaPlugins.onError(error);
        }
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
