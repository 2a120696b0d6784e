package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evtetec.contentframe.ContentActivity;
import com.linecorp.linesdk.auth.LineAuthenticationActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import app.account.setup.BaseAccountFragment;
import app.login.LoginFragment;
import app.observable.AppUtils;
import app.terms.TermsOfUseFragment;
import app.ui.splash.SplashFragment;
import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.MainApplication;
import jp.co.calsazo.brabebex.init.InitActivity;

/**
 * Jobs 1 to 6: the program starts from its launcher, its links and its splash, and a new user signs
 * in with LINE and reaches the account set-up, each step against the backend stand-in.
 */
public class FirstRunTest extends ProgramTest {
    @Test
    public void job1_applicationSetsUpItsNotificationChannels() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(4, manager.getNotificationChannels().size());
        assertNotNull(manager.getNotificationChannel(app.getString(R.string.default_notification_channel_id)));
        assertNotNull(manager.getNotificationChannel(app.getString(R.string.alarm_notification_channel_id)));
    }

    @Test
    public void job2_launcherOpensTheSplash() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), InitActivity.class);
        launch(intent);
        waitFor(f -> f instanceof SplashFragment);
    }

    @Test
    public void job2_roomLinkKeepsTheDecodedRoom() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("studycastapp://open/room?adj_adgroup=MTIz"))
                .setClass(RuntimeEnvironment.getApplication(), InitActivity.class);
        launch(intent);
        assertEquals(123, MainApplication.deepLinkRoom.getRoomId());
        assertEquals(1, MainApplication.deepLinkRoom.getRoomType());
    }

    @Test
    public void job3_splashWithoutTokenOpensLogin() throws Exception {
        open(new SplashFragment());
        waitFor(f -> f instanceof LoginFragment);
    }

    @Test
    public void job4_job6_lineLoginSignsInAndAsksForTheNickname() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        LoginFragment login = (LoginFragment) open(new LoginFragment());
        login.getBinding().tosCheckBox.setChecked(true);
        login.getBinding().btnLineLogin.performClick();
        ShadowActivity host = shadowOf(login.requireActivity());
        ShadowActivity.IntentForResult request = host.getNextStartedActivityForResult();
        assertEquals(LineAuthenticationActivity.class.getName(), request.intent.getComponent().getClassName());
        Activity line = Robolectric.buildActivity(LineAuthenticationActivity.class, request.intent).setup().get();
        host.receiveResult(request.intent, shadowOf(line).getResultCode(), shadowOf(line).getResultIntent());

        waitFor(f -> f instanceof BaseAccountFragment);
        assertTrue(AppUtils.getHttpClientInstance().getToken().length() > 0);
    }

    @Test
    public void job5_termsLinkOpensTheTerms() throws Exception {
        LoginFragment login = (LoginFragment) open(new LoginFragment());
        login.getBinding().btnTextTermOfUse.performClick();
        waitFor(f -> f instanceof TermsOfUseFragment);
    }
}
