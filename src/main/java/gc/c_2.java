// The renamed presenter base interface of the app's MVP layer: a() gives the
// presenter's disposable container (y7.a_2, RxJava's CompositeDisposable) that its calls join.
package gc;

public interface c_2 {
    y7.a_2 a();
}
