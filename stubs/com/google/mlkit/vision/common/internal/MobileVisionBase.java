// Stand-in for com.google.mlkit.vision.common.internal.MobileVisionBase (ML Kit's vision-common is
// not served here): X is the base detector's shared log, which the app's warm-up task touches.
package com.google.mlkit.vision.common.internal;

import com.google.android.gms.common.internal.GmsLogger;

public class MobileVisionBase {
    public static final GmsLogger X = new GmsLogger("MobileVisionBase", "");
}
