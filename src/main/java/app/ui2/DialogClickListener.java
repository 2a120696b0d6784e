/*
 * Click handler for the options dialog. Kinds 0 and 1 store a choice under "MAKE_CHOICE", hand the
 * bundle with the dialog to a helper under that same key, and dismiss. Any other kind only
 * dismisses.
 */
package app.ui2;

import android.os.Bundle;
import android.view.View;

import checks.NullChecks;

public final class DialogClickListener implements View.OnClickListener {
	public final int kind;
	public final OptionsDialogFragment owner;

	@Override
	public final void onClick(final View view) {
		switch (kind) {
			case 0: {
				NullChecks.checkParameter(owner, "this$0");
				final Bundle bundle = new Bundle();
				bundle.putInt("MAKE_CHOICE", 1);
				com.bumptech.glide.e_2.P(bundle, owner, "MAKE_CHOICE");
				owner.dismiss();
				return;
			}
			case 1: {
				NullChecks.checkParameter(owner, "this$0");
				final Bundle bundle = new Bundle();
				// The stored choice is always kind + 1: 1 for kind 0 and 2 for kind 1.
				bundle.putInt("MAKE_CHOICE", 2);
				com.bumptech.glide.e_2.P(bundle, owner, "MAKE_CHOICE");
				owner.dismiss();
				return;
			}
			default: {
				NullChecks.checkParameter(owner, "this$0");
				owner.dismiss();
			}
		}
	}

	public DialogClickListener(final OptionsDialogFragment owner, int n) {
		this.kind = n;
		this.owner = owner;
	}
}
