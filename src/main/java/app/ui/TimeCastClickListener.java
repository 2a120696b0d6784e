/*
 * Handles clicks in UpdateCastTimeFragment, selected by type. Type 0 opens a time picker preset
 * from the existing cast time. Any other value sends the fragment's bookTime field to the REST
 * service as an update of that time cast. Checked exceptions from building the JSON body are
 * rethrown unchanged via sneakyThrow.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import app.context.ApiUtils;
import app.observable.AppUtils;
import app.picker.PickerCallback;
import app.casttime.CastTimeCallback;
import app.casttime.CastTimePresenter;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/** UpdateCastTimeFragment のクリック処理。type で処理を切り替える */
public final class TimeCastClickListener implements View.OnClickListener {
    public final int type;
    public final UpdateCastTimeFragment fragment;

    @Override
    public void onClick(View v) {
        try {
            UpdateCastTimeFragment this_ = fragment;
            switch (type) {
                case 0: {
                    // 時間選択ダイアログを表示する
                    long jsonTime = 0;
                    long m = 0;
                    long bookTime = this_.getCastTime().getBookTime();

                    if (bookTime > 0) {
                        // bookTime is in seconds, and jsonTime here holds whole hours; e.g. 7500
                        // seconds gives 2 hours and (7500 - 7200) / 60 = 5 minutes, while 0 or a
                        // negative value leaves both at 0.
                        jsonTime = TimeUnit.SECONDS.toHours(bookTime);
                        m = TimeUnit.SECONDS.toMinutes(bookTime - (jsonTime * 60 * 60));
                    }
                    TimePickerDialogFragment timePicker = new TimePickerDialogFragment();
                    Bundle pickerArgs = new Bundle();
                    pickerArgs.putInt("hour_arg", (int) jsonTime);
                    pickerArgs.putInt("minus_arg", (int) m);
                    timePicker.setArguments(pickerArgs);

                    // The picker result goes to a PickerCallback bound to this fragment with mode
                    // 1, rather than the mode 0 the add screen uses.
                    timePicker.listener = new PickerCallback(this_, 1);

                    timePicker.show(this_.getChildFragmentManager(), timePicker.getTag());
                    return;
                }
                default: {
                    // 時間を更新する
                    int time_cast_id = this_.getCastTime().getTimeCastId();
                    // The update sends the fragment's bookTime field, not the getCastTime() value
                    // used to preset the picker.
                    long jsonTime = this_.bookTime;

                    UpdateCastTimeAction dataList = new UpdateCastTimeAction(this_, 2);
                    CastTimePresenter castTimePresenter = this_.castTimePresenter;

                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("time", jsonTime);
                    // Only the time field goes in the body; the time-cast id is passed to
                    // updateTimecast separately.
                    String body = jsonObj.toString();

                    // Call
                    ApiUtils.subscribe(castTimePresenter,
                            AppUtils.getRestService().updateTimecast(time_cast_id,
                                    x.a_2.o(body, u5.z_2.F("application/json; charset=utf-8"))),
                            new CastTimeCallback(castTimePresenter, dataList, 2));
                    return;
                }
            }
        } catch (Throwable t) {
            // Any Throwable, including JSONException, reaches the click dispatcher unwrapped.
            throw sneakyThrow(t);
        }
    }

    public TimeCastClickListener(UpdateCastTimeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    /** チェック例外をそのまま投げ直す */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
