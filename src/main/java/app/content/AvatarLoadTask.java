/*
 * Loads a picked image Uri off the main thread, shrinks it and rotates it, saves it, and hands the
 * saved file to one of three screens. onPreExecute calls setLoading(false) on the view.
 * doInBackground decodes the image twice from fresh streams (bounds first, then pixels), applies
 * the EXIF rotation and returns the path from BadgeImageLoader.saveBitmap. onPostExecute tells the
 * view it finished and rejects a missing file, or one over 5 MB, with an alert. Otherwise it
 * routes the path to the owner fragment chosen by the PickerListener's mode.
 */
package app.content;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.makeramen.roundedimageview.RoundedImageView;

import app.account.setup.BaseAccountFragment;
import app.common.AppHelper;
import app.core.AppContextHolder;
import app.badge.BadgeImageLoader;
import app.observable.AppUtils;
import kotlin.reflect.KProperty;
import app.publicprofile.PickerListener;
import app.settings.AccountSettingsFragment;
import app.ui2.BaseFragment;
import app.ui2.BaseView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.MainApplication;

import kotlin.jvm.internal.Intrinsics;

import fenvinex.ui.AddPersonalFenvinexFragment;

public final class AvatarLoadTask
extends AsyncTask {
  /**
   * Receives setLoading(false) before the work and onFinished() once the result arrives on the
   * main thread.
   */
  public final BaseView view;
  /**
   * Stored as a DataListener but cast to PickerListener in both branches of onPostExecute; its
   * mode and owner choose which screen gets the image.
   */
  public final DataListener callback;

  @Override
  public final Object doInBackground(Object[] params) {
        try {
            // The picked Uri comes first, in a Uri[] from Java callers or an Object[] from Kotlin's vararg call.
            Object[] uris = params;
            Intrinsics.checkNotNullParameter(uris, "params");
            Uri uri = (Uri) uris[0];
            FirebaseAnalytics firebaseAnalytics = MainApplication.firebaseAnalytics;
            Context context = AppContextHolder.getAppContext();
            Intrinsics.checkNotNullParameter(uri, "uri");
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions into options and allocates no pixels. A
            // stream is read once, so the pixel pass opens a new one.
            options.inJustDecodeBounds = true;
            InputStream boundsStream = context.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(boundsStream, null, options);
            if (boundsStream != null) {
                boundsStream.close();
            }
            int outHeight = options.outHeight;
            int outWidth = options.outWidth;
            int sampleSize;
            // Images within 1280 on both sides decode at full size. Otherwise the sample size
            // doubles while both half-dimensions divided by it stay above 1280. For 4000x3000 the
            // halves are 2000x1500: 1 passes and 2 fails (1000), so sampleSize is 2 and the bitmap
            // is 2000x1500. A 1500x1000 image has halves 750x500, so it stays at 1.
            if (outHeight <= 1280 && outWidth <= 1280) {
                sampleSize = 1;
            } else {
                int halfHeight = outHeight / 2;
                int halfWidth = outWidth / 2;
                for (sampleSize = 1; halfHeight / sampleSize > 1280 && halfWidth / sampleSize > 1280; sampleSize *= 2) {
                }
            }
            options.inSampleSize = sampleSize;
            options.inJustDecodeBounds = false;
            InputStream decodeStream = context.getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(decodeStream, null, options);
            if (decodeStream != null) {
                decodeStream.close();
            }
            if (bitmap != null) {
                // A third stream is opened for EXIF. If the resolver returns null here, the
                // decoded bitmap is dropped and null goes to saveBitmap.
                InputStream exifStream = context.getContentResolver().openInputStream(uri);
                if (exifStream != null) {
                    try {
                        ExifInterface exifInterface;
                        // Above API 23, EXIF is read from the stream. On older versions it is read
                        // from the Uri's path, with an empty string when the path is null.
                        if (Build.VERSION.SDK_INT > 23) {
                            exifInterface = new ExifInterface(exifStream);
                        } else {
                            String path = uri.getPath();
                            exifInterface = new ExifInterface(path == null ? "" : path);
                        }
                        // Orientation 3 rotates 180 degrees, 6 rotates 90 and 8 rotates 270. Any
                        // other value leaves the bitmap as it is, including the default 1 used
                        // when the tag is absent.
                        int orientation = exifInterface.getAttributeInt("Orientation", 1);
                        if (orientation != 3) {
                            if (orientation != 6) {
                                if (orientation == 8) {
                                    bitmap = BadgeImageLoader.rotate(bitmap, 270.0f);
                                }
                            } else {
                                bitmap = BadgeImageLoader.rotate(bitmap, 90.0f);
                            }
                        } else {
                            bitmap = BadgeImageLoader.rotate(bitmap, 180.0f);
                        }
                    }
                    catch (IOException iOException) {
                        iOException.printStackTrace();
                    }
                    finally {
                        try {
                            exifStream.close();
                        }
                        catch (IOException closeException) {
                            closeException.printStackTrace();
                        }
                    }
                } else {
                    bitmap = null;
                }
            }
            FirebaseAnalytics firebaseAnalyticsAfter = MainApplication.firebaseAnalytics;
            // onPostExecute casts the returned value to String, so saveBitmap has to yield the
            // saved file's path.
            return BadgeImageLoader.saveBitmap(AppContextHolder.getAppContext(), bitmap, null);
        }
        catch (Throwable throwable) {
            // Any failure, checked exceptions included, leaves doInBackground unwrapped through
            // rethrow.
            throw rethrow(throwable);
        }
    }

  @Override
  public final void onPostExecute(Object object) {
        String result = (String) object;
        // A null result fails here before anything else runs, so the view's onFinished is skipped.
        Intrinsics.checkNotNullParameter(result, "result");
        this.view.onFinished();
        File file = new File(result);
        boolean tooLarge;
        // Size is measured in binary megabytes. A 6,291,456-byte file is 6.0 MB and is rejected;
        // exactly 5,242,880 bytes gives 5.0 and passes, because the test is strictly greater. A
        // path that doesn't exist is treated as too large.
        if (file.exists()) {
            float sizeMb = file.length() / 1048576.0f;
            // Only checks the formatted size string for null; the string is not used.
            Intrinsics.checkNotNullParameter(sizeMb + " MB", "str");
            tooLarge = sizeMb > 5.0f;
        } else {
            tooLarge = true;
        }
        DataListener callback = this.callback;
        if (tooLarge) {
            PickerListener pickerListener = (PickerListener) callback;
            int mode = pickerListener.mode;
            BaseFragment owner = pickerListener.owner;
            // Mode 0 expects an AccountSettingsFragment, 1 a BaseAccountFragment, and anything
            // else an AddPersonalFenvinexFragment; any other owner type fails the cast.
            switch (mode) {
                case 0: {
                    Fragment fragment = (AccountSettingsFragment) owner;
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    String message = fragment.getString(R.string.msg_file_over_size);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.msg_file_over_size)");
                    AppHelper.showAlertDialog(context, R.string.label_action_ok, message, false, 17, new AppUtils(2));
                    break;
                }
                case 1: {
                    Fragment fragment = (BaseAccountFragment) owner;
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    String message = fragment.getString(R.string.msg_file_over_size);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.msg_file_over_size)");
                    AppHelper.showAlertDialog(context, R.string.label_action_ok, message, false, 17, new AppUtils(5));
                    break;
                }
                default: {
                    Fragment fragment = (AddPersonalFenvinexFragment) owner;
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    String message = fragment.getString(R.string.msg_file_over_size);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.msg_file_over_size)");
                    AppHelper.showAlertDialog(context, R.string.label_action_ok, message, false, 17, new AppUtils(8));
                    break;
                }
            }
        } else {
            Bitmap bitmap = BitmapFactory.decodeFile(result);
            PickerListener pickerListener = (PickerListener) callback;
            int mode = pickerListener.mode;
            BaseFragment owner = pickerListener.owner;
            switch (mode) {
                case 0: {
                    // Nothing is updated only when decoding failed and the path is empty. A
                    // non-empty path is applied even when decodeFile returned null.
                    if (bitmap == null && result.length() == 0) {
                        break;
                    }
                    AccountSettingsFragment accountSettingsFragment = (AccountSettingsFragment) owner;
                    // Only when getAvatarClicked is true is the path passed with imgUserAvatar to
                    // d_2.I and stored with setFirstText. Otherwise it is only stored with
                    // setSecondText. Both cases then call setEditing(true) and updateEditMode.
                    if (accountSettingsFragment.getAvatarClicked()) {
                        RoundedImageView imgUserAvatar = accountSettingsFragment.getBinding().imgUserAvatar;
                        Intrinsics.checkNotNullExpressionValue(imgUserAvatar, "binding.imgUserAvatar");
                        com.bumptech.glide.d_2.I(imgUserAvatar, result, false, 0.0f, R.drawable.anonymous_avatar, 14);
                        accountSettingsFragment.setFirstText(result);
                    } else {
                        accountSettingsFragment.setSecondText(result);
                    }
                    accountSettingsFragment.setEditing(true);
                    accountSettingsFragment.updateEditMode();
                    break;
                }
                case 1: {
                    if (bitmap == null && result.length() == 0) {
                        break;
                    }
                    BaseAccountFragment baseAccountFragment = (BaseAccountFragment) owner;
                    RoundedImageView avatar = baseAccountFragment.getBinding().avatarImage;
                    Intrinsics.checkNotNullExpressionValue(avatar, "binding.avatar");
                    // Unlike mode 0, this mode hands d_2.I the decoded bitmap rather than the
                    // path, and keeps the path in iconUrl.
                    com.bumptech.glide.d_2.I(avatar, bitmap, false, 0.0f, 0, 30);
                    baseAccountFragment.iconUrl = result;
                    break;
                }
                default: {
                    if (bitmap == null && result.length() == 0) {
                        break;
                    }
                    AddPersonalFenvinexFragment fenvinexFragment = (AddPersonalFenvinexFragment) owner;
                    RoundedImageView imgBookCover = fenvinexFragment.getBinding().avatarImage;
                    Intrinsics.checkNotNullExpressionValue(imgBookCover, "binding.imgBookCover");
                    // Passes the decoded bitmap with the fragment's avatarImage to d_2.J, stores
                    // the path as coverImagePath, and only then calls updateSubmitState so it sees
                    // the new path.
                    com.bumptech.glide.d_2.J(imgBookCover, bitmap);
                    fenvinexFragment.coverImagePath = result;
                    fenvinexFragment.updateSubmitState();
                    break;
                }
            }
        }
    }

  /**
   * Only view is null-checked. pickerListener is stored as given and is first used, by cast, in
   * onPostExecute.
   */
  public AvatarLoadTask(BaseView view, PickerListener pickerListener) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
        this.callback = pickerListener;
    }

  @Override
  public final void onPreExecute() {
        // Runs on the main thread before doInBackground.
        this.view.setLoading(false);
    }

  // Rethrows any throwable, checked ones included, without wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
