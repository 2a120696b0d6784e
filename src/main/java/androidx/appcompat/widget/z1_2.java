// The app's renamed class into which the build merged the app's TextWatcher lambdas
// (android.text.TextWatcher); kind picks the screen's watcher, target is the screen (or binding)
// it belongs to. Each one updates the screen after the text changes.
package androidx.appcompat.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.account.setup.PublicAccountFragment;
import app.binding.EditProfileBinding;
import app.booking.EditRoomNameFragment;
import app.settings.AccountSettingsFragment;
import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.content.link_other_app.LinkAppFragment;

public final class z1_2 implements TextWatcher {
    private final Object target;
    private final int kind;

    public z1_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s == null ? "" : s.toString();
        boolean filled = !text.trim().isEmpty();
        switch (kind) {
            case 3: {
                // Typing a new nickname switches the account screen into edit mode.
                AccountSettingsFragment fragment = (AccountSettingsFragment) target;
                fragment.setEditing(true);
                fragment.updateEditMode();
                return;
            }
            case 5:
                // The room name can be saved only when it is not blank.
                ((EditRoomNameFragment) target).getBinding().btnSubmit.setEnabled(filled);
                return;
            case 6:
                // The nickname can be confirmed only when it is not blank.
                ((EditProfileBinding) target).cancelButton.setEnabled(filled);
                return;
            case 7:
                ((PublicAccountFragment) target).updateSubmitButton();
                return;
            case 8: {
                // The entered code can be validated once it is not empty. (keyCode stays the code a
                // partner app handed over in the arguments: it decides how the screen is left.)
                LinkAppFragment fragment = (LinkAppFragment) target;
                View validate = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.tvValidateCode);
                if (validate != null) {
                    validate.setEnabled(!text.isEmpty());
                }
                return;
            }
            default: {
                // Report screens (10, 12, 14): the report can be sent once it has content.
                View root = ((Fragment) target).getView();
                View send = root == null ? null : root.findViewById(R.id.btn_send_report);
                if (send != null) {
                    send.setEnabled(filled);
                }
            }
        }
    }
}
