package app.context;

import java.util.logging.Logger;

/** The app's java.util.logging logger, for code that logs through the platform logger. */
public final class AppLogger {
    public static final Logger logger = Logger.getLogger("app");

    private AppLogger() {
    }
}
