/*
 * Drives partner-app and cram-school-id linking end to end, with each test signing a new user in
 * through the backend's LINE login route and then clicking through the program's screens. Some
 * tests open a screen directly; one launches InitActivity with a deep link. Progress is awaited on
 * the main looper through waitFor, until and alert. Results are checked both on screen and by
 * asking the backend directly through call, me and jukuIds. An @After step clears the shared HTTP
 * client between tests.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.common.AppHelper;
import app.connect.AppConnectConfirmFragment;
import app.connect.AppListFragment;
import app.connect.DeleteJukuIdDialogFragment;
import app.connect.JukuConnectFragment;
import app.connect.LinkAppIntroductionFragment;
import app.content.UserPrefs;
import app.observable.AppUtils;
import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.content.link_other_app.LinkAppFragment;
import jp.co.calsazo.brabebex.init.InitActivity;
import jp.co.calsazo.brabebex.model.UserDTO;

/**
 * Jobs 78 to 80: linking partner apps (by pass code, by a partner's request) and cram-school ids,
 * each driven through the program's screens against the backend stand-in by a user signed in
 * with LINE.
 */
public class LinkJobsTest extends ProgramTest {

    /** A dialog left open by an earlier test would keep the program's dialog helper from showing the next. */
    @After
    public void signOut() {
        // Runs after every test and clears the state held by the shared HTTP client instance.
        AppUtils.getHttpClientInstance().clear();
    }

    /** Signs in through the backend's LINE login route and keeps the user as the app does. */
    private UserDTO signIn() throws Exception {
        JsonObject body = new JsonObject();
        // A random UUID gives each test its own LINE id, so every run signs in a user the backend
        // has not seen before.
        body.addProperty("line_user_id", "U" + UUID.randomUUID());
        body.addProperty("device_id", "1");
        body.addProperty("os", 2);
        JsonObject answer = call("POST", "api/v1.2/login-with-line", null, body.toString());
        // The user is read from the envelope's "data" member and saved to UserPrefs, where the
        // screens opened next look for the login.
        UserDTO user = new Gson().fromJson(answer.get("data"), UserDTO.class);
        UserPrefs.Companion.getShared().saveUser(user);
        return user;
    }

    /** One call to the backend stand-in, as a client would make it; returns its JSON envelope. */
    private static JsonObject call(String method, String path, String token, String json) throws Exception {
        // The backend's base URL comes from the app.backend.url system property, and the path is
        // appended to it as given, so the property must end with a slash.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("app.backend.url") + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        // The body is sent only when JSON is given, so GET calls pass null here and open no output
        // stream.
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // For statuses of 400 and above, the body is read from the error stream, so an error
        // envelope is parsed and returned as well; the status itself is not checked.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * Wraps the checked exception in an AssertionError so callers need not declare it; returns
     * only the "data" object of the current user.
     */
    private static JsonObject me(UserDTO user) {
        try {
            return call("GET", "api/v5/auth/me", user.getAccessToken(), null).getAsJsonObject("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets time pass, as waitFor does, until the condition holds (for when no screen is left to show). */
    private static void until(java.util.function.BooleanSupplier condition) throws Exception {
        // At most 300 rounds are made, each sleeping 30 ms of real time and advancing the main
        // looper by 200 ms, which is up to 60 s of looper time before the final assertion fails.
        for (int step = 0; step < 300 && !condition.getAsBoolean(); step++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue("the condition never held", condition.getAsBoolean());
    }

    /** The program's alert dialog, once it shows. */
    private Dialog alert() throws Exception {
        // AppHelper.currentDialog is a static field, so this waits until the program has stored a
        // dialog there and that dialog is showing.
        waitFor(f -> AppHelper.currentDialog != null && AppHelper.currentDialog.isShowing());
        return AppHelper.currentDialog;
    }

    @Test
    public void job79_aPartnerAppsRequestIsConfirmedAndHandsBackTheKey() throws Exception {
        UserDTO user = signIn();
        Application app = RuntimeEnvironment.getApplication();
        // NO_WRAP keeps the Base64 text free of line breaks, so it can go straight into the deep
        // link's adj_adgroup query parameter.
        String appId = Base64.encodeToString("partner-calendar".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        launch(new Intent(Intent.ACTION_VIEW, Uri.parse("studycastapp://open/app_link?adj_adgroup=" + appId))
                .setClass(app, InitActivity.class));
        AppConnectConfirmFragment confirm = (AppConnectConfirmFragment) waitFor(f -> f instanceof AppConnectConfirmFragment);
        String question = confirm.getString(R.string.app_connect_confirm_question, "Study Calendar");
        // The confirm text is compared with the same string resource formatted with the partner's
        // display name, which only matches once the screen has loaded the partner app.
        waitFor(f -> question.equals(confirm.getBinding().textView1.getText().toString()));
        // The button is clicked only after the user key has arrived, because the key is what gets
        // handed back to the partner app.
        waitFor(f -> confirm.getUserKey() != null);

        confirm.getBinding().btConnectApp.performClick();
        // No screen remains once the activity finishes, so this polls with until instead of
        // waitFor.
        until(() -> confirm.requireActivity().isFinishing());
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, back.getAction());
        // The key is fetched from the backend for the same Base64 app id and must be the one
        // carried in the VIEW intent back to the partner app.
        String key = call("GET", "api/v6/auth/get_app_connect?base64=" + appId, user.getAccessToken(), null)
                .getAsJsonObject("data").get("user_key").getAsString();
        assertEquals("studycalendar://connect?userKey=" + key, back.getDataString());
    }

    /**
     * Wraps the checked exception so it can be called inside waitFor's lambda, as in the unlink
     * test.
     */
    private static com.google.gson.JsonArray jukuIds(UserDTO user) {
        try {
            return call("GET", "api/v1/juku-students", user.getAccessToken(), null).getAsJsonObject("data").getAsJsonArray("student_ids");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lays a list out at phone size once its adapter holds the rows, so its row views exist. */
    private void rowsOf(RecyclerView list, int count) throws Exception {
        waitFor(f -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // Measuring and laying out at exactly 720 by 1280 makes the RecyclerView create its row
        // views, so getChildAt(0) then returns a row.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
    }

    @Test
    public void job80_aCramSchoolIdIsAddedAndThenUnlinked() throws Exception {
        UserDTO user = signIn();
        JukuConnectFragment juku = (JukuConnectFragment) open(new JukuConnectFragment());
        RecyclerView ids = juku.requireView().findViewById(R.id.rvJukuIds);
        juku.getBinding().inputJukuId.setText("S-1001");
        juku.requireView().findViewById(R.id.btConnectJuku).performClick();
        rowsOf(ids, 1);
        assertEquals("S-1001", jukuIds(user).get(0).getAsString());
        TextView row = ids.getChildAt(0).findViewById(R.id.tvJukuId);
        assertEquals("ID：S-1001", row.getText().toString());

        ids.getChildAt(0).findViewById(R.id.btDisconnect).performClick();
        // The dialog is looked up in the parent fragment manager under its canonical class name as
        // the tag.
        String tag = DeleteJukuIdDialogFragment.class.getCanonicalName();
        waitFor(f -> juku.getParentFragmentManager().findFragmentByTag(tag) != null);
        DeleteJukuIdDialogFragment ask = (DeleteJukuIdDialogFragment) juku.getParentFragmentManager().findFragmentByTag(tag);
        waitFor(f -> ask.getDialog() != null && ask.getDialog().isShowing());
        ask.requireDialog().findViewById(R.id.btnUnlink).performClick();
        // Waits for both the screen's list and the backend's list to be empty, so the unlink has
        // reached the server.
        waitFor(f -> juku.getJukuIds().isEmpty() && jukuIds(user).size() == 0);
        assertEquals(View.VISIBLE, juku.getBinding().emptyLayout.getVisibility());
    }

    @Test
    public void job80_anIdAddedTwiceShowsTheBackendsMessage() throws Exception {
        signIn();
        JukuConnectFragment juku = (JukuConnectFragment) open(new JukuConnectFragment());
        for (int time = 0; time < 2; time++) {
            juku.getBinding().inputJukuId.setText("S-2002");
            juku.requireView().findViewById(R.id.btConnectJuku).performClick();
            // On the second pass the list still holds one id, because the duplicate is not added;
            // the backend's error text then shows in tvError.
            waitFor(f -> juku.getJukuIds().size() == 1);
        }
        waitFor(f -> juku.getBinding().tvError.getVisibility() == View.VISIBLE);
        assertEquals("Already linked", juku.getBinding().tvError.getText().toString());
    }

    @Test
    public void job78_anAppFromTheListIsLinkedWithItsPassCode() throws Exception {
        UserDTO user = signIn();
        AppListFragment apps = (AppListFragment) open(new AppListFragment());
        RecyclerView unlinked = apps.requireView().findViewById(R.id.recycler1);
        rowsOf(unlinked, 1);
        unlinked.getChildAt(0).performClick();
        LinkAppIntroductionFragment intro = (LinkAppIntroductionFragment) waitFor(f -> f instanceof LinkAppIntroductionFragment);
        assertTrue(BattleAndMaterialTest.shows(intro.requireView(), intro.appName + " linking"));
        intro.requireView().findViewById(R.id.tvConnect).performClick();
        LinkAppFragment link = (LinkAppFragment) waitFor(f -> f instanceof LinkAppFragment);

        ((EditText) link.requireView().findViewById(R.id.edtCodeApp)).setText("246810");
        // After the pass code is sent, success shows the program's alert; the backend must then
        // hold a non-empty user_key for this user.
        link.requireView().findViewById(R.id.tvValidateCode).performClick();
        Dialog done = alert();
        assertEquals(link.getString(R.string.msg_synchronize_success), ((TextView) done.findViewById(R.id.tv_content)).getText().toString());
        assertTrue(me(user).get("user_key").getAsString().length() > 0);

        done.findViewById(R.id.btn_done).performClick();
        // Pressing done returns to the same AppListFragment instance; its linked list, recycler2,
        // then has one row and the unlinked list, recycler1, has none.
        waitFor(f -> f == apps);
        rowsOf(apps.requireView().findViewById(R.id.recycler2), 1);
        assertEquals(0, ((RecyclerView) apps.requireView().findViewById(R.id.recycler1)).getAdapter().getItemCount());
    }
}
