// Stand-in for Play Core's asset-pack service implementation under its renamed name; e is its
// logger.
package com.google.android.play.core.assetpacks;

public final class r1_2 {
    public static final nd.e_2 e = new nd.e_2("AssetPackServiceImpl");

    private r1_2() {
    }
}
