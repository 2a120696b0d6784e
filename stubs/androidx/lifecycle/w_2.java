// Stand-in for androidx.lifecycle.LifecycleRegistry under its renamed name: the real registry,
// with b mirroring its current state (Lifecycle.State as o_2).
package androidx.lifecycle;

import androidx.annotation.NonNull;

public class w_2 extends LifecycleRegistry {
    public volatile o_2 b = o_2.INITIALIZED;

    public w_2(@NonNull LifecycleOwner provider) {
        super(provider);
    }

    @Override
    public void setCurrentState(@NonNull Lifecycle.State state) {
        super.setCurrentState(state);
        b = o_2.of(getCurrentState());
    }

    @Override
    public void handleLifecycleEvent(@NonNull Lifecycle.Event event) {
        super.handleLifecycleEvent(event);
        b = o_2.of(getCurrentState());
    }
}
