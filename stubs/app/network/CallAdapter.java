package app.network;

import com.bumptech.glide.load.Option;

/**
 * Stands in for Glide's Option.CacheKeyUpdater as merged into app.common.AppHelper: it is one
 * (update(keyBytes, value, digest)).
 */
public interface CallAdapter extends Option.CacheKeyUpdater<Object> {
}
