package app.binding;

/**
 * Storage of the event loop's task ring: an array whose length is a power of two, with the index
 * of the first task (head) and of the next free slot (tail). EventLoopBase does the wrapping and
 * doubles the array when tail catches up with head.
 */
public final class ArrayQueue {
  public Object[] elements;

  public int head;

  public int tail;

  /** capacity must be a power of two, as the loop masks indexes with length - 1. */
  public ArrayQueue(int capacity) {
    this.elements = new Object[capacity];
  }
}
