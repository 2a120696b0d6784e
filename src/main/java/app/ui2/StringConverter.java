/*
 * Single-method contract for turning two strings and a flag into a converted string.
 */
package app.ui2;

public interface StringConverter {
	public abstract String convertText(final String p0, final String p1, final boolean p2);
}
