/*
 * Collects the room form, checks it and sends a new-room request through a RoomPresenter that is
 * created on first use. onViewCreated sets the toolbar title, checks the all-users radio button
 * and gives all three audience radio buttons one shared click listener. onOptionSelected trims the
 * name, stops if the name or the schedule time fails its check, and turns the checked radio button
 * into an audience type. It then builds a CreateRoomDTO and passes it to the presenter with a
 * MultiLambda callback. The schedule callbacks and showMessage do nothing here.
 */
package app.openroom2;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import androidx.lifecycle.o0_2;

import alarm2.MultiLambda;
import app.binding.CreateRoomBinding;
import app.binding.UserFollowBinding;
import kotlin.text.StringsKt;
import app.observable.AppUtils;
import app.room.RoomPresenter;
import app.room.RoomView;
import app.ui.action.ClickActionListener;
import app.ui.splash.DelayedRunnable;
import app.lazy.LazyValue;
import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.model.CreateRoomDTO;
import jp.co.calsazo.brabebex.model.RoomScheduleDTO;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public final class CreateRoomFragment extends app.ui2.CreateRoomFragment implements RoomView {
    public static final int NONE = 0;

    public final void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    /**
     * Cache of looked-up views, emptied in onDestroyView so no view from a destroyed layout is
     * kept.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap<>();
    /**
     * The presenter is built only when first read, which happens in onOptionSelected, so merely
     * showing the form creates none.
     */
    public final LazyValue presenterLazy = new LazyValue(new o0_2(this, 10));
    /**
     * Audience codes sent as the last CreateRoomDTO argument; 1 (open) matches the literal used as
     * the default in onOptionSelected.
     */
    public final int typeOpen = 1;
    public final int typeClosed = 2;
    public final ClickActionListener typeClickListener = new ClickActionListener(this, 14);
    public final int typeLimited = 3;

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public final void showMessage(String msg) {
    }

    @Override
    public final void onOptionSelected(final View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The tapped view is made unclickable before validation, so it is disabled even when
        // validation then stops the request; a DelayedRunnable is posted on it 500 ms later.
        view.setClickable(false);
        view.postDelayed(new DelayedRunnable(view, 3), 500L);
        // Leading and trailing spaces are removed before checking, so "  Math  " is validated and
        // sent as "Math".
        String roomName = StringsKt.trim(getBinding().edtRoomName.getText()).toString();
        // The schedule check runs only when the name passes, because the || stops at the first
        // failing check.
        if (!validateRoomName(roomName) || !isScheduleTimeInFuture()) {
            return;
        }
        // The limited radio button is never read: only-follow checked gives 2, all-users checked
        // gives 1, and neither checked gives 3.
        int type = 1;
        if (getBinding().rbtOnlyFollow.isChecked()) {
            type = this.typeClosed;
        } else if (!getBinding().rbtAllUsers.isChecked()) {
            type = this.typeLimited;
        }
        // Positional arguments: the trimmed name, the schedule type, the formatted time and the
        // selected weekdays, with the audience type chosen above last.
        CreateRoomDTO createRoomDTO = new CreateRoomDTO(0, Integer.valueOf(2), roomName, Integer.valueOf(getScheduleType()), formatScheduledTime(), getSelectedWeekdays(), null, Integer.valueOf(type));
        ((RoomPresenter) this.presenterLazy.get()).createRoom(createRoomDTO, new MultiLambda(this, 11));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        final CreateRoomBinding binding = getBinding();
        super.onViewCreated(view, savedInstanceState);
        UserFollowBinding toolbar = binding.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        String string = getString(R.string.create_open_room);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.create_open_room)");
        com.bumptech.glide.e_2.C(this, toolbar, string, false, true, 4);
        RadioButton radioButton = binding.rbtAllUsers;
        // With no tap on another button, all-users stays checked and the request is sent with type
        // 1.
        radioButton.setChecked(true);
        ClickActionListener clickActionListener = this.typeClickListener;
        radioButton.setOnClickListener(clickActionListener);
        binding.rbtOnlyFollow.setOnClickListener(clickActionListener);
        binding.rbtLimitedRoom.setOnClickListener(clickActionListener);
    }

    @Override
    public final void onScheduleDeleted(RoomScheduleDTO res) {
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Logged on every resume, so returning to this screen logs it again.
        AppUtils.logScreenView(getLifecycleActivity(), R.string.UA3020);
    }

    @Override
    public final void onScheduleLoaded(RoomScheduleDTO res) {
    }

    @Override
    public final void onScheduleSaved(RoomScheduleDTO res) {
    }
}
