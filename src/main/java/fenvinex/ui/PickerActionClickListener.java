/*
 * Handles two buttons of the add-personal screen by kind. Kind 0 opens the subject picker seeded
 * with the currently selected category id and sends its result to ResultCallback index 16; any
 * other kind starts getting a photo. The photo path checks the image-read permission first and
 * launches the take-photo launcher when the permission is held. When no rationale is needed, it
 * hands the permission name to the pick-photo launcher; otherwise it shows a confirm dialog with a
 * settings button.
 */
package fenvinex.ui;

import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import androidx.core.content.ContextCompat;
import app.common.AppHelper;
import app.dialog2.FragmentActionHandler;
import app.observable.AppUtils;
import app.subject.SubjectPickerFragment;
import app.ui2.ResultCallback;

import jp.co.benesse.brabebex.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class PickerActionClickListener implements View.OnClickListener {

    public final AddPersonalFenvinexFragment owner;
    public final int kind;

    public PickerActionClickListener(AddPersonalFenvinexFragment addPersonalFenvinexFragment, int i) {
        this.kind = i;
        this.owner = addPersonalFenvinexFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        final AddPersonalFenvinexFragment addPersonalFenvinexFragment = this.owner;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(addPersonalFenvinexFragment, "this$0");
                SubjectPickerFragment.Companion.getClass();
                addPersonalFenvinexFragment.pushFragmentForResult(AppUtils.createSizedTable(1, addPersonalFenvinexFragment.selectedCategoryId), addPersonalFenvinexFragment, "SUBJECT_PICKER_REQUEST", new ResultCallback(addPersonalFenvinexFragment, 16));
                return;
            default:
                Intrinsics.checkNotNullParameter(addPersonalFenvinexFragment, "this$0");
                // Android 13 (API 33) replaced broad storage reads with READ_MEDIA_IMAGES, so the
                // permission name depends on the running SDK.
                String str = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE";
                // 0 is PackageManager.PERMISSION_GRANTED.
                if (ContextCompat.checkSelfPermission(addPersonalFenvinexFragment.requireContext(), str) == 0) {
                    ActivityResultLauncher takePhotoLauncher = addPersonalFenvinexFragment.getTakePhotoLauncher();
                    Intrinsics.checkNotNullParameter(takePhotoLauncher, "<this>");
                    takePhotoLauncher.launch(Unit.INSTANCE, null);
                    return;
                } else if (!addPersonalFenvinexFragment.shouldShowRequestPermissionRationale(str)) {
                    addPersonalFenvinexFragment.getPickPhotoLauncher().launch(str, null);
                    return;
                } else {
                    Context context = addPersonalFenvinexFragment.requireContext();
                    String string = addPersonalFenvinexFragment.getString(R.string.title_setting_storage_permission);
                    String string2 = addPersonalFenvinexFragment.getString(R.string.msg_setting_storage_permission);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.msg_setting_storage_permission)");
                    // This handler is passed to the confirm dialog together with the
                    // settings-button label R.string.btn_setting_action, the message and the
                    // title.
                    FragmentActionHandler fragmentActionHandler = new FragmentActionHandler(addPersonalFenvinexFragment, 10);
                    if (context == null) {
                        return;
                    }
                    AppHelper.showConfirmDialog(AppHelper.defaultHelper, context, R.string.btn_setting_action, string2, false, fragmentActionHandler, false, 0, false, 0, string, 488);
                    return;
                }
        }
    }
}
