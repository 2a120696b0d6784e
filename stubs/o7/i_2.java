package o7;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/** Stands in for a renamed holder of a queue of pending items (c), read in arrival order. */
public final class i_2 {
    public final BlockingQueue<Object> c = new LinkedBlockingQueue<>();
}
