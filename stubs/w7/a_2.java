package w7;

/**
 * Stands in for RxJava 2's Completable (io.reactivex.Completable), the type Room's DAO returns for
 * writes: it is one; subclasses run the work when subscribed.
 */
public abstract class a_2 extends io.reactivex.Completable {
}
