/*
 * Dialog for reporting an open room, built as a RoomView. onCreate reads the room id from the
 * arguments, onSetupViews creates the RoomPresenter, and initViews attaches the cancel and send
 * listeners and a text watcher to the report field. Views are found through a cache keyed by id,
 * which is emptied when the view is destroyed. On dismiss, the host activity's system UI flags are
 * set again.
 */
package app.openroom2;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.z1_2;

import app.room.RoomPresenter;
import app.room.RoomView;
import app.ui2.BaseDialogFragment;
import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.model.RoomScheduleDTO;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public final class ReportOpenRoomDialog extends BaseDialogFragment implements RoomView {
    public static final int NONE = 0;

    @Override
    public final void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    /**
     * Set in onSetupViews; ReportDialogClickListener throws if it is still null when send is
     * tapped.
     */
    public RoomPresenter presenter;
    public int roomId;

    /**
     * Returns a cached view, or finds it under the root view and caches it; null is returned but
     * never cached, so a call made before the view exists can succeed later.
     */
    public final View _$_findCachedViewById(int i) {
        LinkedHashMap viewCache = this.viewCache;
        View view = (View) viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(i);
                if (view != null) {
                    viewCache.put(Integer.valueOf(i), view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Window window;
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        Activity activity = getLifecycleActivity();
        View decorView = null;
        if (activity != null && (window = activity.getWindow()) != null) {
            decorView = window.getDecorView();
        }
        // Restore the immersive fullscreen system UI flags.
        if (decorView != null)
            decorView.setSystemUiVisibility(5894);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        BaseBundle arguments;
        super.onCreate(savedInstanceState);
        arguments = getArguments();
        // With no arguments roomId stays 0, and the send button then does nothing.
        if (arguments == null) return;
        // getInt returns 0 when the key is missing.
        this.roomId = arguments.getInt("ROOM_ID");
    }

    public ReportOpenRoomDialog() {
        super(R.layout.dialog__report_open_room_member, 0, true, false, false, 26);
        // The cache field is final, so it is given its value here in the constructor.
        this.viewCache = new LinkedHashMap();
    }

    @Override
    public final void initViews() {
        ((TextView) _$_findCachedViewById(R.id.btn_cancel)).setOnClickListener(new ReportDialogClickListener(this, 0));
        ((TextView) _$_findCachedViewById(R.id.btn_send_report)).setOnClickListener(new ReportDialogClickListener(this, 1));
        ((EditText) _$_findCachedViewById(R.id.edt_report_content)).addTextChangedListener(new z1_2(this, 10));
    }

    @Override
    public final void showMessage(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
    }

    @Override
    public final void onSetupViews() {
        this.presenter = new RoomPresenter(this);
    }

    @Override
    public final void onScheduleDeleted(RoomScheduleDTO res) {
    }

    @Override
    public final void onScheduleLoaded(RoomScheduleDTO res) {
    }

    @Override
    public final void onScheduleSaved(RoomScheduleDTO res) {
    }
    public final LinkedHashMap viewCache;
}
