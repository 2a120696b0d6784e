// Stand-in for androidx.camera.lifecycle.ProcessCameraProvider (CameraX runs only on a device
// here): binds use cases to the stand-in file camera, which runs while the lifecycle owner is
// started and is released when it is destroyed.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FileCamera;
import androidx.camera.core.UseCase;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private final List<Binding> bindings = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    /** Binds the use cases to a camera that follows the owner's lifecycle (main thread). */
    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        // Unlike CameraX, which throws when bindToLifecycle, unbind or unbindAll run off the main
        // thread, this stub never checks the calling thread.
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Trying to create use case group with destroyed lifecycle.");
        }
        for (Binding binding : bindings) {
            for (UseCase useCase : useCases) {
                if (binding.camera.getUseCases().contains(useCase) && binding.owner != lifecycleOwner) {
                    throw new IllegalStateException("Use case " + useCase + " already bound to a different lifecycle.");
                }
            }
        }
        // Each call makes a new camera, even for an owner that is already bound, whereas CameraX
        // adds the use cases to that owner's existing camera.
        Binding binding = new Binding(lifecycleOwner, new FileCamera(cameraSelector, Arrays.asList(useCases)));
        bindings.add(binding);
        lifecycle.addObserver(binding);
        return binding.camera;
    }

    public boolean isBound(UseCase useCase) {
        for (Binding binding : bindings) {
            if (binding.camera.getUseCases().contains(useCase)) {
                return true;
            }
        }
        return false;
    }

    public void unbind(UseCase... useCases) {
        for (Binding binding : new ArrayList<>(bindings)) {
            for (UseCase useCase : useCases) {
                binding.camera.remove(useCase);
            }
            if (binding.camera.getUseCases().isEmpty()) {
                binding.release();
            }
        }
    }

    public void unbindAll() {
        for (Binding binding : new ArrayList<>(bindings)) {
            binding.release();
        }
    }

    private final class Binding implements DefaultLifecycleObserver {
        final LifecycleOwner owner;
        final FileCamera camera;

        Binding(LifecycleOwner owner, FileCamera camera) {
            this.owner = owner;
            this.camera = camera;
        }

        @Override
        public void onStart(LifecycleOwner owner) {
            camera.start();
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            camera.stop();
        }

        @Override
        public void onDestroy(LifecycleOwner owner) {
            release();
        }

        void release() {
            camera.stop();
            owner.getLifecycle().removeObserver(this);
            bindings.remove(this);
        }
    }
}
