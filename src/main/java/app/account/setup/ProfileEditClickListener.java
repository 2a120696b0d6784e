/*
 * Handles two click actions on the account setup screen, chosen by the action code. Code 0 checks
 * image read permission and, when checkPermission returns true, launches the fragment's image
 * picker. Any other code validates the nickname and saves the profile through updateMeFromObject.
 * When the fragment's iconUrl names an existing file, that file is also uploaded as a multipart
 * image part, and both responses are merged into one stream. Results go to a SaveCallback bound to
 * the fragment's LineLoginHelper, and an invalid nickname shows an OK dialog instead.
 */
package app.account.setup;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import eventloop.ListUtils;


import app.observable.AppUtils;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.regex.Pattern;

import app.account.login.LineLoginHelper;
import app.account.login.LineLoginResultHandler;


import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.restapi.ResultResponse;

import kotlin.text.StringsKt;

import app.api.ApiClient;

import app.dialog2.FragmentActionHandler;

import app.common.AppHelper;

import app.context.ApiUtils;

import app.permission.PermissionHelper;

import checks.NullChecks;


import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import kotlin.reflect.KProperty;

public final class ProfileEditClickListener implements View.OnClickListener {
    public final int action;
    public final BaseAccountFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        BaseAccountFragment baseAccountFragment = this.fragment;
        switch (i) {
            case 0:
                NullChecks.checkParameter(baseAccountFragment, "this$0");
                // From API level 33, reading images needs READ_MEDIA_IMAGES; older levels use
                // READ_EXTERNAL_STORAGE.
                String str = Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE";
                String string = baseAccountFragment.getString(R.string.title_setting_storage_permission);
                String string2 = baseAccountFragment.getString(R.string.msg_setting_storage_permission);
                NullChecks.checkExpression(string2, "getString(R.string.msg_setting_storage_permission)");
                // The picker opens only when checkPermission returns true; on false this click
                // ends here.
                if (PermissionHelper.checkPermission(baseAccountFragment, str, 1000, string, string2, new FragmentActionHandler(baseAccountFragment, 3))) {
                    ActivityResultLauncher activityResultLauncher = baseAccountFragment.getImagePickerLauncher();
                    NullChecks.checkParameter(activityResultLauncher, "<this>");
                    // The launcher's input is Unit, so Unit.INSTANCE is passed, with null launch
                    // options.
                    activityResultLauncher.launch(kotlin.Unit.INSTANCE, null);
                    return;
                }
                return;
            default:
                NullChecks.checkParameter(baseAccountFragment, "this$0");
                Editable text = baseAccountFragment.getBinding().inputText.getText();
                NullChecks.checkExpression(text, "binding.edtNickname.text");
                // Unlike in AccountSaveClickListener, the trimmed value is both the one validated
                // and the one sent.
                String nickname = StringsKt.trim(text).toString();
                NullChecks.checkParameter(nickname, "name");
                if (ListUtils.isValidText(nickname) && !ListUtils.hasInvalidChars(nickname)) {
                    // iconUrl is set by AvatarLoadTarget from saveBitmap's result and may be null
                    // here.
                    String iconPath = baseAccountFragment.iconUrl;
                    LineLoginHelper lineLoginHelper = baseAccountFragment.getLineLoginHelper();
                    // getClass() here only throws if the helper is null.
                    lineLoginHelper.getClass();
                    HashMap hashMap = new HashMap();
                    hashMap.put("nickname", nickname);
                    // profileCall is used below, either alone or merged with the icon upload.
                    Observable profileCall = AppUtils.getRestService().updateMeFromObject(hashMap);
                    dd.g0_2 multipartBuilder = new dd.g0_2();
                    multipartBuilder.d(dd.i0_2.f);
                    if (iconPath == null) {
                        // A null iconUrl becomes an empty path, and new File("").exists() is
                        // false, so no upload is tried.
                        iconPath = "";
                    }
                    File file = new File(iconPath);
                    // Only an existing local file is uploaded. That path combines both calls and
                    // completes with LineLoginResultHandler mode 1, while the nickname-only path uses mode
                    // 2.
                    if (file.exists()) {
                        Pattern pattern = dd.f0_2.d;
                        dd.f0_2 mediaType = u5.z_2.F("image/*");
                        dd.n0_2 requestBody = new dd.n0_2(file, mediaType, 0);
                        // The part is named image_icon and keeps the file's own name.
                        multipartBuilder.b("image_icon", file.getName(), requestBody);
                        Observable<ResultResponse<Object>> iconCall = AppUtils.getRestService().uploadAuthImage(multipartBuilder.c());
                        // A null call stops the save with a NullPointerException before anything
                        // is subscribed.
                        if (iconCall == null) {
                            throw new NullPointerException("source1 is null");
                        }
                        if (profileCall == null) {
                            throw new NullPointerException("source2 is null");
                        }
                        ObservableSource[] sources = {iconCall, profileCall};
                        // iconCall comes first in the array, matching the source1/source2 messages
                        // above. Both responses are merged as they are.
                        profileCall = Observable.fromArray(sources).flatMap((io.reactivex.functions.Function) io.reactivex.internal.functions.Functions.identity());
                        // flatMap subscribes to both calls at once, so the callback gets one item
                        // from each, in the order they complete.
                        ApiUtils.subscribe(lineLoginHelper, profileCall, new SaveCallback(lineLoginHelper, 1));
                        return;
                    }
                    ApiUtils.subscribe(lineLoginHelper, profileCall, new SaveCallback(lineLoginHelper, 2));
                    return;
                }
                // This is the same warning as on the public account screen: the format's one
                // placeholder gets the nickname label.
                Context requireContext = baseAccountFragment.requireContext();
                NullChecks.checkExpression(requireContext, "requireContext()");
                String string3 = baseAccountFragment.getString(R.string.warning_validate_japanese_text);
                NullChecks.checkExpression(string3, "getString(R.string.warning_validate_japanese_text)");
                String format = String.format(string3, Arrays.copyOf(new Object[]{baseAccountFragment.getString(R.string.label_nickname)}, 1));
                NullChecks.checkExpression(format, "format(format, *args)");
                AppHelper.showOkDialog(requireContext, format);
                return;
        }
    }

    /**
     * action picks the onClick branch; fragment supplies the binding, helpers and launcher that
     * both branches use.
     */
    public ProfileEditClickListener(BaseAccountFragment baseAccountFragment, int i) {
        this.action = i;
        this.fragment = baseAccountFragment;
    }
}
