/*
 * Multicasts each onNext value to the observers subscribed at that moment and gives late
 * subscribers only the terminal event. The subscriber set is an array held in an AtomicReference
 * and replaced copy-on-write with compareAndSet. EMPTY means no observers and TERMINATED means
 * onError or onComplete has run. Each observer is wrapped in a PublishSubjectDisposable, whose
 * boolean marks disposal and whose dispose calls remove. terminalError is written before the swap
 * to TERMINATED, so a subscriber that then sees TERMINATED finds it set.
 */
package rx.subject;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.plugins.RxJavaPlugins;

import reactive.Observer2;

import io.reactivex.disposables.Disposable;

public final class PublishSubject extends SubjectBase {
    // Set once the subject has terminated; no observers are added afterwards
    public static final PublishSubjectDisposable[] TERMINATED = new PublishSubjectDisposable[0];
    // Initial state without any observers
    public static final PublishSubjectDisposable[] EMPTY = new PublishSubjectDisposable[0];

    /**
     * Compared by identity with EMPTY and TERMINATED: both are zero-length arrays but distinct
     * objects, so length alone cannot tell the two states apart.
     */
    public final AtomicReference subscribers = new AtomicReference(EMPTY);
    /**
     * Set only by onError and left null after onComplete, which is how late subscribers choose
     * between the two terminal calls.
     */
    public Throwable terminalError;

    @Override // reactive.Observer2
    public final void onError(Throwable th) {
        if (th == null) {
            throw new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        }
        AtomicReference atomicReference = this.subscribers;
        Object obj = atomicReference.get();
        PublishSubjectDisposable[] publishSubjectDisposableArr = TERMINATED;
        // A second terminal error is not delivered to anyone; it goes to
        // RxJavaPlugins.onError.reportError instead.
        if (obj == publishSubjectDisposableArr) {
            RxJavaPlugins.onError(th);
            return;
        }
        this.terminalError = th;
        // getAndSet hands the old array to this call alone, so each observer is terminated at most
        // once even when onError and onComplete race; disposed observers have the error passed to
        // RxJavaPlugins instead.
        for (PublishSubjectDisposable publishSubjectDisposable : (PublishSubjectDisposable[]) atomicReference.getAndSet(publishSubjectDisposableArr)) {
            if (publishSubjectDisposable.get()) {
                RxJavaPlugins.onError(th);
            } else {
                publishSubjectDisposable.observer.onError(th);
            }
        }
    }

    @Override // reactive.ApiCall
    public final void subscribeActual(Observer2 observer2) {
        // Becomes true only when the new observer was added to the array before termination.
        boolean z = false;
        PublishSubjectDisposable publishSubjectDisposable = new PublishSubjectDisposable(observer2, this);
        // onSubscribe runs before the add, so the observer may dispose during it; the check after
        // the loop handles that case.
        observer2.onSubscribe(publishSubjectDisposable);
        while (true) {
            AtomicReference atomicReference = this.subscribers;
            PublishSubjectDisposable[] publishSubjectDisposableArr = (PublishSubjectDisposable[]) atomicReference.get();
            if (publishSubjectDisposableArr == TERMINATED) {
                break;
            }
            int length = publishSubjectDisposableArr.length;
            // Copy-on-write: a new array one slot longer with the new observer last, so 2
            // observers become a 3-slot array.
            PublishSubjectDisposable[] publishSubjectDisposableArr2 = new PublishSubjectDisposable[length + 1];
            System.arraycopy(publishSubjectDisposableArr, 0, publishSubjectDisposableArr2, 0, length);
            publishSubjectDisposableArr2[length] = publishSubjectDisposable;
            // Retries the compareAndSet only while the reference still holds the array that was
            // copied; if another thread changed it, the outer loop re-reads and copies again.
            while (true) {
                if (atomicReference.compareAndSet(publishSubjectDisposableArr, publishSubjectDisposableArr2)) {
                    z = true;
                    break;
                } else if (atomicReference.get() != publishSubjectDisposableArr) {
                    break;
                }
            }
            if (z) {
                z = true;
                break;
            }
        }
        if (z) {
            // Disposed during onSubscribe or while being added: its remove may have run before the
            // add, so it is removed again here.
            if (publishSubjectDisposable.get()) {
                remove(publishSubjectDisposable);
                return;
            }
            return;
        }
        // Late subscriber: it receives only the terminal event, the stored error if there is one,
        // otherwise completion.
        Throwable th = this.terminalError;
        if (th != null) {
            observer2.onError(th);
        } else {
            observer2.onComplete();
        }
    }

    @Override // reactive.Observer2
    public final void onComplete() {
        AtomicReference atomicReference = this.subscribers;
        Object obj = atomicReference.get();
        PublishSubjectDisposable[] publishSubjectDisposableArr = TERMINATED;
        // A repeated onComplete is ignored silently, unlike a repeated onError, which is reported.
        if (obj == publishSubjectDisposableArr) {
            return;
        }
        for (PublishSubjectDisposable publishSubjectDisposable : (PublishSubjectDisposable[]) atomicReference.getAndSet(publishSubjectDisposableArr)) {
            if (!publishSubjectDisposable.get()) {
                publishSubjectDisposable.observer.onComplete();
            }
        }
    }

    @Override // reactive.Observer2
    public final void onNext(Object obj) {
        if (obj == null) {
            throw new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
        }
        // Iterates one snapshot, so observers added during delivery miss this value and disposed
        // ones are skipped by their flag.
        for (PublishSubjectDisposable publishSubjectDisposable : (PublishSubjectDisposable[]) this.subscribers.get()) {
            if (!publishSubjectDisposable.get()) {
                publishSubjectDisposable.observer.onNext(obj);
            }
        }
    }

    @Override // reactive.Observer2
    public final void onSubscribe(Disposable disposable) {
        // After termination the incoming upstream disposable is disposed at once; otherwise
        // nothing is kept.
        if (this.subscribers.get() == TERMINATED) {
            disposable.dispose();
        }
    }

    public final void remove(PublishSubjectDisposable publishSubjectDisposable) {
        PublishSubjectDisposable[] publishSubjectDisposableArr;
        boolean z;
        PublishSubjectDisposable[] publishSubjectDisposableArr2;
        do {
            AtomicReference atomicReference = this.subscribers;
            PublishSubjectDisposable[] publishSubjectDisposableArr3 = (PublishSubjectDisposable[]) atomicReference.get();
            // Nothing to remove once terminated or already empty.
            if (publishSubjectDisposableArr3 == TERMINATED || publishSubjectDisposableArr3 == (publishSubjectDisposableArr = EMPTY)) {
                return;
            }
            int length = publishSubjectDisposableArr3.length;
            int i = -1;
            int i2 = 0;
            while (true) {
                if (i2 >= length) {
                    break;
                } else if (publishSubjectDisposableArr3[i2] == publishSubjectDisposable) {
                    i = i2;
                    break;
                } else {
                    i2++;
                }
            }
            // Not found, for example because an earlier call already removed it.
            if (i < 0) {
                return;
            }
            // Removing the last observer stores the shared EMPTY instance, keeping identity checks
            // valid. Otherwise, removing index 1 of 3 copies 1 element before and 1 after into a
            // 2-slot array.
            if (length == 1) {
                publishSubjectDisposableArr2 = publishSubjectDisposableArr;
            } else {
                publishSubjectDisposableArr2 = new PublishSubjectDisposable[length - 1];
                System.arraycopy(publishSubjectDisposableArr3, 0, publishSubjectDisposableArr2, 0, i);
                System.arraycopy(publishSubjectDisposableArr3, i + 1, publishSubjectDisposableArr2, i, (length - i) - 1);
            }
            // Same retry rule as in subscribeActual: if the reference moved on, the do-while
            // recomputes from the new array.
            while (true) {
                if (atomicReference.compareAndSet(publishSubjectDisposableArr3, publishSubjectDisposableArr2)) {
                    z = true;
                    break;
                } else if (atomicReference.get() != publishSubjectDisposableArr3) {
                    z = false;
                    break;
                }
            }
        } while (!z);
    }
}
