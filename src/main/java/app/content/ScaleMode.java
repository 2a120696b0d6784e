/*
 * Three scale modes, original size, full screen and zoom, with ordinals 0 to 2.
 */
package app.content;

public enum ScaleMode {
    ORIGINAL,
    FULL_SCREEN,
    ZOOM
}
