// Stand-in for androidx.lifecycle.Lifecycle.State under its renamed name; a(state) is isAtLeast.
package androidx.lifecycle;

public enum o_2 {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED;

    public boolean a(o_2 state) {
        return compareTo(state) >= 0;
    }

    public static o_2 of(Lifecycle.State state) {
        return valueOf(state.name());
    }
}
