package v1;

import android.content.SharedPreferences;

import java.util.Set;

/**
 * Stands in for EncryptedSharedPreferences' Editor: each change is encrypted at once into the
 * delegate's editor, which commit/apply write out.
 */
public final class a_2 implements SharedPreferences.Editor {
    private final d_2 prefs;
    private final SharedPreferences.Editor editor;

    a_2(d_2 prefs, SharedPreferences.Editor editor) {
        this.prefs = prefs;
        this.editor = editor;
    }

    private SharedPreferences.Editor put(String key, Object value) {
        String encryptedKey = prefs.encryptKey(key);
        editor.putString(encryptedKey, prefs.encryptValue(encryptedKey, value));
        return this;
    }

    @Override
    public SharedPreferences.Editor putString(String key, String value) {
        return value == null ? remove(key) : put(key, value);
    }

    @Override
    public SharedPreferences.Editor putStringSet(String key, Set<String> values) {
        return values == null ? remove(key) : put(key, values);
    }

    @Override
    public SharedPreferences.Editor putInt(String key, int value) {
        return put(key, value);
    }

    @Override
    public SharedPreferences.Editor putLong(String key, long value) {
        return put(key, value);
    }

    @Override
    public SharedPreferences.Editor putFloat(String key, float value) {
        return put(key, value);
    }

    @Override
    public SharedPreferences.Editor putBoolean(String key, boolean value) {
        return put(key, value);
    }

    @Override
    public SharedPreferences.Editor remove(String key) {
        editor.remove(prefs.encryptKey(key));
        return this;
    }

    @Override
    public SharedPreferences.Editor clear() {
        editor.clear();
        return this;
    }

    @Override
    public boolean commit() {
        return editor.commit();
    }

    @Override
    public void apply() {
        editor.apply();
    }
}
