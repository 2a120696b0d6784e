/*
 * Receives the results of profile API requests started by ProfilePresenter and applies them to the
 * account settings screen. The int kind picks the branch in every callback: kinds 0 and 2 log out
 * on success, 1 reloads the user into the form, 3 handles the image upload, and any other value
 * handles the profile update. onNext forwards each response to handleResponse, which treats code
 * 200 as success and otherwise shows the server message and code. The presenter's reloadOnSuccess
 * flag and the fragment's removing flag chain an update, an image upload and a user reload, so
 * kind 3 leaves finishing to the reload that follows it.
 */
package app.profile;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.z1_2;

import app.api.ApiClient;
import jp.co.calsazo.brabebex.databinding.FragmentAccountBinding;
import app.common.AppHelper;
import app.content.UserPrefs;
import app.context.ApiObserver;
import app.context.ApiUtils;
import app.dialog2.MainTabsFragment;
import app.observable.AppUtils;
import app.settings.AccountSettingsFragment;
import app.ui2.BaseFragment;
import app.ui2.SettingsHost;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;


import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.model.UserDTO;
import jp.co.calsazo.brabebex.restapi.ResultResponse;

public final class ProfileCallback extends ApiObserver {

    // Selects which presenter request this observer handles.
    public final int kind;
    /**
     * Presenter whose view receives every callback; its reloadOnSuccess flag is read here and
     * cleared when a kind 1 reload completes.
     */
    public final ProfilePresenter owner;

    public ProfileCallback(ProfilePresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable d) {
        // Kinds 1 and 3 leave the loading state untouched while reloadOnSuccess is set, so those
        // chained steps do not change it between requests. Every other kind, and those two kinds
        // with the flag clear, call setLoading(false).
        switch (kind) {
            case 0:
                q7.b_2.z(d, "d");
                ((BaseFragment) owner.view).setLoading(false);
                break;

            case 1:
                q7.b_2.z(d, "d");
                if (!owner.reloadOnSuccess) {
                    ((BaseFragment) owner.view).setLoading(false);
                }
                break;

            case 2:
                q7.b_2.z(d, "d");
                ((BaseFragment) owner.view).setLoading(false);
                break;

            case 3:
                q7.b_2.z(d, "d");
                if (!owner.reloadOnSuccess) {
                    ((BaseFragment) owner.view).setLoading(false);
                }
                break;

            default:
                q7.b_2.z(d, "d");
                ((BaseFragment) owner.view).setLoading(false);
                break;
        }
    }

    @Override
    public final void onNext(Object o) {
        // Every item is cast to ResultResponse, so any other item type would throw
        // ClassCastException here.
        handleResponse((ResultResponse) o);
    }

    @Override
    public final void onError(Throwable e) {
        // Each kind reports the error to the view. When reloadOnSuccess is set, kind 3 first calls
        // onFinished, because its onComplete skips onFinished in that case and RxJava does not
        // call onComplete after onError. After a failure, no reload follows to finish the chain.
        switch (kind) {
            case 0:
                q7.b_2.z(e, "t");
                ((BaseFragment) owner.view).onError(e);
                break;

            case 1:
                q7.b_2.z(e, "t");
                ((BaseFragment) owner.view).onError(e);
                break;

            case 2:
                q7.b_2.z(e, "t");
                ((BaseFragment) owner.view).onError(e);
                break;

            case 3:
                q7.b_2.z(e, "t");
                boolean reloadOnSuccess = owner.reloadOnSuccess;
                ProfileView view = owner.view;
                if (reloadOnSuccess) {
                    ((BaseFragment) view).onFinished();
                }
                ((BaseFragment) view).onError(e);
                break;

            default:
                q7.b_2.z(e, "t");
                ((BaseFragment) owner.view).onError(e);
                break;
        }
    }

    @Override
    public final void onComplete() {
        switch (kind) {
            case 0:
                ((BaseFragment) owner.view).onFinished();
                break;

            case 1:
                ((BaseFragment) owner.view).onFinished();
                // Clearing the flag here ends an update, upload and reload chain, so later kind 1
                // and 3 callbacks handle loading and finishing normally again.
                owner.reloadOnSuccess = false;
                break;

            case 2:
                ((BaseFragment) owner.view).onFinished();
                break;

            case 3:
                // With reloadOnSuccess set, finishing is left to the kind 1 reload that a
                // successful upload starts.
                if (owner.reloadOnSuccess) {
                    break;
                } else {
                    ((BaseFragment) owner.view).onFinished();
                }
                break;

            default:
                ((BaseFragment) owner.view).onFinished();
                break;
        }
    }

    public final void handleResponse(ResultResponse s) {
        switch (kind) {
            case 0:
                q7.b_2.z(s, "s");
                if (s.getCode() == 200) {
                    // On success the alarms are cancelled and the stored preferences cleared
                    // before logout. If clearing throws, the exception is logged and the logout
                    // still happens.
                    AccountSettingsFragment fragment = (AccountSettingsFragment) owner.view;
                    fragment.cancelAlarms();
                    try {
                        v1.a_2 editor = (v1.a_2) AppUtils.getHttpClientInstance().prefs.prefs.edit();
                        editor.clear();
                        editor.apply();
                    } catch (Exception e) {
                        AppUtils.logException(e.getMessage(), e, 5);
                    }
                    fragment.logout();
                    break;
                } else {
                    ProfileView view = owner.view;
                    String message = s.getMessage();
                    Integer code = s.getCode();
                    ((BaseFragment) view).showMessage(message, code);
                    return;
                }

            case 1:
                q7.b_2.z(s, "s");
                if (s.getCode() == 200) {
                    ProfileView view = owner.view;
                    Object data = s.getData();
                    q7.b_2.w(data);
                    UserDTO dto = (UserDTO) data;
                    AccountSettingsFragment fragment = (AccountSettingsFragment) view;
                    fragment.getClass();
                    fragment.setUser(dto);
                    FragmentAccountBinding binding = fragment.getBinding();
                    TextView inputField = binding.inputField;
                    // The nickname watcher is detached while the field is filled in, so the
                    // programmatic setText does not reach it as a user edit. It is attached again
                    // afterwards.
                    z1_2 watcher = fragment.getNicknameWatcher();
                    inputField.removeTextChangedListener(watcher);
                    inputField.setText(dto.getNickname());
                    inputField.addTextChangedListener(watcher);
                    RoundedImageView imgUserAvatar = binding.imgUserAvatar;
                    q7.b_2.y(imgUserAvatar, "imgUserAvatar");
                    com.bumptech.glide.d_2.I(imgUserAvatar, dto.getImageIcon(), false, 0.0f, R.drawable.anonymous_avatar, 14);
                    binding.subtitleText.setText(dto.getNickname());
                    Number studyTimeThisWeek = dto.getStudyTimeThisWeek();
                    // Times arrive in seconds and are shown as whole hours plus the remaining
                    // minutes, with minutes padded to two digits. For example, 5430 seconds gives
                    // 1 hour, then 5430 - 3600 = 1830 seconds, which is 30 minutes, so "1時間30分".
                    // Leftover seconds are dropped, and a null value leaves the text view
                    // unchanged.
                    if (studyTimeThisWeek != null) {
                        long longValue = studyTimeThisWeek.longValue();
                        TimeUnit seconds = TimeUnit.SECONDS;
                        long hours = seconds.toHours(longValue);
                        long minutes = seconds.toMinutes(longValue - TimeUnit.HOURS.toSeconds(hours));
                        String format2 = String.format("%d時間%02d分", Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(minutes)}, 2));
                        q7.b_2.y(format2, "format(format, *args)");
                        binding.tvStudyTimeThisWeek.setText(format2);
                    }
                    Number studyTimeAll = dto.getStudyTimeAll();
                    // Same conversion for the all-time total. For example, 36005 seconds gives 10
                    // hours with 5 seconds left, which is 0 minutes, shown as "10時間00分".
                    if (studyTimeAll != null) {
                        long longValue2 = studyTimeAll.longValue();
                        TimeUnit seconds2 = TimeUnit.SECONDS;
                        long hours2 = seconds2.toHours(longValue2);
                        long minutes2 = seconds2.toMinutes(longValue2 - TimeUnit.HOURS.toSeconds(hours2));
                        String format3 = String.format("%d時間%02d分", Arrays.copyOf(new Object[]{Long.valueOf(hours2), Long.valueOf(minutes2)}, 2));
                        q7.b_2.y(format3, "format(format, *args)");
                        binding.tvStudyTimeAll.setText(format3);
                    }
                    // The removing flag is set by a successful kind 3 upload. Only then is the
                    // reloaded user copied to the settings host and the flag cleared. If getUser
                    // returns null, the flag stays set.
                    if (fragment.getRemoving()) {
                        UserDTO dto2 = fragment.getUser();
                        if (dto2 != null) {
                            fragment.setRemoving(false);
                            SettingsHost settingsHost = fragment.getSettingsHost();
                            if (settingsHost != null) {
                                ((MainTabsFragment) settingsHost).user = dto2;
                            }
                            break;
                        }
                        break;
                    } else {
                        return;
                    }
                } else {
                    ProfileView view = owner.view;
                    String message = s.getMessage();
                    Integer code = s.getCode();
                    ((BaseFragment) view).showMessage(message, code);
                    return;
                }

            case 2:
                q7.b_2.z(s, "s");
                if (s.getCode() == 200) {
                    ((AccountSettingsFragment) owner.view).logout();
                    break;
                } else {
                    ProfileView view = owner.view;
                    String message = s.getMessage();
                    Integer code = s.getCode();
                    ((BaseFragment) view).showMessage(message, code);
                    return;
                }

            case 3:
                q7.b_2.z(s, "s");
                if (s.getCode() == 200) {
                    // After a successful upload the pending image paths are emptied, so the next
                    // profile update goes straight to its own success dialog instead of uploading
                    // again. A success dialog is shown, and removing is set before a fresh getMe
                    // request; its kind 1 observer then refreshes the form and the settings host.
                    AccountSettingsFragment fragment = (AccountSettingsFragment) owner.view;
                    fragment.setSecondText("");
                    fragment.setFirstText("");
                    Context requireContext = fragment.requireContext();
                    q7.b_2.y(requireContext, "requireContext()");
                    String string = fragment.getString(R.string.msg_update_profile_success);
                    q7.b_2.y(string, "getString(R.string.msg_update_profile_success)");
                    AppHelper.showAlertDialog(requireContext, R.string.label_action_ok, string, false, 17, new AppUtils(0));
                    fragment.setRemoving(true);
                    ProfilePresenter presenter = fragment.getAccountPresenter();
                    presenter.getClass();
                    ApiUtils.subscribe(presenter, AppUtils.getRestService().getMe(), new ProfileCallback(presenter, 1));
                    break;
                } else {
                    // onFinished is called here when reloadOnSuccess is set, because this kind's
                    // onComplete skips it and no reload follows a failed upload.
                    boolean reloadOnSuccess = owner.reloadOnSuccess;
                    ProfileView view = owner.view;
                    if (reloadOnSuccess) {
                        ((BaseFragment) view).onFinished();
                    }
                    String message = s.getMessage();
                    Integer code = s.getCode();
                    ((BaseFragment) view).showMessage(message, code);
                    return;
                }

            default:
                q7.b_2.z(s, "s");
                if (s.getCode() == 200) {
                    ProfileView view = owner.view;
                    Object data = s.getData();
                    q7.b_2.w(data);
                    UserDTO dto = (UserDTO) data;
                    AccountSettingsFragment fragment = (AccountSettingsFragment) view;
                    fragment.getClass();
                    // Focus is cleared from whichever view in the activity holds it, if there is
                    // an activity and a focused view.
                    Activity lifecycleActivity = fragment.getActivity();
                    if (lifecycleActivity != null) {
                        View currentFocus = lifecycleActivity.getCurrentFocus();
                        if (currentFocus != null) {
                            currentFocus.clearFocus();
                        }
                    }
                    fragment.getBinding().subtitleText.setText(dto.getNickname());
                    // Empty firstText and secondText mean no image is pending, so the user is
                    // stored on the fragment and the host and success is shown at once. Otherwise
                    // the pending paths go to uploadImages, whose kind 3 observer shows the
                    // success dialog instead.
                    if (fragment.getFirstText().length() == 0 && fragment.getSecondText().length() == 0) {
                        fragment.setUser(dto);
                        SettingsHost settingsHost = fragment.getSettingsHost();
                        if (settingsHost != null) {
                            ((MainTabsFragment) settingsHost).user = dto;
                        }
                        Context requireContext2 = fragment.requireContext();
                        q7.b_2.y(requireContext2, "requireContext()");
                        String string2 = fragment.getString(R.string.msg_update_profile_success);
                        q7.b_2.y(string2, "getString(R.string.msg_update_profile_success)");
                        AppHelper.showAlertDialog(requireContext2, R.string.label_action_ok, string2, false, 17, new AppUtils(1));
                    } else {
                        // Profile images are still pending, upload them next.
                        fragment.setUser(dto);
                        String str = fragment.getFirstText();
                        fragment.getAccountPresenter().uploadImages(str, fragment.getSecondText());
                    }
                    return;
                } else {
                    ProfileView view = owner.view;
                    String message = s.getMessage();
                    Integer code = s.getCode();
                    ((BaseFragment) view).showMessage(message, code);
                    return;
                }
        }
    }
}
