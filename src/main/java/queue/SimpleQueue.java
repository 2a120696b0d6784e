/*
 * Minimal queue contract: offer adds, poll takes, and clear and isEmpty manage contents.
 */
package queue;

public interface SimpleQueue {

  boolean offer(Object object);

  void clear();

  boolean isEmpty();

  Object poll();
}
