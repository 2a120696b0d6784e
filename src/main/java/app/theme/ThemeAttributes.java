/*
 * Exposes five theme attribute resource ids in a single static array, in a fixed order.
 */
package app.theme;

public abstract class ThemeAttributes {
    // Theme attribute resource ids.
    public static final int[] attrIds = {
            2130968945,
            2130969560,
            2130969561,
            2130969576,
            2130969577
    };
}
