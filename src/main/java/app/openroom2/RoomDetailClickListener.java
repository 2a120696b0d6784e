package app.openroom2;

import android.view.View;

import app.api.ApiClient;
import app.common.AppHelper;
import app.context.ApiUtils;
import app.observable.AppUtils;
import kotlin.reflect.KProperty;
import app.room.RoomPresenter;
import app.room.RoomPresenterObserver;
import jp.co.calsazo.brabebex.model.RoomDTO;
import kotlin.jvm.internal.Intrinsics;

/**
 * Types 0 and 1 make the same call on the parent manager. Type 2 removes the room schedule, 3
 * opens the one-time picker and any other type opens the repeat picker.
 */
public final class RoomDetailClickListener implements View.OnClickListener {
    public final int type;
    public final SettingTimeCastFragment owner;

    public RoomDetailClickListener(SettingTimeCastFragment set, int type) {
        this.type = type;
        this.owner = set;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SettingTimeCastFragment this$0 = this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.getParentFragmentManager().popBackStack();
                return;
            case 1:
                SettingTimeCastFragment this$02 = this.owner;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.getParentFragmentManager().popBackStack();
                return;
            case 2:
                SettingTimeCastFragment this$03 = this.owner;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                // The room id is sent to deleteRoomSchedule as a decimal string, for example 42
                // becomes "42".
                int roomId = this$03.getRoomDetails().getId();
                RoomPresenter presenter = this$03.scheduleListener;
                presenter.getClass();
                // The response is handled by a KIND_REMOVED RoomPresenterObserver bound to the same
                // presenter.
                ApiUtils.subscribe(presenter, AppUtils.getRestService().deleteRoomSchedule(String.valueOf(roomId)), new RoomPresenterObserver(presenter, RoomPresenterObserver.KIND_REMOVED));
                return;
            case 3:
                SettingTimeCastFragment this$04 = this.owner;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                RoomDTO roomDetails = this$04.getRoomDetails();
                // Throws if getRoomDetails returns null, before any fragment is created.
                Intrinsics.checkNotNullParameter(roomDetails, "roomDetails");
                // The room is stored in the picker's argument before the push, so the pushed
                // fragment already holds it.
                CustomPickerOneTimeFragment fragment = CustomPickerOneTimeFragment.Companion.newInstance(roomDetails);
                this$04.pushFragment(fragment, true);
                return;
            default:
                SettingTimeCastFragment this$05 = this.owner;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                RoomDTO roomDetails2 = this$05.getRoomDetails();
                Intrinsics.checkNotNullParameter(roomDetails2, "roomDetails");
                RepeatTimeFragment fragment2 = new RepeatTimeFragment();
                // Same hand-off as the one-time picker, through RepeatTimeFragment's room argument.
                fragment2.setRoomDTO(roomDetails2);
                this$05.pushFragment(fragment2, true);
                return;
        }
    }
}
