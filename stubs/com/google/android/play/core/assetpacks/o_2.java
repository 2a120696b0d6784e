// Stand-in for a renamed Play Core asset-pack interface: maps a status/error code to the code the
// caller reports.
package com.google.android.play.core.assetpacks;

public interface o_2 {
    int zza(int code);
}
