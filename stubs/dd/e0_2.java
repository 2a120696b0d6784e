package dd;

/** Stands in for OkHttp's Interceptor: a(chain) answers the chain's request. */
public interface e0_2 {
    r0_2 a(id.f_2 chain);
}
