/*
 * Routes clicks on the call-room screen to the fragment, with the handler picked by the kind fixed
 * at construction. Both fields are set once, but the fragment's break flag and state are read on
 * each click. This lets one listener follow state changes without being rebuilt. Each branch runs
 * Kotlin null checks on the fragment and the view before calling into it, so a null throws before
 * any handler runs.
 */
package app.booking;

import android.view.View;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.content.castroom.view.CallRoomFragment;

import app.observable.AppUtils;


import kotlin.jvm.internal.Intrinsics;

/**
 * Kinds 0-5 call onButtonClick, 6-8 call onTabClick, and any other kind handles the
 * cast-state button.
 */
final public class CallRoomClickListener implements View.OnClickListener {
	final public CallRoomFragment fragment;
	/**
	 * Never changes after construction, so an instance always routes to the same handler.
	 */
	final public int kind;

	public CallRoomClickListener(CallRoomFragment fragment, int _kind) 
	{ 
		this.kind = _kind;
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View view) 
	{
		switch(this.kind){
		case 0 :{
			CallRoomFragment _this_ = this.fragment;
			// A null fragment or a null clicked view throws here, before onButtonClick is reached.
			Intrinsics.checkNotNullParameter(_this_, "this$0");
			Intrinsics.checkNotNullExpressionValue(view, "it");
			_this_.onButtonClick((View)view);
			return;
		}
		case 1 :{
			CallRoomFragment _this = this.fragment;
			Intrinsics.checkNotNullParameter(_this, "this$0");
			Intrinsics.checkNotNullExpressionValue(view, "it");
			_this.onButtonClick((View)view);
			return;
		}
		case 2 :{
			CallRoomFragment _this = this.fragment;
			Intrinsics.checkNotNullParameter(_this, "this$0");
			Intrinsics.checkNotNullExpressionValue(view, "it");
			_this.onButtonClick((View)view);
			return;			
			}
		case 3 :{
			CallRoomFragment _this = this.fragment;
			Intrinsics.checkNotNullParameter(_this, "this$0");
			Intrinsics.checkNotNullExpressionValue(view, "it");
			_this.onButtonClick((View)view);
			return;
			}
		case 4 :{
			CallRoomFragment _this = this.fragment;
			Intrinsics.checkNotNullParameter(_this, "this$0");
			Intrinsics.checkNotNullExpressionValue(view, "it");
			_this.onButtonClick((View)view);
			return;
		}
		case 5 :{
			CallRoomFragment _this = this.fragment;
			Intrinsics.checkNotNullParameter(_this, "this$0");
			Intrinsics.checkNotNullExpressionValue(view, "it");
			_this.onButtonClick((View)view);
			return;
		}
		case 6 :{
			CallRoomFragment _this = this.fragment;
			Intrinsics.checkNotNullParameter(_this, "this$0");
			// The view is checked under the name v instead of it, with the same effect: a null
			// view throws before onTabClick runs.
			Intrinsics.checkNotNullParameter(view, "v");
			_this.onTabClick((View)view);
			return;
		}
		case 7 :{
			CallRoomFragment _this = this.fragment;
			Intrinsics.checkNotNullParameter(_this, "this$0");
			Intrinsics.checkNotNullParameter(view, "v");
			_this.onTabClick((View)view);
			return;
		}
		case 8 :{
			CallRoomFragment _this = this.fragment;
			Intrinsics.checkNotNullParameter(_this, "this$0");
			Intrinsics.checkNotNullParameter(view, "v");
			_this.onTabClick((View)view);
			return;
		}				
		default :{
			CallRoomFragment fragment = this.fragment;
			Intrinsics.checkNotNullParameter(fragment, "this$0");

			int _castState;
			int titleStringRes;
			int labelStringRes;
			// Both values are taken at click time, so the branch below reflects the fragment's
			// current state and break status.
			boolean isOnBreak = fragment.onBreak;
			int castState = fragment.getState();
			// State 1 logs the standby title and circle label, then shows the waiting clock.
			if(castState == 1){ // standby
				titleStringRes = R.string.CUA1615_キャストルーム_待機中;
				labelStringRes = R.string.LUA1615_キャストルーム_待機中_サークル;
                AppUtils.logClickEvent(titleStringRes, labelStringRes);
				fragment.showWaitingClock();
			}else if(castState == 2){ // casting
				// In state 2 the break flag only chooses which title and label pair is logged;
				// showObleLia runs in both cases.
				if(isOnBreak){
					titleStringRes = 
					R.string.CUA1655_キャストルーム_休憩中;
					_castState = R.string.LUA1655_キャストルーム_休憩中_サークル;
				}else{
					titleStringRes =
					R.string.CUA1620_キャストルーム_キャスト中;
					_castState = R.string.LUA1620_キャストルーム_キャスト中_サークル;
				}
				AppUtils.logClickEvent(titleStringRes, _castState);
				fragment.showObleLia();
			}
			// Any state other than 1 or 2 logs nothing and shows nothing.
			return;
		}
		} // end switch
	}
}
