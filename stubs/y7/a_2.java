package y7;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Stands in for RxJava 2's CompositeDisposable (io.reactivex.disposables.CompositeDisposable): hands
 * on to a real one.
 */
public final class a_2 implements Disposable {
    private final CompositeDisposable real = new CompositeDisposable();

    /** add(disposable): false (and the disposable disposed) once this is disposed. */
    public boolean add(Disposable disposable) {
        return real.add(disposable);
    }

    /** clear(): disposes the held disposables and keeps accepting new ones. */
    public void clear() {
        real.clear();
    }

    @Override
    public void dispose() {
        real.dispose();
    }

    @Override
    public boolean isDisposed() {
        return real.isDisposed();
    }
}
