/*
 * Callback that receives two integers when a time is set.
 */
package app.ui2;

public interface TimeSetListener {
	public abstract void onTimeSet(int i, int i2);
}
