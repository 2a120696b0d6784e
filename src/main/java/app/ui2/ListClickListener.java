/*
 * Click handler for the list picker. Kind 0 dismisses. Other kinds report the selected index to
 * the dialog's listener and then dismiss.
 */
package app.ui2;

import android.view.View;

import checks.NullChecks;

public final class ListClickListener implements View.OnClickListener {
	public final int kind;
	public final ListPickerDialog owner;

	@Override
	public final void onClick(final View view) {
		switch (kind) {
			case 0: {

				NullChecks.checkParameter(owner, "this$0");
				owner.dismiss();
				return;
			}
			default: {

				NullChecks.checkParameter(owner, "this$0");
				final ItemSelectListener listListener = owner.getListener();
				if (listListener != null) {
					listListener.onItemSelected(owner.getSelectedIndex());
					owner.dismiss();


					return;
				}
				// With no listener set, the click ends in an exception and the dialog is not
				// dismissed.
				NullChecks.throwUninitialized("listListener");
				throw null;
			}
		}
	}

	public ListClickListener(final ListPickerDialog owner, int n) {
		this.kind = n;
		this.owner = owner;
	}
}
