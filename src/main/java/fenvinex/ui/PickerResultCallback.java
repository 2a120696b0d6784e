/*
 * Receives two activity results for the add-personal screen by kind. Kind 0 gets a Boolean
 * permission answer and launches the take-photo launcher only when it is true. Any other kind gets
 * a picked Uri and loads it through an AvatarLoadTask reporting to PickerListener index 2.
 */
package fenvinex.ui;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import app.content.AvatarLoadTask;
import app.publicprofile.PickerListener;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PickerResultCallback implements ActivityResultCallback {

    public final AddPersonalFenvinexFragment owner;
    public final int kind;

    public PickerResultCallback(AddPersonalFenvinexFragment addPersonalFenvinexFragment, int i) {
        this.kind = i;
        this.owner = addPersonalFenvinexFragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        int i = this.kind;
        final AddPersonalFenvinexFragment addPersonalFenvinexFragment = this.owner;
        switch (i) {
            case 0:
                Boolean isGranted = (Boolean) result;
                Intrinsics.checkNotNullParameter(addPersonalFenvinexFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(isGranted, "isGranted");
                // A denial does nothing further: no message and no retry.
                if (isGranted.booleanValue()) {
                    ActivityResultLauncher takePhotoLauncher = addPersonalFenvinexFragment.getTakePhotoLauncher();
                    Intrinsics.checkNotNullParameter(takePhotoLauncher, "<this>");
                    takePhotoLauncher.launch(Unit.INSTANCE, null);
                    return;
                }
                return;
            default:
                Uri uri = (Uri) result;
                Intrinsics.checkNotNullParameter(addPersonalFenvinexFragment, "this$0");
                String path = uri.getPath();
                // A null or empty path, for example from a Uri with no path part, is ignored and
                // no task starts.
                if (path != null && path.length() != 0) {
                    // The task is executed with a one-element array holding just this Uri.
                    new AvatarLoadTask(addPersonalFenvinexFragment, new PickerListener(addPersonalFenvinexFragment, 2)).execute(new Uri[]{uri});
                    return;
                }
                return;
        }
    }
}
