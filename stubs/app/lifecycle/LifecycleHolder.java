package app.lifecycle;

/**
 * Stands in for a library-internal marker interface that the build merged into
 * app.common.AppHelper; it declares no members.
 */
public interface LifecycleHolder {
}
