package app.context;

/**
 * Stands in for the type of Glide's connectivity monitor as a memoized supplier hands it out (the
 * library keeps it package-private); app.network.NetworkSession is one.
 */
public interface SessionState {
}
