// Stand-in for a renamed CameraX view consumer lambda: kind 1 receives the result of providing a
// surface to a preview request and completes the waiting completer with it.
package androidx.camera.view;

import androidx.core.util.Consumer;

import app.completer.Completer;

public final class n_2 implements Consumer<Object> {
    private final Completer completer;
    private final int kind;

    public n_2(Completer completer, int kind) {
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        if (completer != null) {
            completer.set(result);
        }
    }
}
