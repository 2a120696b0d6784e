package app.openroom2;

import app.content.ResultListener;

/**
 * Holds the launcher object and the type code exactly as given to the constructor.
 */
public final class ResultCallback implements ResultListener {
    public final int type;
    public final Object launcher;

    public ResultCallback(final Object launcher, int type) {
        this.type = type;
        this.launcher = launcher;
    }
}
