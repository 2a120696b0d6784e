package reactive;

/**
 * RxJava 2's Completable under the name the Room DAO implementation returns for its writes: it is
 * one (through w7.a_2, the name the DAO interface declares), so subscribers and operators are
 * Completable's own.
 */
public abstract class CompletionSource extends w7.a_2 {
}
