/*
 * Observer for the splash screen's startup requests, with kind choosing which one. Kind 0 handles
 * a user lookup: it shows loading on subscribe, navigates by the returned user and reports
 * completion. Other kinds handle a combined version-and-category result: they run the force-update
 * check, save the categories and store the public popup flag. Errors from either path go to the
 * view's onError. The owner's view is cast to SplashFragment in onNext, so it must be one for
 * those paths to work.
 */
package app.presenter.startup;

import android.content.Context;

import androidx.lifecycle.o0_2;

import app.common.AppHelper;
import app.content.UserPrefs;
import app.context.ApiObserver;
import app.observable.AppUtils;
import app.ui.splash.SplashFragment;
import app.ui2.BaseFragment;
import app.version.VersionChecker;

import jp.co.calsazo.brabebex.model.AndroidInfoDTO;
import jp.co.calsazo.brabebex.model.ForceUpdateDTO;
import jp.co.calsazo.brabebex.model.UserDTO;
import jp.co.calsazo.brabebex.model.VersionAndListCategoryDTO;
import jp.co.calsazo.brabebex.restapi.ResultResponse;


public final class StartupResultHandler extends ApiObserver {

    public final StartupPresenter owner;
    /**
     * 0 selects the user-lookup path in every callback; any other value selects the
     * version-and-category path, which does nothing on subscribe or completion.
     */
    public final int kind;

    public StartupResultHandler(StartupPresenter owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Called when the request completes; kind 0 tells the view that loading has finished.
     */
    @Override
    public void onComplete() {
        switch (this.kind) {
        case 0:
            ((BaseFragment)this.owner.view).onFinished();
            return;
        default:
            return;
        }
    }

    /**
     * Called when the request is subscribed; kind 0 shows the loading state.
     *
     * @param d the subscription handle
     */
    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        int kind = this.kind;
        switch (kind) {
        case 0:
            ((BaseFragment)this.owner.view).setLoading(true);
            return;
        default:
            return;
        }
    }

    /**
     * Handles the result: kind 0 receives the user response, other kinds receive the
     * version check together with the category list.
     *
     * @param value the received result
     */
    @Override
    public void onNext(Object value) {
        final int kind = this.kind;
        final StartupPresenter owner = this.owner;
        switch (kind) {
        case 0: {
            ResultResponse response = (ResultResponse) value;
            // Any code other than 200, such as 401, navigates with null instead of the response
            // data.
            if (response.getCode() == 200) {
                UserDTO user = (UserDTO) response.getData();
                ((SplashFragment)owner.view).navigateByUser(user);
            } else {
                ((SplashFragment)owner.view).navigateByUser(null);
            }
            return;
        }
        default: {
            VersionAndListCategoryDTO dto = (VersionAndListCategoryDTO) value;
            // Both responses must be 200 to proceed. If only the category request fails, its
            // message is shown.
            if (dto.getVersionRes().getCode() == 200 && dto.getCatRes().getCode() == 200) {
                ForceUpdateDTO update = (ForceUpdateDTO) dto.getVersionRes().getData();
                // Each missing level (no version data, no Android info, fragment not attached)
                // skips the update check but not the saving below.
                if (update != null) {
                    AndroidInfoDTO android = update.getAndroid();
                    if (android != null) {
                        SplashFragment splash = (SplashFragment) owner.view;
                        // requireContext throws IllegalStateException on a detached fragment,
                        // hence the isAdded guard.
                        if (splash.isAdded()) {
                            Boolean force = VersionChecker.checkForceUpdate(android);
                            // A null result lets the splash proceed directly; a true or false
                            // result opens the force-update dialog with that value as its flag.
                            if (force == null) {
                                splash.proceed();
                            } else {
                                Context context = splash.requireContext();
                                AppHelper.defaultHelper.showForceUpdateDialog(context, android.getVersion(), force, new o0_2(splash, 17));
                            }
                        }
                    }
                }
                // Categories are saved even while the force-update dialog is shown.
                AppUtils.getHttpClientInstance().saveMasterSubjects(dto.getCatRes().getData());
                UserPrefs userPrefs = AppUtils.getHttpClientInstance();
                ForceUpdateDTO published = (ForceUpdateDTO) dto.getVersionRes().getData();
                boolean isPublic;
                // isPublic falls back to false when the version data or its Android info is null.
                if (published != null) {
                    AndroidInfoDTO android = published.getAndroid();
                    if (android != null) {
                        isPublic = android.is_public();
                    } else {
                        isPublic = false;
                    }
                } else {
                    isPublic = false;
                }
                userPrefs.prefs.putBoolean("public_popup", Boolean.valueOf(isPublic));
            } else if (dto.getVersionRes().getCode() != 200) {
                String message = dto.getVersionRes().getMessage();
                Integer code = dto.getVersionRes().getCode();
                ((BaseFragment)owner.view).showMessage(message, code);
            } else {
                String message = dto.getCatRes().getMessage();
                Integer code = dto.getCatRes().getCode();
                ((BaseFragment)owner.view).showMessage(message, code);
            }
            return;
        }
        }
    }

    /**
     * Passes the error on to the view.
     *
     * @param e the error
     */
    @Override
    public void onError(Throwable e) {
        final int kind = this.kind;
        final StartupPresenter owner = this.owner;
        // Both kinds report errors the same way.
        switch (kind) {
        case 0:
            ((BaseFragment)owner.view).onError(e);
            return;
        default:
            ((BaseFragment)owner.view).onError(e);
            return;
        }
    }
}
