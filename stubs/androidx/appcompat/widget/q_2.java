// Stand-in for a renamed class merging androidx's InputContentInfoCompat (b holds the platform
// content info wrapper) with CameraX PreviewView's surface-provider lambda (b holds the preview
// view implementation; k(request) hands it the surface request).
package androidx.appcompat.widget;

import androidx.camera.core.SurfaceRequest;

public final class q_2 {
    public final Object b;

    public q_2(Object b) {
        this.b = b;
    }

    public void k(SurfaceRequest request) {
        if (b instanceof androidx.camera.view.r_2) {
            ((androidx.camera.view.r_2) b).g = request;
        } else if (b instanceof androidx.camera.view.p_2) {
            androidx.camera.view.p_2 implementation = (androidx.camera.view.p_2) b;
            implementation.e.a();
            implementation.e.b = request;
            implementation.e.b();
        }
    }
}
