/*
 * Walks a new user from the app's entry points through LINE sign-in and account setup. Each step
 * runs against the backend, and the tests check both the screens and the saved session. The static
 * helpers call the app's own REST service and save the returned user with the app's client, which
 * is how the screens find a signed-in session. `waitForDialog` scans the fragment manager of
 * whatever screen is shown for a resumed dialog of a given type. `signOut` runs after every test,
 * so each test begins with no saved user.
 */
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
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evtetec.contentframe.ContentActivity;
import com.linecorp.linesdk.auth.LineAuthenticationActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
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
import app.account.setup.PublicAccountFragment;
import app.publicprofile.PublicAvatarPickerDialog;
import jp.co.calsazo.brabebex.model.PublicAccountDTO;
import app.publicprofile.PublicSchoolYearSettingFragment;
import jp.co.calsazo.brabebex.model.UserDTO;
import org.json.JSONObject;
import app.login.LoginFragment;
import app.observable.AppUtils;
import app.terms.TermsOfUseFragment;
import app.ui.splash.SplashFragment;
import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.MainApplication;
import jp.co.calsazo.brabebex.init.InitActivity;

/**
 * Jobs 1 to 7: the program starts from its launcher, its links and its splash, and a new user signs
 * in with LINE and sets up the account (terms, nickname, public account),
 * each step against the backend stand-in.
 */
public class FirstRunTest extends ProgramTest {
    /**
     * Without this, a session saved by one test would send the next test's splash straight past
     * the login.
     */
    @After
    public void signOut() {
        AppUtils.getHttpClientInstance().clear();
    }

    @Test
    public void job1_applicationSetsUpItsNotificationChannels() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Four channels are expected in total, and the two checked by id must be among them.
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
        // The room comes from the link's adj_adgroup parameter, and the test expects this value to
        // give room 123 of type 1.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("studycastapp://open/room?adj_adgroup=MTIz"))
                .setClass(RuntimeEnvironment.getApplication(), InitActivity.class);
        launch(intent);
        assertEquals(123, MainApplication.deepLinkRoom.getRoomId());
        assertEquals(1, MainApplication.deepLinkRoom.getRoomType());

        // a link whose room is not a number still starts the app, with no room
        launch(new Intent(Intent.ACTION_VIEW, Uri.parse("studycastapp://open/room?adj_adgroup=YWJj"))
                .setClass(RuntimeEnvironment.getApplication(), InitActivity.class));
        // A room parameter that cannot be read as a number leaves the room id at -1.
        assertEquals(-1, MainApplication.deepLinkRoom.getRoomId());
    }

    @Test
    public void job3_splashWithoutTokenOpensLogin() throws Exception {
        open(new SplashFragment());
        waitFor(f -> f instanceof LoginFragment);
    }

    @Test
    public void job3_aStaleSavedLoginLeadsFromTheLauncherToTheLogin() throws Exception {
        // nanoTime makes the LINE id unique, so the login creates a new user rather than finding
        // an old one.
        UserDTO user = signIn("line-job3-" + System.nanoTime());
        // Prefixing the token makes the backend reject it, so the saved login is stale.
        user.setAccessToken("expired-" + user.getAccessToken());
        AppUtils.getHttpClientInstance().saveUser(user);
        launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), InitActivity.class));
        waitFor(f -> f instanceof LoginFragment);
        // After the rejected token the app clears the session, leaving an empty token.
        assertEquals("", AppUtils.getHttpClientInstance().getToken());
    }

    @Test
    public void job4_job6_lineLoginSignsInAndAsksForTheNickname() throws Exception {
        // Notification permission is granted up front, before the login starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        LoginFragment login = (LoginFragment) open(new LoginFragment());
        // The terms box is ticked first, so the LINE button acts on the click.
        login.getBinding().tosCheckBox.setChecked(true);
        login.getBinding().btnLineLogin.performClick();
        ShadowActivity host = shadowOf(login.requireActivity());
        // The LINE sign-in is started for a result, and its intent is captured here instead of
        // being run by a real system.
        ShadowActivity.IntentForResult request = host.getNextStartedActivityForResult();
        assertEquals(LineAuthenticationActivity.class.getName(), request.intent.getComponent().getClassName());
        // The LINE activity is built from that captured intent, and its result code and data are
        // passed back to the host as the system would return them.
        Activity line = Robolectric.buildActivity(LineAuthenticationActivity.class, request.intent).setup().get();
        host.receiveResult(request.intent, shadowOf(line).getResultCode(), shadowOf(line).getResultIntent());

        // Reaching the nickname screen means the app accepted the LINE result and saved a session.
        waitFor(f -> f instanceof BaseAccountFragment);
        assertTrue(AppUtils.getHttpClientInstance().getToken().length() > 0);
    }

    @Test
    public void job5_termsLinkLoadsTheTermsPage() throws Exception {
        LoginFragment login = (LoginFragment) open(new LoginFragment());
        login.getBinding().btnTextTermOfUse.performClick();
        TermsOfUseFragment terms = (TermsOfUseFragment) waitFor(f -> f instanceof TermsOfUseFragment);
        WebView page = terms.requireView().findViewById(R.id.wvTerms);
        // The page must load this exact URL, and the left action button must return to the login.
        assertEquals("https://docs.example/termofservice/termofservice.html", shadowOf(page).getLastLoadedUrl());
        terms.requireView().findViewById(R.id.btnActionLeft).performClick();
        waitFor(f -> f instanceof LoginFragment);
    }

    @Test
    public void job6_baseAccountSavesTheNickname() throws Exception {
        signIn("line-job6");
        open(new SplashFragment());
        BaseAccountFragment base = (BaseAccountFragment) waitFor(f -> f instanceof BaseAccountFragment);
        // The padding spaces check that the nickname is trimmed before it is saved.
        base.getBinding().inputText.setText("  Hanako ");
        base.getBinding().cancelButton.performClick();
        waitFor(f -> f instanceof PublicAccountFragment);
        // The saved nickname is read back from the backend, not from the screen, and it must be
        // "Hanako" with no spaces.
        assertEquals("Hanako", AppUtils.getRestService().getMe().blockingFirst().getData().getNickname());
    }

    @Test
    public void job6_aBlankNicknameDisablesSubmitOnly() throws Exception {
        signIn("line-job6-blank-" + System.nanoTime());
        open(new SplashFragment());
        BaseAccountFragment base = (BaseAccountFragment) waitFor(f -> f instanceof BaseAccountFragment);
        // A nickname of only spaces disables the save button, while the other button stays usable.
        base.getBinding().inputText.setText("   ");
        assertTrue(!base.getBinding().cancelButton.isEnabled());
        assertTrue(base.getBinding().confirmButton.isEnabled());
        base.getBinding().inputText.setText("Ken");
        assertTrue(base.getBinding().cancelButton.isEnabled());
    }

    @Test
    public void job7_publicAccountSavesTheNameAndKeepsThePickedAvatar() throws Exception {
        signIn("line-job7");
        setNickname("Taro");
        open(new SplashFragment());
        // The form is only used once its avatar list has loaded, so item 2 exists.
        PublicAccountFragment form = (PublicAccountFragment) waitFor(f -> f instanceof PublicAccountFragment
                && !((PublicAccountFragment) f).getAvatars().isEmpty());
        form.getBinding().confirmButton.performClick();
        PublicAvatarPickerDialog picker = (PublicAvatarPickerDialog) waitForDialog(PublicAvatarPickerDialog.class);
        RecyclerView avatars = picker.requireDialog().findViewById(R.id.rv_public_avatar);
        // The list is measured and laid out at 800×800 so its row views are created and
        // findViewHolderForAdapterPosition can return one.
        avatars.measure(0, 0);
        avatars.layout(0, 0, 800, 800);
        avatars.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.selected_ring).performClick();
        picker.requireDialog().findViewById(R.id.btn_submit).performClick();
        // Idling the main looper delivers the picker's choice to the form before its selection is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        int picked = form.getAvatars().get(2).getIcon_id();
        assertEquals(picked, (int) form.getSelectedAvatar().getIcon_id());

        form.getBinding().inputText.setText("StudyFox");
        form.getBinding().cancelButton.performClick();
        PublicSchoolYearSettingFragment next = (PublicSchoolYearSettingFragment) waitFor(f -> f instanceof PublicSchoolYearSettingFragment);
        // The picked icon must carry over into the next setup screen's state.
        assertEquals(picked, next.getPublicAccountState().getIconId());
        int me = AppUtils.getHttpClientInstance().getUser().getUserId();
        // Both the name and the icon are read back from the backend account of the signed-in user.
        assertEquals("StudyFox", AppUtils.getRestService().getAccount(me).blockingFirst().getData().getName());
        assertEquals(picked, (int) AppUtils.getRestService().getAccount(me).blockingFirst().getData().getIconId());
    }

    /** Lets time pass until a dialog of the given type shows over the program. */
    protected DialogFragment waitForDialog(Class<? extends DialogFragment> type) throws Exception {
        // A one-element array lets the lambda hand its find back out, since a lambda cannot assign
        // a local variable.
        DialogFragment[] found = new DialogFragment[1];
        waitFor(f -> {
            // Only resumed dialogs count, so one that is still being set up or is closing is
            // passed over. If several match, the last one in the manager's list is kept.
            for (Fragment d : f.getParentFragmentManager().getFragments()) {
                if (type.isInstance(d) && d.isResumed()) found[0] = (DialogFragment) d;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Signs a new user in through the backend's LINE login route and keeps the session as the app does. */
    public static UserDTO signIn(String lineUserId) throws Exception {
        String json = new JSONObject().put("device_id", "1").put("line_user_id", lineUserId).put("os", 2).toString();
        UserDTO user = AppUtils.getRestService().loginWithLine(x.a_2.o(json, u5.z_2.F("application/json; charset=utf-8")))
                .blockingFirst().getData();
        // Saving the returned user makes it the app's session, so later screens and REST calls act
        // for it.
        AppUtils.getHttpClientInstance().saveUser(user);
        return user;
    }

    /** Saves a nickname through the same request the base account screen sends. */
    public static void setNickname(String nickname) {
        // The map is sent as the request body, so the backend receives a body with only the
        // nickname.
        HashMap<String, String> body = new HashMap<>();
        body.put("nickname", nickname);
        UserDTO user = AppUtils.getRestService().updateMeFromObject(body).blockingFirst().getData();
        // The updated user replaces the saved one, so the session carries the new nickname.
        AppUtils.getHttpClientInstance().saveUser(user);
    }
    /** Creates the public account through the request the school screens send at the end of sign-up. */
    public static PublicAccountDTO createAccount(String name) throws Exception {
        // The icon and the scholastic value are fixed, so only the name varies between calls.
        String json = new JSONObject().put("name", name).put("icon_id", 2).put("scholastic", 13).toString();
        return AppUtils.getRestService().createAccount(x.a_2.o(json, u5.z_2.F("application/json; charset=utf-8")))
                .blockingFirst().getData();
    }
}
