package app.lifecycle;

/** Marks an object that lives as long as the app's lifecycle owners use it (AppHelper). */
public interface LifecycleHolder {
}
