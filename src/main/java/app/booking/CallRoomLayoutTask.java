package app.booking;

import android.view.View;
import android.widget.RelativeLayout;

import com.evtetec.contentframe.ContentActivity;

import java.util.ArrayList;
import java.util.Collection;

import app.dialog2.MainTabsFragment;

import eventloop.ListUtils;

import jp.co.calsazo.brabebex.content.castroom.view.CallRoomFragment;
import jp.co.calsazo.brabebex.model.view.ViewCameraMute;


import util.Intrinsics;

/**
 * Runnable bound to a CallRoomFragment; kind 0 lays out the four camera slots, other kinds open
 * the main tabs and close all content screens.
 */
public final class CallRoomLayoutTask
implements Runnable {
	public final int kind;
	public final CallRoomFragment fragment;

	public CallRoomLayoutTask(CallRoomFragment fragment, int _kind)
	{
		this.kind = _kind;
		this.fragment = fragment;
	}

	public void run()
	{
		switch(this.kind){
		case 0:
			// lays out the camera and mute views from the measured content size
			CallRoomFragment this$0 = this.fragment;
			Intrinsics.checkNotNullParameter(this$0, "this$0");
			// A null contentView gives 0 for both sizes, so every params object below is
			// zero-sized instead of failing.
			this$0.viewHeight = this$0.contentView != null ? this$0.contentView.getHeight() : 0;
			this$0.viewWidth = this$0.contentView != null ? this$0.contentView.getWidth() : 0;
			// Integer division drops the remainder: a height of 1081 gives 540, so two halves are
			// 1 pixel short.
			this$0.halfHeight = this$0.viewHeight / 2;
			this$0.halfWidth = this$0.viewWidth / 2;
			this$0.topLeftParams = new RelativeLayout.LayoutParams(this$0.halfWidth, this$0.viewHeight);
			// RelativeLayout rules: 20 aligns to parent start, 21 to parent end, 10 to top, 9 to
			// left, 11 to right, 12 to bottom.
			this$0.topLeftParams.addRule(20);
			this$0.topRightParams = new RelativeLayout.LayoutParams(this$0.halfWidth, this$0.viewHeight);
			this$0.topRightParams.addRule(21);
			this$0.fullWidthParams = new RelativeLayout.LayoutParams(this$0.viewWidth, this$0.viewHeight);
			this$0.topHalfParams = new RelativeLayout.LayoutParams(this$0.halfWidth, this$0.halfHeight);
			this$0.topHalfParams.addRule(10);

			RelativeLayout.LayoutParams halfParams = this$0.topHalfParams;
			if(halfParams != null){
                halfParams.addRule(9);
            }

			View cameraView1 = this$0.cameraView1;
			if(cameraView1 != null){
                cameraView1.setLayoutParams(this$0.topHalfParams);
            }

			ArrayList distantCameras = this$0.distantCameras;
			// Appended, not replaced: each run adds cameraView1 to 3 again, null entries included;
			// cameraView4 is not added.
			distantCameras.add(this$0.cameraView1);
			this$0.topRightHalfParams = new RelativeLayout.LayoutParams(this$0.halfWidth, this$0.halfHeight);
			this$0.topRightHalfParams.addRule(10);

			RelativeLayout.LayoutParams halfParams2 = this$0.topRightHalfParams;
			if(halfParams2 != null){
                halfParams2.addRule(11);
            }

			View cameraView2 = this$0.cameraView2;
			if(cameraView2 != null){
                cameraView2.setLayoutParams(this$0.topRightHalfParams);
            }

			distantCameras.add(this$0.cameraView2);
			this$0.bottomLeftParams = new RelativeLayout.LayoutParams(this$0.halfWidth, this$0.halfHeight);
			this$0.bottomLeftParams.addRule(12);

			RelativeLayout.LayoutParams layoutParams = this$0.bottomLeftParams;
			if(layoutParams != null){
                layoutParams.addRule(9);
            }

			View cameraView3 = this$0.cameraView3;
			if(cameraView3 != null){
                cameraView3.setLayoutParams(this$0.bottomLeftParams);
            }

			distantCameras.add(this$0.cameraView3);
			this$0.bottomRightParams = new RelativeLayout.LayoutParams(this$0.halfWidth, this$0.halfHeight);
			this$0.bottomRightParams.addRule(12);

			RelativeLayout.LayoutParams rightParams = this$0.bottomRightParams;
			if(rightParams != null){
                rightParams.addRule(11);
            }

			View cameraView4 = this$0.cameraView4;
			if(cameraView4 != null){
                cameraView4.setLayoutParams(this$0.bottomRightParams);
            }

			View muteContainer1 = this$0.muteContainer1;
			if(muteContainer1 != null){
                muteContainer1.setLayoutParams(this$0.topHalfParams);
            }

			View muteContainer2 = this$0.muteContainer2;
			if(muteContainer2 != null){
                muteContainer2.setLayoutParams(this$0.topRightHalfParams);
            }

			View muteContainer3 = this$0.muteContainer3;
			if(muteContainer3 != null){
                muteContainer3.setLayoutParams(this$0.bottomLeftParams);
            }

			View muteContainer4 = this$0.muteContainer4;
			if(muteContainer4 != null){
                muteContainer4.setLayoutParams(this$0.fullWidthParams);
            }

			View view = this$0.overlayView;
			if(view != null) {
				view.setLayoutParams(this$0.bottomLeftParams);
            }

			// Cleared first so every run leaves exactly four entries.
			this$0.cameraMuteList.clear();
			ArrayList cameraMuteList = this$0.cameraMuteList;

			ViewCameraMute[] elements2 = new ViewCameraMute[4];
			// Entry i pairs icon i with container i, matching camera slot i.
			elements2[0] = new ViewCameraMute(this$0.muteIcon1, this$0.muteContainer1);
			elements2[1] = new ViewCameraMute(this$0.muteIcon2, this$0.muteContainer2);
			elements2[2] = new ViewCameraMute(this$0.muteIcon3, this$0.muteContainer3);
			elements2[3] = new ViewCameraMute(this$0.muteIcon4, this$0.muteContainer4);

			cameraMuteList.addAll((Collection)ListUtils.asList(elements2));
			// Runs after all params and both lists are set, so it sees this pass's values.
			this$0.updateLayout();
			return;
		default:
			this$0 = this.fragment;
			Intrinsics.checkNotNullParameter(this$0, "this$0");
			// The main tabs screen is started before all content activities are finished.
			ContentActivity.start(this$0.getContentActivity(), new MainTabsFragment());
			// A pending room is dropped when leaving.
			if(this$0.pendingRoom != null){
				this$0.pendingRoom = null;
			}
			this$0.getContentActivity();
			ContentActivity.finishAll();
		}
		return;		
	}

}
