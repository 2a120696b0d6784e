package app.content;

public abstract class SharedHolder {
    /**
     * A single UserPrefs, created when this class is first loaded and shared by every caller.
     */
    public static final UserPrefs shared = new UserPrefs();
}
