/*
 * Callback that receives the index of a newly selected page.
 */
package app.ui2;

public interface IndexListener {
	public abstract void onPageSelected(final int p0);
}
