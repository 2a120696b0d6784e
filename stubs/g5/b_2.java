// Stand-in for Guava's ListenableFuture under its renamed name (the camera provider future): a
// Future that runs listeners on the given executor once it completes.
package g5;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface b_2<V> extends Future<V> {
    void addListener(Runnable listener, Executor executor);
}
