package reactive;

import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * RxJava 2's Single under the name the Room DAO implementation returns for its queries (through
 * w7.l_2, the name the DAO interface declares): each subscriber runs the query callable afresh and
 * gets its result, or the error it throws (EmptyResultSetException when no row matched).
 */
public class ResultSource<T> extends w7.l_2<T> {
    private final Callable<? extends T> callable;

    public ResultSource(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        Single.<T>fromCallable(callable).subscribe(observer);
    }
}
