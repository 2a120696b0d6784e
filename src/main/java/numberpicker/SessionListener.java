package numberpicker;

/**
 * Told the new value each time a number picker's value changes.
 */
public interface SessionListener {
    void onValueChange(int newVal);
}
