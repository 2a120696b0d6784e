/*
 * Handles the buttons of AddCastTimeFragment, selected by type. Type 0 opens a time picker preset
 * from the current selection, and type 1 opens the subject picker. Any other value posts a new
 * time-cast entry built from the fragment's selections to the REST service. Checked exceptions
 * from building the JSON body are rethrown unchanged through sneakyThrow.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import app.callback.AddCastTimeCallback;
import app.context.ApiUtils;
import app.observable.AppUtils;
import app.picker.PickerCallback;
import app.casttime.CastTimeCallback;
import app.casttime.CastTimePresenter;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/** AddCastTimeFragment のクリック処理。type で処理を切り替える */
public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final AddCastTimeFragment fragment;

    @Override
    public void onClick(View view) {
        try {
            AddCastTimeFragment this_ = fragment;
            switch (type) {
                case 0: {
                    long hour = 0,minute = 0;

                    //時間選択
                    if (this_.selectedTimeCastId > 0) {
                        // selectedTimeCastId is treated as seconds and split into whole hours and
                        // leftover minutes; e.g. 5400 gives hour 1 and minute (5400 - 3600) / 60 =
                        // 30, while 0 or a negative value leaves both at 0.
                        hour = TimeUnit.SECONDS.toHours(this_.selectedTimeCastId);
                        minute = TimeUnit.SECONDS.toMinutes(this_.selectedTimeCastId - (hour * 60 * 60));
                    }

                    TimePickerDialogFragment dialog = new TimePickerDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("hour_arg", (int) hour);
                    bundle.putInt("minus_arg", (int) minute);
                    dialog.setArguments(bundle);

                    // The picker's result is handled by a PickerCallback bound to this fragment
                    // with mode 0.
                    dialog.listener = new PickerCallback(this_, 0);

                    dialog.show(this_.getChildFragmentManager(), dialog.getTag());
                    return;
                }
                case 1: {
                    //科目選択
                    this_.pushFragmentForResult(AppUtils.createSizedTable(1, 1), this_,
                            "SUBJECT_PICKER_REQUEST", new app.ui2.ResultCallback(this_, 2));
                    return;
                }
                default: {
                    //登録
                    String date = this_.getSelectedDate();
                    long time = this_.selectedTimeCastId;
                    int categoryId = this_.selectedSubjectId;
                    int curriculumId = this_.getSelectedBookId();
                    AddCastTimeCallback callback = new AddCastTimeCallback(this_, 5);
                    CastTimePresenter presenter = this_.castTimePresenter;

                    // The body carries the selected date, the time value in seconds, the subject
                    // id and the book id as date, time, category_id and curriculum_id.
                    JSONObject json = new JSONObject();
                    json.put("date", date);
                    json.put("time", time);
                    json.put("category_id", categoryId);
                    json.put("curriculum_id", curriculumId);
                    String body = json.toString();

                    // The createTimecast request is subscribed through the presenter with a
                    // CastTimeCallback that wraps the AddCastTimeCallback built above.
                    ApiUtils.subscribe(presenter,
                            AppUtils.getRestService().createTimecast(
                                    x.a_2.o(body, u5.z_2.F("application/json; charset=utf-8"))),
                            new CastTimeCallback(presenter, callback, 0));
                    return;
                }
            }
        } catch (Throwable t) {
            // sneakyThrow never returns normally; the throw keyword only ends the method, and the
            // original Throwable, checked or not, reaches the caller unwrapped.
            throw sneakyThrow(t);
        }
    }

    public ActionClickListener(AddCastTimeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    /** チェック例外をそのまま投げ直す */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable is thrown as-is without wrapping.
        throw (T) thrown;
    }
}
