package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import alarm2.AlarmTutorialDialog;
import app.account.setup.InviteAddFragment;
import app.dialog2.MainTabsFragment;
import app.dialog2.RateAppDialog;
import app.dialog2.RequestRateAppStoreDialog;
import app.dialog2.ResidenceReminderDialog;
import app.dialog3.NoticeAdminDialogFragment;
import app.follow.FollowPagerFragment;
import app.home2.AdDetailsFragment;
import app.home2.HomeFragment;
import app.home2.HomeTutorialDialog;
import app.observable.AppUtils;
import app.publicprofile.PublicProfileFragment;
import app.ranking.BookRankingBySchoolFragment;
import app.recommend.RecommendListFragment;
import app.recommend.RecommendUserDialog;
import app.recommend.SuggestFollowDialog;
import app.ui.splash.SplashFragment;
import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.MainApplication;
import jp.co.calsazo.brabebex.content.alarm.AlarmNotificationReceiver;
import jp.co.calsazo.brabebex.model.UserDTO;
import jp.co.calsazo.brabebex.model.home.BattleAchievementBlockDTO;
import jp.co.calsazo.brabebex.model.home.FooterBannerBlockDTO;
import jp.co.calsazo.brabebex.model.home.HomeBlockDTO;
import jp.co.calsazo.brabebex.model.home.HomeRankingBlockDTO;
import jp.co.calsazo.brabebex.model.home.MiddleAdBlockDTO;
import jp.co.calsazo.brabebex.model.home.ReportBlockDTO;
import jp.co.calsazo.brabebex.model.home.RoomsBlockDTO;
import jp.co.calsazo.brabebex.model.home.TopAdBlockDTO;

/**
 * Jobs 12 to 14, 62, 66, 71 and 72: the home dashboard and its ads and tutorial, and the pop-ups
 * the main tabs show at start (admin notice, rate-the-app, alarm tutorial, residence reminder),
 * for a user signed in with LINE through the backend stand-in.
 */
public class HomeAndPopupTest extends ProgramTest {

    /** A dialog left open by an earlier test would keep the program's dialog helper from showing the next. */
    /**
     * The device's prefs outlive a test here, as they outlive an account on a phone: the pop-up
     * flags start unset, as on a fresh install.
     */
    @Before
    public void freshPopupFlags() {
        for (String key : new String[] {"HOME_TUTORIAL", "FLAG_RECOMMEND_USER", "ALARM_TUTORIAL", "RATE_WEEK",
                "RATE_APP_STORE_INVITATION_DAY", "RESIDENT_REMINDER", "flag_notice_admin", "FLAG_POPUP_SUGGEST_FOLLOW"}) {
            AppUtils.getHttpClientInstance().prefs.remove(key);
        }
        // the process-wide cache of suggested users starts empty, as in a new process
        MainApplication.Companion.setCurrentScreen(null);
    }

    /** Signs the user out as the app's logout does, so the next test starts without a login. */
    @After
    public void signOut() {
        AppUtils.getHttpClientInstance().clear();
    }

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /** One call to the backend stand-in, as a client would make it; returns its JSON envelope. */
    private static JsonObject call(String method, String path, String token, String json) throws Exception {
        Request.Builder b = new Request.Builder().url(System.getProperty("app.backend.url") + path);
        if (token != null) b.header("Authorization", "Bearer " + token);
        b.method(method, json == null ? null : RequestBody.create(json, JSON));
        try (Response r = new OkHttpClient().newCall(b.build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    private static int users;

    /** The public name of the user signed in last. */
    private String publicName;

    /** Signs a new LINE user in with a nickname and a public account, and keeps the login as the app does. */
    private UserDTO signIn() throws Exception {
        publicName = "hana" + (++users) + "_" + System.nanoTime() % 100000;
        JsonObject answer = call("POST", "api/v1.2/login-with-line", null,
                "{\"line_user_id\":\"U" + UUID.randomUUID() + "\",\"device_id\":\"1\",\"os\":2}");
        UserDTO user = new Gson().fromJson(answer.get("data"), UserDTO.class);
        call("PATCH", "api/v6/auth/me", user.getAccessToken(), "{\"nickname\":\"Hana\"}");
        call("POST", "api/v6/accounts", user.getAccessToken(), "{\"name\":\"" + publicName + "\",\"icon_id\":1}");
        AppUtils.getHttpClientInstance().saveUser(user);
        return user;
    }

    /** Passes the splash into the main tabs, as the program starts for a registered user. */
    private MainTabsFragment mainTabs() throws Exception {
        open(new SplashFragment());
        return (MainTabsFragment) waitFor(f -> f instanceof MainTabsFragment);
    }

    private static Fragment tab(MainTabsFragment main) {
        return main.getChildFragmentManager().findFragmentById(R.id.main_container);
    }

    /** Lays a list out at phone size, so its row views exist. */
    private static void layOut(RecyclerView list, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, height);
    }

    private static <T extends HomeBlockDTO> T block(HomeFragment home, Class<T> type) {
        for (HomeBlockDTO b : home.getBlocks()) if (type.isInstance(b)) return type.cast(b);
        return null;
    }

    /** Scrolls the dashboard down block by block, as a user browses it, so each block binds and loads. */
    private void browse(HomeFragment home) {
        RecyclerView list = home.getBinding().list;
        for (int i = 0; i < home.getBlocks().size(); i++) {
            list.scrollToPosition(i);
            layOut(list, 1280);
        }
    }

    /** The row view of the dashboard block of this type, scrolled to and laid out. */
    private static View blockView(HomeFragment home, Class<? extends HomeBlockDTO> type) {
        RecyclerView list = home.getBinding().list;
        int position = home.getBlocks().indexOf(block(home, type));
        list.scrollToPosition(position);
        layOut(list, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The main tabs on Home, with every block of the dashboard loaded from the backend. */
    private HomeFragment loadedHome() throws Exception {
        MainTabsFragment main = mainTabs();
        waitFor(f -> tab(main) instanceof HomeFragment);
        HomeFragment home = (HomeFragment) tab(main);
        waitFor(f -> {
            browse(home);
            return block(home, TopAdBlockDTO.class).getAdList() != null
                    && block(home, MiddleAdBlockDTO.class).getMiddleAd() != null
                    && block(home, RoomsBlockDTO.class).getRoomList() != null
                    && block(home, ReportBlockDTO.class).getReport() != null
                    && block(home, HomeRankingBlockDTO.class).getUserRanking() != null
                    && block(home, FooterBannerBlockDTO.class).getBanners() != null
                    && block(home, BattleAchievementBlockDTO.class).getAchievements() != null;
        });
        return home;
    }

    /** The next activity the program started, which waitFor would otherwise pass over. */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The first view under root that shows the text. */
    private static View withText(View root, CharSequence text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue("no view shows " + text, !found.isEmpty());
        return found.get(0);
    }

    @Test
    public void job12_homeDashboardShowsItsBlocksAndABannerOpensTheBrowser() throws Exception {
        signIn();
        HomeFragment home = loadedHome();
        // the carousel holds the backend's two top ads (with the carousel's padding copies), the
        // rooms block the user's own open room, the ranking the user
        assertEquals(6, block(home, TopAdBlockDTO.class).getAdList().size());
        assertTrue(block(home, RoomsBlockDTO.class).getRoomList().stream().anyMatch(r -> r.getRoomName().startsWith(publicName)));
        withText(blockView(home, HomeRankingBlockDTO.class), publicName);

        View banners = blockView(home, FooterBannerBlockDTO.class);
        banners.findViewById(R.id.first_banner).performClick();
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://blog.example/", browser.getDataString());
    }

    @Test
    public void job12_theReportBlockShowsTheWeeksStudyInHoursAndMinutes() throws Exception {
        studyOnce(signIn());
        HomeFragment home = loadedHome();
        TextView total = blockView(home, ReportBlockDTO.class).findViewById(R.id.report_total_study_time);
        assertEquals(home.getString(R.string.time_template, 0, 25), total.getText().toString());
    }

    @Test
    public void job44_theHomeBookRankingShowsTheSchoolLevelsBooksAndItsListOpens() throws Exception {
        UserDTO classmate = signIn();
        call("PATCH", "api/v7/accounts", classmate.getAccessToken(), "{\"scholastic\":8}");
        call("POST", "api/v4/auth/timecast", classmate.getAccessToken(), "{\"time\":1800,\"category_id\":2,\"curriculum_id\":4}");
        call("PATCH", "api/v7/accounts", signIn().getAccessToken(), "{\"scholastic\":8}");
        HomeFragment home = loadedHome();
        waitFor(f -> block(home, HomeRankingBlockDTO.class).getBookRanking() != null);
        View ranking = blockView(home, HomeRankingBlockDTO.class);
        withText(ranking, "高校数学 基本演習");
        ranking.findViewById(R.id.tv_show_book_list).performClick();
        BookRankingBySchoolFragment list = (BookRankingBySchoolFragment) waitFor(f -> f instanceof BookRankingBySchoolFragment);
        assertEquals(10, list.getSchoolType());
    }

    @Test
    public void job13_tappingATopAdOpensItsDetails() throws Exception {
        signIn();
        HomeFragment home = loadedHome();
        RecyclerView ads = blockView(home, TopAdBlockDTO.class).findViewById(R.id.rv_ads);
        layOut(ads, 600);
        // the carousel starts on the first ad; the next one is an outside ad, which opens its page in the browser
        ads.scrollToPosition(3);
        layOut(ads, 600);
        ads.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals("https://partner.example/", nextStarted().getDataString());
        // back on the first ad, an in-app details ad
        ads.scrollToPosition(2);
        layOut(ads, 600);
        ads.findViewHolderForAdapterPosition(2).itemView.performClick();
        AdDetailsFragment details = (AdDetailsFragment) waitFor(f -> f instanceof AdDetailsFragment);
        assertEquals("夏の学習キャンペーン", ((TextView) details.requireView().findViewById(R.id.ad_title)).getText().toString());
        assertEquals("毎日の学習時間を記録して目標を達成しよう。",
                ((TextView) details.requireView().findViewById(R.id.main_ad_content)).getText().toString());
        details.requireView().findViewById(R.id.btn_close).performClick();
        waitFor(f -> f instanceof MainTabsFragment);
    }

    /** The dialog fragment shown under this tag in the manager, once it shows. */
    private <T extends DialogFragment> T dialog(FragmentManager manager, Class<T> type) throws Exception {
        waitFor(f -> manager.findFragmentByTag(type.getCanonicalName()) != null
                && ((DialogFragment) manager.findFragmentByTag(type.getCanonicalName())).getDialog() != null);
        return type.cast(manager.findFragmentByTag(type.getCanonicalName()));
    }

    /** Closes the first start-up pop-ups, the admin notice and then the residence reminder (for later). */
    private void closeNoticeAndReminder(MainTabsFragment main) throws Exception {
        dialog(main.getParentFragmentManager(), NoticeAdminDialogFragment.class).getDialog().findViewById(R.id.btnClose).performClick();
        dialog(main.getParentFragmentManager(), ResidenceReminderDialog.class).getDialog().findViewById(R.id.btnLater).performClick();
    }

    @Test
    public void job14_homeTutorialShowsItsTwoPagesOnce() throws Exception {
        signIn();
        // the alarm tutorial was done before, so the start-up pop-ups end with the home tutorial too
        AppUtils.getHttpClientInstance().prefs.putBoolean("ALARM_TUTORIAL", true);
        MainTabsFragment main = mainTabs();
        waitFor(f -> tab(main) instanceof HomeFragment);
        closeNoticeAndReminder(main);
        HomeTutorialDialog tutorial = dialog(main.getChildFragmentManager(), HomeTutorialDialog.class);
        View root = (View) tutorial.getDialog().findViewById(R.id.navigation_home).getParent().getParent();
        root.performClick();
        assertEquals(View.VISIBLE, tutorial.getDialog().findViewById(R.id.navigation_room_cast).getVisibility());
        root.performClick();
        waitFor(f -> tutorial.getDialog() == null || !tutorial.getDialog().isShowing());
        assertTrue(AppUtils.getHttpClientInstance().prefs.getBoolean("HOME_TUTORIAL", false));
        for (Fragment f : main.getChildFragmentManager().getFragments()) {
            assertTrue("a second tutorial is left open", !(f instanceof HomeTutorialDialog) || ((HomeTutorialDialog) f).getDialog() == null || !((HomeTutorialDialog) f).getDialog().isShowing());
        }

        // the next start of the main tabs shows no tutorial
        main.requireActivity().finish();
        MainTabsFragment again = mainTabs();
        waitFor(f -> tab(again) instanceof HomeFragment);
        waitFor(f -> true); // one more step, so a dialog the tab asked for would have shown
        assertEquals(null, again.getChildFragmentManager().findFragmentByTag(HomeTutorialDialog.class.getCanonicalName()));
    }

    @Test
    public void job62_adminNoticePopsUpOnceAtStart() throws Exception {
        signIn();
        MainTabsFragment main = mainTabs();
        NoticeAdminDialogFragment notice = dialog(main.getParentFragmentManager(), NoticeAdminDialogFragment.class);
        assertEquals("ようこそ", ((TextView) notice.getDialog().findViewById(R.id.tvTitleName)).getText().toString());
        assertEquals("学習を記録して、ルームやバトルで仲間と一緒に勉強しましょう。",
                ((TextView) notice.getDialog().findViewById(R.id.tvContent)).getText().toString());
        notice.getDialog().findViewById(R.id.btnClose).performClick();
        waitFor(f -> notice.getDialog() == null);

        // the same notice is not shown at the next start
        main.requireActivity().finish();
        MainTabsFragment again = mainTabs();
        // the residence reminder shows in its place
        dialog(again.getParentFragmentManager(), ResidenceReminderDialog.class);
        assertEquals(null, again.getParentFragmentManager().findFragmentByTag(NoticeAdminDialogFragment.class.getName()));
    }

    @Test
    public void job72_faqAndTheResidenceReminderLeadOn() throws Exception {
        signIn(); // another user, whom the app suggests following
        signIn();
        AppUtils.getHttpClientInstance().prefs.putBoolean("ALARM_TUTORIAL", true);
        MainTabsFragment first = mainTabs();
        first.getBinding().settingsBinding.rowTwo.performClick();
        assertEquals("https://blog.example/articles/guide", nextStarted().getDataString());
        dialog(first.getParentFragmentManager(), NoticeAdminDialogFragment.class).getDialog().findViewById(R.id.btnClose).performClick();
        ResidenceReminderDialog reminder = dialog(first.getParentFragmentManager(), ResidenceReminderDialog.class);
        reminder.getDialog().findViewById(R.id.btnOpenSettingProfile).performClick();
        waitFor(f -> f instanceof PublicProfileFragment);

        // at the next start the reminder is put off; after the home tutorial, skipping the
        // suggested users offers the LINE official account
        first.requireActivity().finish();
        MainTabsFragment main = mainTabs();
        dialog(main.getParentFragmentManager(), ResidenceReminderDialog.class).getDialog().findViewById(R.id.btnLater).performClick();
        waitFor(f -> tab(main) instanceof HomeFragment);
        HomeTutorialDialog tutorial = dialog(main.getChildFragmentManager(), HomeTutorialDialog.class);
        View page = (View) tutorial.getDialog().findViewById(R.id.navigation_home).getParent().getParent();
        page.performClick();
        page.performClick();
        RecommendUserDialog recommend = dialog(main.getParentFragmentManager(), RecommendUserDialog.class);
        waitFor(f -> recommend.getChildFragmentManager().findFragmentById(R.id.recommend_container) != null);
        RecommendListFragment suggested = (RecommendListFragment) recommend.getChildFragmentManager().findFragmentById(R.id.recommend_container);
        waitFor(f -> !suggested.users.isEmpty());
        suggested.requireView().findViewById(R.id.btnSkipFollow).performClick();
        InviteAddFragment line = (InviteAddFragment) waitFor(f -> f instanceof InviteAddFragment);
        line.getBinding().btnAddFriend.performClick();
        assertEquals("https://line.me/R/ti/p/@example", nextStarted().getDataString());
        waitFor(f -> f == main);
    }

    @Test
    public void job58_startUpPopUpsComeOneAtATimeAndTheFollowSuggestionOpensTheFollowList() throws Exception {
        UserDTO user = signIn();
        // an hour of study and nobody followed: the follow suggestion is due
        JsonObject cast = call("POST", "api/v2/cast/start", user.getAccessToken(), "{\"category_id\":1}").getAsJsonObject("data");
        call("POST", "api/v2/cast/end", user.getAccessToken(), "{\"cast_id\":" + cast.get("cast_id").getAsLong() + ",\"cast_time\":3600}");
        MainTabsFragment main = mainTabs();
        FragmentManager popups = main.getParentFragmentManager();
        dialog(popups, NoticeAdminDialogFragment.class);
        waitFor(f -> tab(main) instanceof HomeFragment);
        assertEquals(null, popups.findFragmentByTag(AlarmTutorialDialog.class.getCanonicalName()));
        assertEquals(null, main.getChildFragmentManager().findFragmentByTag(HomeTutorialDialog.class.getCanonicalName()));
        closeNoticeAndReminder(main);

        SuggestFollowDialog[] suggest = new SuggestFollowDialog[1];
        waitFor(f -> popups.getFragments().stream().anyMatch(d -> d instanceof SuggestFollowDialog
                && (suggest[0] = (SuggestFollowDialog) d).getDialog() != null));
        assertEquals(null, popups.findFragmentByTag(AlarmTutorialDialog.class.getCanonicalName()));
        suggest[0].getDialog().findViewById(R.id.btnOpenFollowList).performClick();
        Fragment follows = waitFor(f -> f instanceof FollowPagerFragment);
        // back from the follow list, the alarm tutorial follows
        follows.requireActivity().onBackPressed();
        dialog(popups, AlarmTutorialDialog.class);
    }

    /** Studies once at the backend: a cast started and ended, as a finished session leaves it. */
    private static void studyOnce(UserDTO user) throws Exception {
        JsonObject cast = call("POST", "api/v2/cast/start", user.getAccessToken(), "{\"category_id\":1}").getAsJsonObject("data");
        call("POST", "api/v2/cast/end", user.getAccessToken(),
                "{\"cast_id\":" + cast.get("cast_id").getAsLong() + ",\"cast_time\":1500}");
    }

    private static JsonObject rating(UserDTO user) {
        try {
            return call("GET", "api/v5/ratings/check-rating", user.getAccessToken(), null).getAsJsonObject("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void job71_fiveStarsSaveTheRatingAndLeadToTheStoreRequest() throws Exception {
        UserDTO user = signIn();
        studyOnce(user);
        studyOnce(user);
        MainTabsFragment main = mainTabs();
        closeNoticeAndReminder(main);
        RateAppDialog rate = dialog(main.getParentFragmentManager(), RateAppDialog.class);
        ((RatingBar) rate.getDialog().findViewById(R.id.ratingBar)).setRating(5f);
        waitFor(f -> rating(user).get("rating").getAsInt() == 5);

        RequestRateAppStoreDialog store = dialog(main.getParentFragmentManager(), RequestRateAppStoreDialog.class);
        store.getDialog().findViewById(R.id.rateAppStoreBtn).performClick();
        waitFor(f -> rating(user).get("is_store_rating").getAsInt() == 1);
        waitFor(f -> store.getDialog() == null);
        // once the in-app review is over, the start-up pop-ups go on with the alarm tutorial
        dialog(main.getParentFragmentManager(), AlarmTutorialDialog.class);
    }

    @Test
    public void job66_alarmTutorialSetsTheFirstAlarmAfterTheSettingsScreens() throws Exception {
        UserDTO user = signIn();
        MainTabsFragment main = mainTabs();
        closeNoticeAndReminder(main);
        AlarmTutorialDialog tutorial = dialog(main.getParentFragmentManager(), AlarmTutorialDialog.class);
        ShadowActivity activity = shadowOf(main.requireActivity());
        // the user turns the wheels to 21:30
        ((com.shawnlin.numberpicker.NumberPicker) tutorial.getDialog().findViewById(R.id.hourWheel)).setValue(21);
        ((com.shawnlin.numberpicker.NumberPicker) tutorial.getDialog().findViewById(R.id.minuteWheel)).setValue(30);

        // Next opens the app's notification settings; coming back goes on to the exact-alarm access
        tutorial.getDialog().findViewById(R.id.btnNext).performClick();
        Intent notifications = activity.getNextStartedActivityForResult().intent;
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", notifications.getAction());
        activity.receiveResult(notifications, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Intent exactAlarms = activity.getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, exactAlarms.getAction());

        // the user allows exact alarms there: the first alarm is set and the tutorial is done
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        activity.receiveResult(exactAlarms, Activity.RESULT_OK, null);
        waitFor(f -> tutorial.getDialog() == null);
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        Intent fires = shadowOf(shadowOf(alarms).peekNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(AlarmNotificationReceiver.class.getName(), fires.getComponent().getClassName());
        assertEquals("21:30", fires.getStringExtra("timeSet"));
        // the first alarm is saved on, at that time
        waitFor(f -> firstAlarm(user).get("is_on").getAsInt() == 1 && firstAlarm(user).get("time").getAsString().equals("21:30"));
        assertTrue(AppUtils.getHttpClientInstance().prefs.getBoolean("ALARM_TUTORIAL", false));
    }

    private static JsonObject firstAlarm(UserDTO user) {
        try {
            return call("GET", "api/v1/alarms", user.getAccessToken(), null).getAsJsonArray("data").get(0).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
