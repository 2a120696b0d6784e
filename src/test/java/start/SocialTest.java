/*
 * Robolectric tests that drive the app's social screens against a live backend reached over HTTP.
 * The api helper sends JSON with an optional bearer token, requires status 200 and unwraps the
 * "data" member of the reply. account and signUp build a fresh user through LINE login, a nickname
 * change and account creation, and with keep set they save that user into the app's HTTP client.
 * Each test creates its signed-in user before opening a screen. It then acts on views and polls
 * with until, checking the outcome on screen and again through api calls.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.firebase.messaging.RemoteMessage;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.UUID;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.dialog2.MainTabsFragment;
import app.dialog2.NotificationSettingFragment;
import app.dialog3.NoticeDetailFragment;
import app.dialog3.NoticeListFragment;
import app.dialog3.NoticesDialogFragment;
import app.observable.AppUtils;
import jp.co.calsazo.brabebex.fcm.BrabeBexMessagingService;
import jp.co.calsazo.brabebex.init.InitActivity;
import jp.co.calsazo.brabebex.model.PublicAccountDTO;
import jp.co.calsazo.brabebex.model.UserDTO;
import app.follow.FollowListFragment;
import app.follow.FollowPagerFragment;
import app.home.adapter.UserViewHolder;

/**
 * Jobs 52 to 64: timeline, profile, follows, notices and notifications, each against the backend
 * stand-in with a user signed in through its LINE login route.
 */
public class SocialTest extends ProgramTest {
    /**
     * One client serves every api call in every test of this class.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    /** Calls the backend stand-in as the given token's user and returns the envelope's data. */
    static JsonElement api(String method, String path, String token, String json) throws Exception {
        // The path is appended directly to the app.backend.url property, so that property must end
        // in '/' because paths such as api/v6/accounts have no leading slash.
        Request.Builder b = new Request.Builder().url(System.getProperty("app.backend.url") + path);
        // The login call passes a null token and so sends no Authorization header.
        if (token != null) b.header("Authorization", "Bearer " + token);
        // GET calls pass null json and so send no body.
        b.method(method, json == null ? null : RequestBody.create(MediaType.parse("application/json"), json));
        try (Response res = HTTP.newCall(b.build()).execute()) {
            // The body is parsed before the status check so that a failing assert prints the whole
            // reply; a reply that is not JSON fails here instead.
            JsonObject body = JsonParser.parseString(res.body().string()).getAsJsonObject();
            assertEquals(body.toString(), 200, res.code());
            // Gson's get returns null when the reply has no "data" member.
            return body.get("data");
        }
    }

    /** A user with a nickname and a public account, signed in as the login screen leaves it. */
    static String signUp(String nickname, boolean keep) throws Exception {
        // Only the token is kept; use account when the account_id is needed as well.
        return account(nickname, keep).get("token").getAsString();
    }

    /** The public account of a new user (as the backend answers it) with its "token" added. */
    static JsonObject account(String nickname, boolean keep) throws Exception {
        // A random line_user_id makes every call create a new user, so tests never share one.
        JsonObject login = api("POST", "api/v1.2/login-with-line", null,
                "{\"line_user_id\":\"" + UUID.randomUUID() + "\"}").getAsJsonObject();
        String token = login.get("access_token").getAsString();
        // The same nickname is set on the user and then used as the public account's name, with
        // icon_id 2.
        api("PATCH", "api/v6/auth/me", token, "{\"nickname\":\"" + nickname + "\"}");
        JsonObject account = api("POST", "api/v6/accounts", token, "{\"name\":\"" + nickname + "\",\"icon_id\":2}").getAsJsonObject();
        // With keep set, the full user from api/v5/auth/me and the account reply are saved into
        // the app's client, so screens opened later run as this user.
        if (keep) {
            UserDTO user = new Gson().fromJson(api("GET", "api/v5/auth/me", token, null), UserDTO.class);
            AppUtils.getHttpClientInstance().saveUser(user);
            AppUtils.getHttpClientInstance().savePublicAccount(new Gson().fromJson(account, PublicAccountDTO.class));
        }
        // The token is added only after the account has been converted to PublicAccountDTO, so the
        // saved DTO holds the backend's reply alone.
        account.addProperty("token", token);
        return account;
    }

    /** Lets time pass, as waitFor does, until the condition holds. */
    void until(BooleanSupplier done) throws Exception {
        // The fragment that waitFor passes in is ignored; only the condition is checked.
        waitFor(f -> done.getAsBoolean());
    }

    @Test
    public void job64_pushSwitchIsSavedOnTheServer() throws Exception {
        String token = signUp("Aoi", true);
        NotificationSettingFragment screen = (NotificationSettingFragment) open(new NotificationSettingFragment());
        // The new-follower push starts switched on for a new user.
        assertTrue(screen.getBinding().btnPushNewFollow.isChecked());
        screen.getBinding().btnPushNewFollow.performClick();
        // The switch saves asynchronously, so the test polls the server flag until it reads false;
        // checked exceptions are wrapped because BooleanSupplier cannot throw them.
        until(() -> {
            try {
                return !api("GET", "api/v5/auth/me", token, null).getAsJsonObject().get("flag_notice_new_follower").getAsBoolean();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // Turning one switch off leaves the study-follower flag on at the server.
        assertTrue(api("GET", "api/v5/auth/me", token, null).getAsJsonObject().get("flag_notice_study_follower").getAsBoolean());

        // All off hides the detail switches; back on shows them as saved.
        screen.getBinding().btnPushOff.performClick();
        // Turning push off hides the detail switches, and turning it on again shows them.
        until(() -> !screen.getBinding().btnPushNewFollow.isShown());
        screen.getBinding().btnPushOff.performClick();
        until(() -> screen.getBinding().btnPushNewFollow.isShown());
        // Once the switches are shown again, the new-follow switch reflects the saved false value.
        assertFalse(screen.getBinding().btnPushNewFollow.isChecked());
    }

    @Test
    public void job61_noticeOpensItsDetailAndIsMarkedRead() throws Exception {
        String token = signUp("Ren", true);
        MainTabsFragment tabs = (MainTabsFragment) open(new MainTabsFragment());
        tabs.getBinding().contentBinding.authUserIcon.performClick();
        // A one-element array lets the polling lambda hand the dialog it found back to the test.
        NoticesDialogFragment[] dialog = new NoticesDialogFragment[1];
        // The test waits for the dialog, found by its class's canonical-name tag, to hold a notice
        // list with at least one notice loaded.
        until(() -> (dialog[0] = (NoticesDialogFragment) tabs.getParentFragmentManager()
                .findFragmentByTag(NoticesDialogFragment.class.getCanonicalName())) != null
                && dialog[0].getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof NoticeListFragment
                && ((NoticeListFragment) f).getNotices().size() > 0));
        NoticeListFragment list = (NoticeListFragment) dialog[0].getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NoticeListFragment).findFirst().get();
        // The first notice starts out unread.
        assertFalse(list.getNotices().get(0).isRead());
        RecyclerView rows = list.getBinding().rcvListInformation;
        // Rows exist only after layout, so the test waits before clicking one.
        until(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        // Clicking the row marks the notice read in the list and opens a detail fragment inside
        // the same dialog.
        until(() -> list.getNotices().get(0).isRead());
        assertTrue(dialog[0].getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof NoticeDetailFragment));
        // After the read, the backend's badge reply for this user carries notice_id 0.
        assertEquals(0, api("POST", "api/v1.2/notices/refresh-badge", token, "{}").getAsJsonObject().get("notice_id").getAsInt());
    }

    @Test
    public void job61_theBadgeShowsANoticeNewerThanTheOnesOpened() throws Exception {
        // account is used rather than signUp because the follow call below needs this user's
        // account_id.
        JsonObject me = account("Nagi", true);
        MainTabsFragment tabs = (MainTabsFragment) open(new MainTabsFragment());
        View badge = tabs.getBinding().contentBinding.dividerView;
        // The test acts only after the badge view has been given a tag.
        until(() -> badge.getTag() != null);
        tabs.getBinding().contentBinding.authUserIcon.performClick();
        NoticeListFragment[] list = new NoticeListFragment[1];
        until(() -> tabs.getParentFragmentManager().findFragmentByTag(NoticesDialogFragment.class.getCanonicalName()) != null
                && (list[0] = (NoticeListFragment) ((NoticesDialogFragment) tabs.getParentFragmentManager().findFragmentByTag(NoticesDialogFragment.class.getCanonicalName()))
                .getChildFragmentManager().getFragments().stream().filter(f -> f instanceof NoticeListFragment).findFirst().orElse(null)) != null
                && list[0].getBinding().rcvListInformation.getChildCount() > 0);
        list[0].getBinding().rcvListInformation.getChildAt(0).performClick();
        until(() -> list[0].getNotices().get(0).isRead());

        // someone follows the user, and the user comes back to the app
        api("POST", "api/v1/followers/follow", signUp("Fan", false), "{\"account_id\":" + me.get("account_id") + "}");
        // Pausing and resuming the newest activity is how the test brings the user back to the
        // app, after which the badge is expected to show.
        running.get(running.size() - 1).pause().resume();
        until(() -> badge.getVisibility() == View.VISIBLE);
    }

    @Test
    public void job63_pushShowsANotificationWhoseTapOpensTheTabs() throws Exception {
        signUp("Mio", true);
        BrabeBexMessagingService service = Robolectric.buildService(BrabeBexMessagingService.class).create().get();
        // The new FCM token is stored in the app's preferences under "fcm_token".
        service.onNewToken("fcm-token-1");
        assertEquals("fcm-token-1", AppUtils.getHttpClientInstance().prefs.getSharedPreferences().getString("fcm_token", ""));
        // A data message with push_type "1" is sent straight to the service.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm").addData("push_type", "1")
                .addData("notice_id", "1").addData("title", "お知らせ").addData("body", "新しいお知らせがあります").build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification must be posted, and its text comes from the "body" data.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("新しいお知らせがあります", shown.extras.getString(Notification.EXTRA_TEXT));
        // The tap target is read from the notification's PendingIntent and must be InitActivity
        // carrying push_type.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(InitActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("1", tap.getStringExtra("push_type"));
        // Launching the tap intent must end on the main tabs.
        launch(tap);
        waitFor(f -> f instanceof MainTabsFragment);
    }

    @Test
    public void job57_followBackFromTheFollowersList() throws Exception {
        JsonObject me = account("Sora", true);
        JsonObject fan = account("Hina", false);
        // Only the follower acts here, so Sora does not yet follow Hina.
        api("POST", "api/v1/followers/follow", fan.get("token").getAsString(), "{\"account_id\":" + me.get("account_id") + "}");

        // Type 1 is passed here and matched through getFollowType below to select the followers
        // list; list[0] is set inside the predicate.
        FollowPagerFragment pager = (FollowPagerFragment) open(FollowPagerFragment.Companion.newInstance(1));
        FollowListFragment[] list = new FollowListFragment[1];
        until(() -> pager.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FollowListFragment
                && ((FollowListFragment) f).getFollowType() == 1 && (list[0] = (FollowListFragment) f).users.size() > 0));
        assertEquals("Hina", list[0].users.get(0).getName());
        // Before the follow back, the follower's row shows not followed.
        assertFalse(list[0].users.get(0).isFollowed());
        RecyclerView rows = list[0].getBinding().list;
        until(() -> rows.findViewHolderForAdapterPosition(0) != null);
        ((UserViewHolder) rows.findViewHolderForAdapterPosition(0)).binding.followButton.performClick();
        // The follow button's result arrives asynchronously, so the test polls the row's state.
        until(() -> list[0].users.get(0).isFollowed());
        // Sora's followings at the backend must then hold exactly one entry, Hina's account.
        JsonElement following = api("GET", "api/v1.1/followings?account_id=" + me.get("account_id"), me.get("token").getAsString(), null);
        assertEquals(1, following.getAsJsonArray().size());
        assertEquals(fan.get("account_id"), following.getAsJsonArray().get(0).getAsJsonObject().get("account_id"));
    }
}
