// Stand-in for CameraX's ProcessCameraProvider under its renamed name (the camera is a device;
// plain stand-in): a(owner, selector, useCases...) binds the use cases to the owner's lifecycle,
// unbinding them when the owner is destroyed; b() unbinds everything.
package androidx.camera.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class d_2 {
    private final List<Object> bound = new ArrayList<>();
    public Object selector;

    public synchronized void b() {
        bound.clear();
        selector = null;
    }

    public synchronized d_2 a(LifecycleOwner owner, Object cameraSelector, Object... useCases) {
        selector = cameraSelector;
        bound.addAll(Arrays.asList(useCases));
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner source) {
                synchronized (d_2.this) {
                    bound.removeAll(Arrays.asList(useCases));
                }
            }
        });
        return this;
    }

    public synchronized boolean isBound(Object useCase) {
        return bound.contains(useCase);
    }
}
