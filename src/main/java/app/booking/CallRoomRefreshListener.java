package app.booking;

import app.common.AppHelper;

import util.Intrinsics;

import session.SessionListener;

import com.shawnlin.numberpicker.NumberPicker;

/**
 * Both kinds do the same thing: status is ignored, and the time is re-read from the pickers on
 * every change.
 */
public final class CallRoomRefreshListener
implements SessionListener, NumberPicker.OnValueChangeListener {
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

	@Override
	public void onStatusChanged(int status)
	{
		AppHelper companion;
		RepeatTimeFragment this$0;
		switch(this.kind){
		case 0:
			companion = RepeatTimeFragment.Companion;
			this$0 = this.owner;
			Intrinsics.checkNotNullParameter(this$0, "this$0");
			this$0.updateTimeFromPickers();
			return;
		default:
			companion = RepeatTimeFragment.Companion;
			this$0 = this.owner;
			Intrinsics.checkNotNullParameter(this$0, "this$0");
			this$0.updateTimeFromPickers();
		}
		return;
	}
}
