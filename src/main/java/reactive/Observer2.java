package reactive;

import io.reactivex.Observer;

/**
 * RxJava 2's Observer under the name the subjects and serialized observers of this package use:
 * it is one, so anything that takes an io.reactivex.Observer takes these as they are.
 */
public interface Observer2 extends Observer<Object> {
}
