package app.openroom2;

import app.content.ResultListener;
import app.viewbinding.BindingProvider;

/**
 * Only stores the launcher and type given to the constructor.
 */
public final class ResultCallback implements ResultListener {
    public final int type;
    public final BindingProvider launcher;

    public ResultCallback(final BindingProvider launcher, int type) {
        this.type = type;
        this.launcher = launcher;
    }
}
