package dd;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for OkHttp's OkHttpClient.Builder: c the application interceptors, d the network
 * interceptors, k the cache, s/t/u/v the call, connect, read and write timeouts in milliseconds
 * (OkHttp's defaults: no call timeout, 10 s for the others). k0_2 builds the real client from it.
 */
public final class j0_2 {
    public final List c = new ArrayList();
    public final List d = new ArrayList();
    public i_2 k;
    public int s = 0;
    public int t = 10_000;
    public int u = 10_000;
    public int v = 10_000;
}
