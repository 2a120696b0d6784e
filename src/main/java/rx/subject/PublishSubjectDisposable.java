/*
 * Links one observer to its PublishSubject. The inherited boolean is the disposed flag, and
 * dispose sets it with compareAndSet so remove runs at most once for each wrapper.
 */
package rx.subject;

import java.util.concurrent.atomic.AtomicBoolean;

import reactive.Observer2;

import io.reactivex.disposables.Disposable;

public final class PublishSubjectDisposable extends AtomicBoolean implements Disposable {
    public final Observer2 observer;
    public final PublishSubject subject;

    public PublishSubjectDisposable(Observer2 observer, PublishSubject subject) {
        this.observer = observer;
        this.subject = subject;
    }

    @Override // disposables.Disposable
    public final void dispose() {
        if (compareAndSet(false, true)) {
            this.subject.remove(this);
        }
    }

    @Override
    public final boolean isDisposed() {
        return get();
    }
}
