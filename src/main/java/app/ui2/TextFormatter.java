/*
 * Single-method contract for producing text from three strings and a flag.
 */
package app.ui2;

public interface TextFormatter {
	public abstract String formatText(final String p0, final String p1, final String p2, final boolean p3);
}
