/*
 * Acts as an RxJava combining function, a response-body converter, a connectivity checker or a
 * synchronized route set, depending on which object the constructor stored in delegate. Each
 * method casts delegate to the one type it needs, so calling a method that does not match the
 * construction throws ClassCastException. The no-argument constructor supplies an empty
 * LinkedHashSet for removeRoute.
 */
package app.telemetry;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import app.common.Converter;

import app.dialog2.CallbackDispatcher;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import okhttp3.ResponseBody;
import okhttp3.Route;

import runtime.Intrinsics;

import java.util.LinkedHashSet;
import java.util.Optional;
import java.util.Set;

public final class NetworkMonitor implements Function<Object, Object>, Converter {

    // A route set, a connectivity manager, a converter or a combiner, depending on the constructor used
    public final Object delegate;

    public NetworkMonitor() {
        delegate = new LinkedHashSet<>();
    }

    public NetworkMonitor(ConnectivityManager connectivityManager) {
        delegate = connectivityManager;
    }

    public NetworkMonitor(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object apply(Object o) {
        Object[] values = (Object[]) o;
        // Example: a three-element array fails here with "Array of size 2 expected but got 3";
        // exactly two elements go on as the first and second arguments.
        if (values.length != 2) {
            throw new IllegalArgumentException("Array of size 2 expected but got " + values.length);
        }
        BiFunction combiner = (BiFunction) delegate;
        // delegate must be a CallbackDispatcher, since the BiFunction cast alone does not reach
        // combine.
        return ((CallbackDispatcher) combiner).combine(values[0], values[1]);
    }

    @Override
    public final Object convert(Object o) {
        ResponseBody source = (ResponseBody) o;
        // A null result from the wrapped converter becomes Optional.empty() rather than null.
        return Optional.ofNullable(((Converter) delegate).convert(source));
    }

    public boolean isConnected() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) delegate).getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, and that case counts
        // as disconnected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public boolean isWifiConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) delegate;
        // Scans every network, not only the active one, and matches a connected Wi-Fi network.
        for (Network network : connectivityManager.getAllNetworks()) {
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
            if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI
                    && networkInfo.isConnected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Synchronized on this instance, so concurrent removals are serialized; a null route throws
     * before the set is touched.
     */
    public final synchronized void removeRoute(Route route) {
        Intrinsics.checkNotNullParameter(route, "route");
        ((Set) delegate).remove(route);
    }
}
