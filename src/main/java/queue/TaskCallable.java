/*
 * A Callable subtype with no members of its own.
 */
package queue;

import java.util.concurrent.Callable;

public interface TaskCallable extends Callable {
}
