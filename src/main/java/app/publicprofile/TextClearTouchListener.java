/*
 * Handles finger lifts on two text fields, chosen by mode: 0 for the public profile field with its
 * DebouncedTextWatcher, any other value for the school-name field with its form binding. When the
 * field has text that ad.k_2.o0 does not flag and no entry is selected (-1), it hides the hint or
 * toast, empties the field and appends the same text again. It always returns false, so the touch
 * is not consumed and reaches the EditText's own handling.
 */
package app.publicprofile;

import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import app.binding.RadioFormBinding;
import app.common.AppHelper;
import app.dispatch.TaskRunner;
import app.ui2.BaseFragment;

public final class TextClearTouchListener implements View.OnTouchListener {
    public final int mode;
    public final EditText editText;
    public final BaseFragment owner;
    public final Object payload;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int i = this.mode;
        EditText editText = this.editText;
        Object payload = this.payload;
        BaseFragment baseFragment = this.owner;
        switch (i) {
            case 0:
                PublicProfileFragment fragment = (PublicProfileFragment) baseFragment;
                DebouncedTextWatcher textWatcher = (DebouncedTextWatcher) payload;
                q7.b_2.z(editText, "$this_with");
                q7.b_2.z(fragment, "this$0");
                q7.b_2.z(textWatcher, "$textWatcher");

                // Only ACTION_UP does anything; down and move events return false at once.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Editable text = editText.getText();
                    q7.b_2.y(text, "text");
                    if (!ad.k_2.o0(text) && fragment.selectedClubId == -1) {
                        fragment.getBinding().hintText.setVisibility(View.GONE);
                        // The watcher is detached while clearing so the emptying is not seen as an
                        // edit. It is reattached before append so re-adding the text runs
                        // afterTextChanged once with the full content and restarts the one-second
                        // delay.
                        editText.removeTextChangedListener(textWatcher);

                        String content = editText.getText().toString();
                        editText.getText().clear();

                        editText.addTextChangedListener(textWatcher);
                        editText.append(content);

                        // In this mode performClick runs only when the text was re-set.
                        view.performClick();
                    }
                    return false;
                }
                return false;
            default:
                SchoolNameSettingFragment schoolNameSettingFragment = (SchoolNameSettingFragment) baseFragment;
                RadioFormBinding radioFormBinding = (RadioFormBinding) payload;
                q7.b_2.z(editText, "$this_apply");
                q7.b_2.z(schoolNameSettingFragment, "this$0");
                q7.b_2.z(radioFormBinding, "$this_with");

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Posted on every finger lift, whatever the text check below decides, to run
                    // 200 ms later.
                    view.postDelayed(new TaskRunner(29, radioFormBinding, editText), 200L);

                    Editable inputText = editText.getText();
                    q7.b_2.y(inputText, "this.text");
                    if (!ad.k_2.o0(inputText) && schoolNameSettingFragment.selectedSchoolId == -1) {
                        radioFormBinding.tvToastMessage.setVisibility(View.GONE);
                        String inputContent = editText.getText().toString();

                        // isTextUpdating is true only during clear(); the append below runs with
                        // it false.
                        schoolNameSettingFragment.isTextUpdating = true;
                        editText.getText().clear();
                        schoolNameSettingFragment.isTextUpdating = false;

                        editText.append(inputContent);
                    }

                    // Unlike mode 0, performClick runs on every finger lift, whether or not the
                    // text was re-set.
                    view.performClick();
                    return false;
                }
                return false;
        }
    }

    public TextClearTouchListener(EditText editText, BaseFragment owner, Object payload, int mode) {
        this.mode = mode;
        this.editText = editText;
        this.owner = owner;
        this.payload = payload;
    }
}
