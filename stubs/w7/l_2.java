package w7;

/**
 * Stands in for RxJava 2's Single (io.reactivex.Single), the type Room's DAO returns for queries:
 * it is one; subclasses run the query when subscribed.
 */
public abstract class l_2<T> extends io.reactivex.Single<T> {
}
