package app.ui2;

/**
 * Receives the selected list position when the picker is confirmed.
 */
public interface ItemSelectListener {
	public abstract void onItemSelected(final int p0);

	/**
	 * Called on every wheel step; listeners that only act on the confirmed choice leave it as is.
	 */
	public default void onSelectListItem(final String item, final int position, final Object itemObject) {
	}

	/**
	 * Called when the picker is cancelled; listeners that only act on the confirmed choice leave
	 * it as is.
	 */
	public default void onDismissListView() {
	}

	/**
	 * The confirmed choice, handed on as its position.
	 */
	public default void onCompleteListener(final String item, final int position, final Object itemObject) {
		onItemSelected(position);
	}
}
