// Stand-in for androidx.camera.core.ExperimentalGetImage (CameraX runs only on a device here): the
// opt-in marker of ImageProxy.getImage().
package androidx.camera.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ExperimentalGetImage {
}
