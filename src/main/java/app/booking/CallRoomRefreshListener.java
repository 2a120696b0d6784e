/*
 * Forwards number-picker value changes to the repeat-time fragment, which recomputes its time from
 * the pickers. Both kinds act the same, so the kind only tells instances apart.
 */
package app.booking;

import kotlin.jvm.internal.Intrinsics;

import com.shawnlin.numberpicker.NumberPicker;

public final class CallRoomRefreshListener
implements NumberPicker.OnValueChangeListener {
	public final int kind;
	public final RepeatTimeFragment owner;

	public CallRoomRefreshListener(RepeatTimeFragment owner, int _kind)
	{
		this.kind = _kind;
		this.owner = owner;
	}
	/** A picker value change re-reads the time the same way. */
	@Override
	public void onValueChange(NumberPicker picker, int oldVal, int newVal)
	{
		onStatusChanged(newVal);
	}

	/**
	 * The status value is ignored; every call, of any kind, asks the owner to re-read its pickers.
	 */
	public void onStatusChanged(int status)
	{
		RepeatTimeFragment this$0;
		switch(this.kind){
		case 0:
			this$0 = this.owner;
			Intrinsics.checkNotNullParameter(this$0, "this$0");
			this$0.updateTimeFromPickers();
			return;
		default:
			this$0 = this.owner;
			Intrinsics.checkNotNullParameter(this$0, "this$0");
			this$0.updateTimeFromPickers();
		}
		return;
	}
}
