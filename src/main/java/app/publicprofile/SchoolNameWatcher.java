/*
 * Watches the school name field and, once the user stops typing, schedules a delayed task for the
 * typed text. Each edit clears the selected school ID and hides the message line. Non-blank text
 * with an empty prefecture shows a missing-prefecture message instead of scheduling anything.
 * Otherwise a TaskRunnable is posted with a 600 ms delay, replacing any task still pending.
 */
package app.publicprofile;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import app.binding.RadioFormBinding;
import app.dispatch.TaskRunnable;
import kotlin.text.StringsKt;

import jp.co.benesse.brabebex.R;

import kotlin.jvm.internal.Intrinsics;

public final class SchoolNameWatcher implements TextWatcher {
    public final RadioFormBinding binding;
    public final SchoolNameSettingFragment fragment;
    public final Handler handler;
    /**
     * The last posted task, kept so that the next edit can remove it from the handler before it
     * runs.
     */
    public TaskRunnable pendingRunnable;

    public SchoolNameWatcher(SchoolNameSettingFragment schoolNameSettingFragment, RadioFormBinding radioFormBinding) {
        this.fragment = schoolNameSettingFragment;
        this.binding = radioFormBinding;
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        SchoolNameSettingFragment schoolNameSettingFragment = this.fragment;
        // The flag skips all handling, so text set while it is true leaves the ID and the button
        // untouched.
        if (schoolNameSettingFragment.isTextUpdating) {
            return;
        }
        RadioFormBinding radioFormBinding = this.binding;
        radioFormBinding.tvToastMessage.setVisibility(8);
        // An edited name no longer matches a picked school, so the ID drops to -1 and the button
        // is checked again.
        schoolNameSettingFragment.selectedSchoolId = -1;
        schoolNameSettingFragment.updateConfirmButton();
        // Blank or whitespace-only input stops here. The hint is already hidden, the ID
        // cleared and the confirm button updated.
        if (editable != null && StringsKt.trim(editable).length() > 0) {
            schoolNameSettingFragment.updateConfirmButton();
            if (!(editable.length() > 0)) {
                return;
            }
            CharSequence text = radioFormBinding.tvInquiryFirst.getText();
            Intrinsics.checkNotNullExpressionValue(text, "txtPrefecture.text");
            if (!(text.length() > 0)) {
                TextView textView = radioFormBinding.tvToastMessage;
                textView.setText(schoolNameSettingFragment.getString(R.string.msg_school_missing_prefecture));
                textView.setVisibility(0);
                return;
            }
            // For example, typing "abc" with gaps under 600 ms removes the tasks for "a" and "ab".
            // Only the task for "abc" runs, 600 ms after the last key, on the main thread.
            TaskRunnable previousRunnable = this.pendingRunnable;
            Handler handler = this.handler;
            if (previousRunnable != null) {
                handler.removeCallbacks(previousRunnable);
            }
            TaskRunnable taskRunnable = new TaskRunnable(13, editable, radioFormBinding, schoolNameSettingFragment);
            this.pendingRunnable = taskRunnable;
            handler.postDelayed(taskRunnable, 600L);
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
