// Stand-in for a renamed Play Core asset-pack component the app's factory provides: the record of
// asset packs known to the app, by name, with their status codes.
package com.google.android.play.core.assetpacks;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class z_2 {
    private final Map<String, Integer> statusByPack = new ConcurrentHashMap<>();

    public void put(String packName, int status) {
        statusByPack.put(packName, status);
    }

    public Integer status(String packName) {
        return statusByPack.get(packName);
    }
}
