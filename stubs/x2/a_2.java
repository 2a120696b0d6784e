package x2;

import l2.k_2;
import n2.f0_2;

/**
 * Stands in for Glide's ResourceTranscoder: o(resource, options) turns a decoded resource into the
 * resource the request asked for.
 */
public interface a_2 {
    f0_2 o(f0_2 resource, k_2 options);
}
