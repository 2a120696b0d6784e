package queue;

import y7.b_2;

/**
 * Combines the SimpleQueue operations and the b_2 contract in one type.
 */
public interface CountingQueue extends SimpleQueue, b_2 {
    int countOf(int count);
}
