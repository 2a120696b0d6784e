/*
 * Click listener for the share screen after a room is opened. Type 0 shares the dynamic link and
 * room name, and type 1 copies them to the clipboard; both log a select-content event with fixed
 * labels. Type 2 finishes the activity with RESULT_OK and extras for the room id, the tab to
 * select and the room type. Any other type finishes with RESULT_OK and no data.
 */
package app.openroom2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.common.AppHelper;
import app.context.ApiUtils;
import app.observable.AppUtils;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;

public final class ShareOptionsClickListener implements View.OnClickListener {
    public final int type;
    public final ShareOpenRoomFragment owner;

    public ShareOptionsClickListener(ShareOpenRoomFragment share, int type) {
        this.type = type;
        this.owner = share;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                ShareOpenRoomFragment this$0 = this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Context context = this$0.getContext();
                String dynamicLink = this$0.getDynamicLink();
                ApiUtils.shareToSns(this$0, context, dynamicLink, this$0.getRoomName());
                AppUtils.logSelectContent("シェア方法選択", "SNSで共有");
                return;
            case 1:
                ShareOpenRoomFragment this$02 = this.owner;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Context context2 = this$02.getContext();
                String dynamicLink2 = this$02.getDynamicLink();
                ApiUtils.copyToClipboard(this$02, context2, dynamicLink2, this$02.getRoomName());
                AppUtils.logSelectContent("シェア方法選択", "招待文をコピー");
                return;
            case 2:
                ShareOpenRoomFragment this$03 = this.owner;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Activity hostActivity = this$03.getContentActivity();
                // The extras are set on the intent before setResult, so the caller receives them
                // when the activity finishes.
                Intent intent = new Intent();
                intent.putExtra("BUNDLE_ROOM_ID", this$03.getRoomId());
                intent.putExtra("BUNDLE_SELECT_TAB", "TAB_OPEN_ROOM");
                intent.putExtra("BUNDLE_ROOM_TYPE", this$03.getRoomType());
                hostActivity.setResult(Activity.RESULT_OK, intent);
                this$03.getContentActivity().finish();
                return;
            default:
                ShareOpenRoomFragment this$04 = this.owner;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                // No intent here, so the caller gets RESULT_OK with no room id or tab.
                this$04.getContentActivity().setResult(Activity.RESULT_OK);
                this$04.getContentActivity().finish();
                return;
        }
    }
}
