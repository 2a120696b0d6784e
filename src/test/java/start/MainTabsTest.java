package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.Gravity;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.connect.AppListFragment;
import app.dialog2.MainTabsFragment;
import app.home2.HomeFragment;
import app.live.LiveFragment;
import app.observable.AppUtils;
import app.ranking.BookRankingBySchoolFragment;
import app.subject.SubjectSelectionFragment;
import app.terms.TermsOfUseFragment;
import app.ui.splash.SplashFragment;
import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.init.InitActivity;
import jp.co.calsazo.brabebex.model.UserDTO;

/**
 * Jobs 11 to 15: a registered user (nickname and public account on the backend) passes the splash
 * into the main tabs, and uses the toolbar, the drawer, the home dashboard and the event tab.
 */
public class MainTabsTest extends ProgramTest {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static int users;

    /** Sends one call to the backend stand-in as the app would and returns its "data". */
    private static JsonObject call(String method, String path, String token, String json) throws Exception {
        Request.Builder b = new Request.Builder().url(System.getProperty("app.backend.url") + path);
        if (token != null) b.header("Authorization", "Bearer " + token);
        b.method(method, json == null ? null : RequestBody.create(json, JSON));
        try (Response r = new OkHttpClient().newCall(b.build()).execute()) {
            JsonObject body = JsonParser.parseString(r.body().string()).getAsJsonObject();
            assertEquals(body.toString(), 200, r.code());
            return body.getAsJsonObject("data");
        }
    }

    /** Signs a new LINE user in, gives them a nickname and a public account, and keeps the login as the app does; returns the account. */
    private JsonObject signUp() throws Exception {
        String line = "job-b-" + (++users) + "-" + System.nanoTime();
        JsonObject login = call("POST", "api/v1.2/login-with-line", null,
                "{\"line_user_id\":\"" + line + "\",\"device_id\":\"1\",\"os\":2}");
        String token = login.get("access_token").getAsString();
        call("PATCH", "api/v6/auth/me", token, "{\"nickname\":\"Hana\"}");
        JsonObject account = call("POST", "api/v6/accounts", token, "{\"name\":\"hana_public\",\"icon_id\":1}");
        AppUtils.getHttpClientInstance().saveUser(new Gson().fromJson(login, UserDTO.class));
        return account;
    }

    /** A new user passes the splash into the main tabs. */
    private MainTabsFragment signedInMainTabs() throws Exception {
        signUp();
        open(new SplashFragment());
        return (MainTabsFragment) waitFor(f -> f instanceof MainTabsFragment);
    }

    /** Signs the user out as the app's logout does, so the next test starts without a login. */
    @After
    public void signOut() {
        AppUtils.getHttpClientInstance().clear();
    }

    private static Fragment tab(MainTabsFragment main) {
        return main.getChildFragmentManager().findFragmentById(R.id.main_container);
    }

    @Test
    public void job11_splashOpensMainTabsAndTheDrawerOpensItsScreens() throws Exception {
        MainTabsFragment main = signedInMainTabs();
        waitFor(f -> tab(main) instanceof HomeFragment);
        main.getBinding().contentBinding.hashTagText.performClick();
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, main.getBinding().mainDrawer.getDrawerLockMode(Gravity.END));
        main.getBinding().settingsBinding.rowTwelve.performClick();
        waitFor(f -> f instanceof TermsOfUseFragment);
    }

    @Test
    public void job11_theCalendarAppRowOpensTheAppLinkAndTheLinkedAppsRowTheirRanking() throws Exception {
        MainTabsFragment main = signedInMainTabs();
        waitFor(f -> tab(main) instanceof HomeFragment);
        main.getBinding().contentBinding.hashTagText.performClick();
        main.getBinding().settingsBinding.rowOne.performClick();
        waitFor(f -> f instanceof AppListFragment);
        main.getBinding().settingsBinding.rowSix.performClick();
        waitFor(f -> f instanceof BookRankingBySchoolFragment && ((BookRankingBySchoolFragment) f).getSchoolType() == 1);
    }

    @Test
    public void job2_eventLinkOpensTheEventTabAndARoomLinkTheRoom() throws Exception {
        int room = signUp().get("private_open_room_id").getAsInt();
        launch(new Intent(Intent.ACTION_VIEW, Uri.parse("studycastapp://open/event")).setClass(RuntimeEnvironment.getApplication(), InitActivity.class));
        MainTabsFragment main = (MainTabsFragment) waitFor(f -> f instanceof MainTabsFragment);
        waitFor(f -> tab(main) instanceof LiveFragment);

        // With the app open, a room link opens the room's subject choice from the Rooms tab.
        String id = Base64.encodeToString(String.valueOf(room).getBytes(), Base64.NO_WRAP);
        launch(new Intent(Intent.ACTION_VIEW, Uri.parse("studycastapp://open/room?adj_adgroup=" + id)).setClass(RuntimeEnvironment.getApplication(), InitActivity.class));
        waitFor(f -> f instanceof SubjectSelectionFragment && ((SubjectSelectionFragment) f).getMOpenRoomId() == room);
    }

    @Test
    public void job15_eventTabShowsTheEventPage() throws Exception {
        MainTabsFragment main = signedInMainTabs();
        waitFor(f -> tab(main) instanceof HomeFragment);
        main.getBinding().bottomNavView.findViewById(R.id.navigation_event).performClick();
        waitFor(f -> tab(main) instanceof LiveFragment);
        assertEquals(R.id.navigation_event, main.selectedTabId);
    }
}
