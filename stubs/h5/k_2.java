// Stand-in for Tink's Registry under its renamed name: e(manager, newKeyAllowed) registers a key
// manager, f(wrapper) a primitive wrapper; both stay registered for the process and can be looked
// up by their class.
package h5;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class k_2 {
    private static final Map<Class<?>, Object> KEY_MANAGERS = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Boolean> NEW_KEY_ALLOWED = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Object> WRAPPERS = new ConcurrentHashMap<>();

    private k_2() {
    }

    public static synchronized void e(Object keyManager, boolean newKeyAllowed) {
        Object existing = KEY_MANAGERS.get(keyManager.getClass());
        if (existing != null && Boolean.FALSE.equals(NEW_KEY_ALLOWED.get(keyManager.getClass())) && newKeyAllowed) {
            throw new IllegalStateException("New keys are already disallowed for key manager " + keyManager.getClass().getName());
        }
        KEY_MANAGERS.put(keyManager.getClass(), keyManager);
        NEW_KEY_ALLOWED.put(keyManager.getClass(), newKeyAllowed);
    }

    public static synchronized void f(Object wrapper) {
        WRAPPERS.put(wrapper.getClass(), wrapper);
    }

    public static Object keyManager(Class<?> type) {
        return KEY_MANAGERS.get(type);
    }

    public static Object wrapper(Class<?> type) {
        return WRAPPERS.get(type);
    }
}
