package app.ui2;

/**
 * The screen that opened the admin notice pop-up (the main tabs); the pop-up keeps it to report
 * back to.
 */
public interface AdminCallback {
}
