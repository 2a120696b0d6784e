/*
 * Abstract base that declares subclasses Comparable on the raw type and leaves compareTo to them.
 */
package rxjava.schedulers;

public abstract class ComparableBase implements Comparable{
}
