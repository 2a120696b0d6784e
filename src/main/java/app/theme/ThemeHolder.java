package app.theme;

/** Marks an object that can be asked for the app's theme-dependent helpers (AppHelper). */
public interface ThemeHolder {
}
