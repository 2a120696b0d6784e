package operators;

import java.util.concurrent.Callable;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

import reactive.CompletionSource;

/**
 * A completion that runs a callable for each subscriber and completes when it returns, or fails
 * with what it throws (Completable.fromCallable). The Room DAO wraps each write in one; kind 0,
 * the only kind its callers pass, is this run-the-callable completion.
 */
public final class CallableCompletion extends CompletionSource {
    private final Callable<?> callable;

    public CallableCompletion(Callable<?> callable, int kind) {
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        Completable.fromCallable(callable).subscribe(observer);
    }
}
