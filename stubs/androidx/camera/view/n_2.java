// Stand-in for a renamed CameraX result-listener lambda: told that a provided surface was used
// (kind 1), it logs that the surface may be released and runs the owner's pending task, if any.
package androidx.camera.view;

import android.util.Log;

import androidx.core.util.Consumer;

public final class n_2 implements Consumer<Object> {
    private final Object target;
    private final int kind;

    public n_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        if (kind == 1) {
            Log.d("SurfaceViewImpl", "Safe to release surface.");
        }
        if (target instanceof p_2) {
            p_2 owner = (p_2) target;
            c_2 pending = owner.f;
            owner.f = null;
            if (pending != null) {
                pending.a();
            }
        }
    }
}
