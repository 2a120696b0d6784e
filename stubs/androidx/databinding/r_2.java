// Stand-in for a renamed androidx marker interface that the app's configurable factory
// implements; the factory's own methods belong to its other interfaces.
package androidx.databinding;

public interface r_2 {
}
