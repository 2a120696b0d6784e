package app.ui2;

/**
 * The screen that hosts the settings drawer (the main tabs). Settings screens keep a reference to
 * it to hand it the updated user.
 */
public interface SettingsHost {
}
