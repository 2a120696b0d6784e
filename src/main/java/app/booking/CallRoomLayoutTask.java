/*
 * Runs deferred work for the call-room fragment, with the job picked by a fixed kind. Kind 0 sizes
 * a four-cell grid from the root layout and writes the sizes and layout params back into the
 * fragment's fields. It then places the stream and camera-mute views, fills the fragment's lists,
 * and asks it to update the stream layout. Any other kind opens a main-tabs screen and finishes
 * the content activities. Kind 0 reads the root's current size, so if it runs before layout has
 * been measured, every cell gets zero size.
 */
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


import kotlin.jvm.internal.Intrinsics;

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
			// leftWidth takes the root height and rightWidth the root width, and a null root gives
			// 0 for both. For example, a 1080 by 1920 root gives leftWidth 1920, rightWidth 1080,
			// centerWidth 960 and bottomWidth 540.
			this$0.leftWidth = this$0.rootLayout != null ? this$0.rootLayout.getHeight() : 0;
			this$0.rightWidth = this$0.rootLayout != null ? this$0.rootLayout.getWidth() : 0;
			this$0.centerWidth = this$0.leftWidth / 2;
			this$0.bottomWidth = this$0.rightWidth / 2;
			// Params 4 and 5 are half the width at full height, aligned to the parent's start
			// (rule 20) and end (rule 21). Params 6 spans the whole root.
			this$0.layoutParams4 = new RelativeLayout.LayoutParams(this$0.bottomWidth, this$0.leftWidth);
			this$0.layoutParams4.addRule(20);
			this$0.layoutParams5 = new RelativeLayout.LayoutParams(this$0.bottomWidth, this$0.leftWidth);
			this$0.layoutParams5.addRule(21);
			this$0.layoutParams6 = new RelativeLayout.LayoutParams(this$0.rightWidth, this$0.leftWidth);
			// Each quadrant is half the width and half the height, placed by the RelativeLayout
			// rules top (10), left (9), right (11) and bottom (12). That gives the cells top-left,
			// top-right, bottom-left and bottom-right.
			this$0.layoutParams1 = new RelativeLayout.LayoutParams(this$0.bottomWidth, this$0.centerWidth);
			this$0.layoutParams1.addRule(10);

			RelativeLayout.LayoutParams halfParams = this$0.layoutParams1;
			if(halfParams != null){
                halfParams.addRule(9);
            }

			View cameraView1 = this$0.streamView1;
			if(cameraView1 != null){
                cameraView1.setLayoutParams(this$0.layoutParams1);
            }

			// streamViews is appended to without being cleared, so running kind 0 twice lists each
			// view twice. A null stream view is still appended.
			ArrayList distantCameras = this$0.streamViews;
			distantCameras.add(this$0.streamView1);
			this$0.layoutParams2 = new RelativeLayout.LayoutParams(this$0.bottomWidth, this$0.centerWidth);
			this$0.layoutParams2.addRule(10);

			RelativeLayout.LayoutParams halfParams2 = this$0.layoutParams2;
			if(halfParams2 != null){
                halfParams2.addRule(11);
            }

			View cameraView2 = this$0.streamView2;
			if(cameraView2 != null){
                cameraView2.setLayoutParams(this$0.layoutParams2);
            }

			distantCameras.add(this$0.streamView2);
			this$0.layoutParams3 = new RelativeLayout.LayoutParams(this$0.bottomWidth, this$0.centerWidth);
			this$0.layoutParams3.addRule(12);

			RelativeLayout.LayoutParams layoutParams = this$0.layoutParams3;
			if(layoutParams != null){
                layoutParams.addRule(9);
            }

			View cameraView3 = this$0.streamView3;
			if(cameraView3 != null){
                cameraView3.setLayoutParams(this$0.layoutParams3);
            }

			distantCameras.add(this$0.streamView3);
			this$0.layoutParams7 = new RelativeLayout.LayoutParams(this$0.bottomWidth, this$0.centerWidth);
			this$0.layoutParams7.addRule(12);

			RelativeLayout.LayoutParams rightParams = this$0.layoutParams7;
			if(rightParams != null){
                rightParams.addRule(11);
            }

			View cameraView4 = this$0.streamView4;
			if(cameraView4 != null){
                cameraView4.setLayoutParams(this$0.layoutParams7);
            }

			// Each mute overlay shares the same params object as its stream quadrant, so it covers
			// that stream view. The fourth overlay instead takes params 6, the full root.
			View muteContainer1 = this$0.camMuteLayout1;
			if(muteContainer1 != null){
                muteContainer1.setLayoutParams(this$0.layoutParams1);
            }

			View muteContainer2 = this$0.camMuteLayout2;
			if(muteContainer2 != null){
                muteContainer2.setLayoutParams(this$0.layoutParams2);
            }

			View muteContainer3 = this$0.camMuteLayout3;
			if(muteContainer3 != null){
                muteContainer3.setLayoutParams(this$0.layoutParams3);
            }

			View muteContainer4 = this$0.camMuteLayout4;
			if(muteContainer4 != null){
                muteContainer4.setLayoutParams(this$0.layoutParams6);
            }

			// The placeholder view shares the bottom-left cell's params.
			View view = this$0.streamNullView;
			if(view != null) {
				view.setLayoutParams(this$0.layoutParams3);
            }

			// Unlike streamViews, this list is cleared first, so after this step it holds just the
			// four icon and container pairs built below.
			this$0.cameraMuteViews.clear();
			ArrayList cameraMuteList = this$0.cameraMuteViews;

			ViewCameraMute[] elements2 = new ViewCameraMute[4];
			elements2[0] = new ViewCameraMute(this$0.camMute1, this$0.camMuteLayout1);
			elements2[1] = new ViewCameraMute(this$0.camMute2, this$0.camMuteLayout2);
			elements2[2] = new ViewCameraMute(this$0.camMute3, this$0.camMuteLayout3);
			elements2[3] = new ViewCameraMute(this$0.camMute4, this$0.camMuteLayout4);

			cameraMuteList.addAll((Collection)ListUtils.asList(elements2));
			// Called last, once every size, params field and list above has been written.
			this$0.updateStreamLayout();
			return;
		default:
			// Starts the main-tabs screen, drops the back-press handler, and then finishes all
			// content activities.
			this$0 = this.fragment;
			Intrinsics.checkNotNullParameter(this$0, "this$0");
			ContentActivity.start(this$0.getContentActivity(), new MainTabsFragment());
			if(this$0.backPressHandler != null){
				this$0.backPressHandler = null;
			}
			this$0.getContentActivity();
			ContentActivity.finishAll();
		}
		return;		
	}

}
