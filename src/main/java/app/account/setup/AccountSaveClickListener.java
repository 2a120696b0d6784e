/*
 * Handles two click actions on the public account screen, chosen by the action code fixed at
 * construction. Code 0 opens an avatar picker dialog seeded with the fragment's avatar list and
 * its current selection. Every other code validates the nickname field and sends an account
 * update. All inputs are read from the fragment at click time, so the listener keeps no state
 * beyond its two fields. The update is subscribed through ApiUtils with the fragment's presenter
 * and a ResultResponseObserver bound to that presenter.
 */
package app.account.setup;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import app.publicprofile.PublicAvatarPickerDialog;

import eventloop.ListUtils;


import app.observable.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Pattern;

import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.model.AvatarDTO;
import jp.co.calsazo.brabebex.model.PublicAccountDTO;

import kotlin.text.StringsKt;

import app.api.ApiClient;

import app.common.AppHelper;

import app.context.ApiUtils;

import app.ui.splash.DelayedRunnable;

import checks.NullChecks;




import app.profile2.ProfilePresenter;
import app.profile2.ResultResponseObserver;

public final class AccountSaveClickListener implements View.OnClickListener {
    public final int action;
    public final PublicAccountFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 opens the picker; any other value, not just 1, takes the save path.
        int i = this.action;
        PublicAccountFragment publicAccountFragment = this.fragment;
        switch (i) {
            case 0:
                NullChecks.checkParameter(publicAccountFragment, "this$0");
                NullChecks.checkExpression(view, "it");
                // Disabling the view stops rapid taps from opening several pickers;
                // DelayedRunnable is posted on the view to run 500 ms later.
                view.setClickable(false);
                view.postDelayed(new DelayedRunnable(view, 3), 500L);
                PublicAvatarPickerDialog.Companion appHelper2 = PublicAvatarPickerDialog.Companion;
                ArrayList arrayList = publicAccountFragment.getAvatars();
                AvatarDTO avatarDTO = publicAccountFragment.getSelectedAvatar();
                Integer icon_id = avatarDTO != null ? avatarDTO.getIcon_id() : null;
                NullChecks.checkParameter(arrayList, "avatarList");
                PublicAvatarPickerDialog publicAvatarPickerDialog = new PublicAvatarPickerDialog();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("AVATAR_LIST", arrayList);
                // PREVIOUS_ICON_ID is -1 when nothing is selected or the selection has no icon id;
                // a selected avatar with icon id 4 passes 4.
                bundle.putInt("PREVIOUS_ICON_ID", icon_id != null ? icon_id.intValue() : -1);
                publicAvatarPickerDialog.setArguments(bundle);
                // The fragment becomes the dialog's target before show; the pick listener, a
                // FragmentHolder around the same fragment, is attached after show.
                publicAvatarPickerDialog.setTargetFragment(publicAccountFragment, 0);
                publicAvatarPickerDialog.show(publicAccountFragment.getParentFragmentManager(), PublicAvatarPickerDialog.class.getCanonicalName());
                publicAvatarPickerDialog.setPickListener(new FragmentHolder(publicAccountFragment));
                return;
            default:
                NullChecks.checkParameter(publicAccountFragment, "this$0");
                Editable text = publicAccountFragment.getBinding().inputText.getText();
                NullChecks.checkExpression(text, "binding.edtNickname.text");
                // Trimming means a field of only spaces becomes empty before validation.
                String nickname = StringsKt.trim(text).toString();
                // A name that fails isValidText, or that hasInvalidChars flags, stops the save
                // with an OK dialog and sends no request.
                if (!ListUtils.isValidText(nickname) || ListUtils.hasInvalidChars(nickname)) {
                    Context requireContext = publicAccountFragment.requireContext();
                    NullChecks.checkExpression(requireContext, "requireContext()");
                    String string = publicAccountFragment.getString(R.string.warning_validate_japanese_text);
                    NullChecks.checkExpression(string, "getString(R.string.warning_validate_japanese_text)");
                    // The warning is a format pattern whose one placeholder gets the localized
                    // nickname label.
                    String format = String.format(string, Arrays.copyOf(new Object[]{publicAccountFragment.getString(R.string.label_nickname)}, 1));
                    NullChecks.checkExpression(format, "format(format, *args)");
                    AppHelper.showOkDialog(requireContext, format);
                    return;
                }
                PublicAccountDTO publicAccountDTO = publicAccountFragment.getPublicAccount();
                // The stored name is the raw field text, not the trimmed nickname validated above.
                publicAccountDTO.setName(publicAccountFragment.getBinding().inputText.getText().toString());
                // Icon id defaults to 1 when no avatar is selected or the selection has no icon
                // id; a selected id of 7 is kept as 7.
                int iconId = 1;
                AvatarDTO avatarDTO2 = publicAccountFragment.getSelectedAvatar();
                if (avatarDTO2 != null) {
                    Integer selectedIconId = avatarDTO2.getIcon_id();
                    if (selectedIconId != null) {
                        iconId = selectedIconId;
                    }
                }
                publicAccountDTO.setIconId(iconId);
                String enteredName = publicAccountFragment.getBinding().inputText.getText().toString();
                ProfilePresenter profilePresenter = publicAccountFragment.getPresenter();
                // getClass() here only throws if the presenter is null; its result is unused.
                profilePresenter.getClass();
                NullChecks.checkParameter(enteredName, "nickname");
                // The request is built from a fresh DTO given the entered name and the icon id;
                // publicAccount, updated above, is not serialized.
                PublicAccountDTO publicAccountDTO2 = new PublicAccountDTO();
                publicAccountDTO2.setName(enteredName);
                publicAccountDTO2.setIconId(iconId);
                // Gson turns the fresh DTO into the JSON that forms the updateAccount request
                // body.
                String jsonString = new com.google.gson.Gson().toJson(publicAccountDTO2);
                NullChecks.checkExpression(jsonString, "jsonString");
                Pattern pattern = dd.f0_2.d;
                dd.p0_2 requestBody = x.a_2.o(jsonString, u5.z_2.F("application/json; charset=utf-8"));
                ApiUtils.subscribe(profilePresenter, AppUtils.getRestService().updateAccount(requestBody), new ResultResponseObserver(profilePresenter, 0));
                return;
        }
    }

    /**
     * action picks the onClick branch; fragment is the screen both branches read from.
     */
    public AccountSaveClickListener(PublicAccountFragment publicAccountFragment, int i) {
        this.action = i;
        this.fragment = publicAccountFragment;
    }
}
