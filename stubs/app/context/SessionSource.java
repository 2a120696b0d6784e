package app.context;

import app.network.NetworkSession;

/**
 * Stands in for Glide's supplier of the connectivity listener (package-private in the library):
 * getSource returns what a network session tells when the network comes back.
 */
public interface SessionSource {
    NetworkSession.Refresher getSource();
}
