/*
 * Splash screen that, one second after each resume, posts DelayedRunnable kind 0 to start the
 * startup requests through StartupPresenter and then routes to the next screen. proceed sends the
 * user to login when the stored token has length zero, and otherwise fetches the current user.
 * navigateByUser picks login, account setup, public profile setup or the main tabs from that user
 * and the stored public account. Every route starts a new ContentActivity screen and finishes the
 * current activity. The presenter is created in onCreate, which runs before onResume makes its
 * post.
 */
package app.ui.splash;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.evtetec.contentframe.ContentActivity;

import app.observable.AppUtils;

import app.login.LoginFragment;

import app.content.UserPrefs;

import java.util.LinkedHashMap;


import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.MainApplication;
import jp.co.calsazo.brabebex.model.PublicAccountDTO;
import jp.co.calsazo.brabebex.model.UserDTO;

import app.account.setup.BaseAccountFragment;
import app.account.setup.PublicAccountFragment;

import app.dialog2.MainTabsFragment;

import app.presenter.startup.StartupPresenter;
import app.presenter.startup.StartupResultHandler;
import app.presenter.startup.StartupView;

import app.context.ApiUtils;

import app.api.ApiClient;

import app.ui2.BaseFragment;

import intrinsics.Intrinsics;

public final class SplashFragment extends BaseFragment implements StartupView {
  public static final int defaultTab = 0;
  public StartupPresenter presenter;
  public final LinkedHashMap viewCache35 = new LinkedHashMap();

  public SplashFragment() {
    super(R.layout.fragment__splash_component);
  }

  /**
   * Example: a user whose nickname is set but whose stored public account has id 0 skips the Home
   * branch, and the second check then opens PublicAccountFragment with checkAccount true.
   */
  public final void navigateByUser(UserDTO user) {
    if (user != null) {
      // The user is saved first and read back, so the checks below use the stored copy.
      AppUtils.getHttpClientInstance().saveUser(user);
      UserDTO currentUser = AppUtils.getHttpClientInstance().getUser();

      // プロフィールも作成済みなら Home へ遷移
      if ((currentUser != null ? currentUser.getNickname() : null) != null) {
        PublicAccountDTO publicAccount = AppUtils.getHttpClientInstance().getPublicAccount();
        if (publicAccount != null && publicAccount.getAccountId() != 0) {
          onFinished();

          Context ctx = requireContext();

          MainTabsFragment fragment = new MainTabsFragment();
          ContentActivity.start(ctx, fragment);

          getActivity().finish();
          return;
        }
      }
      // The user is read again after the Home check; reaching here means there is either no
      // nickname or no public account with a non-zero id.
      currentUser = AppUtils.getHttpClientInstance().getUser();

      // プロフィールが未設定なら設定画面へ
      if ((currentUser != null ? currentUser.getNickname() : null) != null) {
        PublicAccountDTO publicAccount = AppUtils.getHttpClientInstance().getPublicAccount();
        if (!(publicAccount != null && publicAccount.getAccountId() != 0)) {
          Context ctx = requireContext();
          PublicAccountFragment.Companion.getClass();
          PublicAccountFragment publicAccountFragment = new PublicAccountFragment();
          Bundle bundle = new Bundle();
          bundle.putBoolean("checkAccount", true);
          publicAccountFragment.setArguments(bundle);
          ContentActivity.start(ctx, publicAccountFragment);
        }
      } else {
        // A stored user without a nickname goes to BaseAccountFragment.
        Context ctx = requireContext();
        BaseAccountFragment baseAccountFragment = new BaseAccountFragment();
          ContentActivity.start(ctx, baseAccountFragment);
      }
      // Both setup routes finish the splash activity; a user with a nickname and a valid account
      // never gets here because that branch returns.
      getActivity().finish();
      return;
    }
    // ユーザー情報がnullの場合はログイン画面へ
    ContentActivity.start(requireContext(), new LoginFragment());
    getActivity().finish();
  }

  public final void proceed() {
    if (AppUtils.getHttpClientInstance().getToken().length() == 0) {
      ContentActivity.start(requireContext(), new LoginFragment());
      getActivity().finish();
    } else {
      StartupPresenter startupPresenter = presenter;
      if (startupPresenter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mPresenter");
        throw null;
      }
      ApiUtils.subscribe(startupPresenter, AppUtils.getRestService().getMe(), new StartupResultHandler(startupPresenter, 0));
    }
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Created here so DelayedRunnable and proceed, which throw when presenter is null, find
    // it set.
    presenter = new StartupPresenter(this);
  }

  @Override
  public final void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    // The cached notice list is dropped and notifications are turned on each time the view is
    // created.
    AppUtils.getHttpClientInstance().prefs.remove("cache_notice_list");
    MainApplication.notificationsEnabled = true;
  }

  public final void _$_clearFindViewByIdCache() {
    // Cleared in onDestroyView so that no cached view outlives the view it belongs to.
    viewCache35.clear();
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    _$_clearFindViewByIdCache();
  }

  @Override
  public final void onResume() {
    super.onResume();
    AppUtils.logScreenView(getActivity(), R.string.SPLASH_SCREEN);
    // The no-argument Handler uses the calling thread's looper, here the main thread. A new post
    // is made on every resume, and DelayedRunnable skips the work when the fragment has lost its
    // activity.
    new Handler().postDelayed(new DelayedRunnable(this, 0), 1000L);
  }
}
