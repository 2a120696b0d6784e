package app.ui2;

/**
 * Receives the selected list position when the picker is confirmed.
 */
public interface ItemSelectListener {
	public abstract void onItemSelected(final int p0);
}
