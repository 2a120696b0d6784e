package dd;

import java.util.List;

/** Stands in for OkHttp's Dns: lookupHost gives the addresses of a host name. */
public interface v_2 {
    List lookupHost(String hostname);
}
