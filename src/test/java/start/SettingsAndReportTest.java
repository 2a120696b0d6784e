package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import alarm2.AlarmListFragment;
import app.connect.AppListFragment;
import app.dialog2.MainTabsFragment;
import app.dialog.ReviewFragment;
import app.login.LoginFragment;
import app.ranking.DatePickerDialogFragment;
import app.ranking.MyDataFragment;
import app.ranking.ReportPagerFragment;
import app.ui.ListTimeCastFragment;
import app.ui.splash.SplashFragment;
import app.ui2.TimePickerDialog;
import app.ui.UpdateCastTimeFragment;
import app.settings.AccountSettingsFragment;
import app.content.UserPrefs;
import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.content.alarm.AlarmNotificationReceiver;
import jp.co.calsazo.brabebex.model.UserDTO;

/**
 * Jobs 65 to 80: alarms, settings and account, statistics and reports, and app links, each driven
 * through the program's screens against the backend stand-in by a user signed in with LINE.
 */
public class SettingsAndReportTest extends ProgramTest {

    /** A dialog left open by an earlier test would keep the program's dialog helper from showing the next. */
    /** Signs in through the backend's LINE login route and keeps the user as the app does. */
    private UserDTO signIn() throws Exception {
        JsonObject body = new JsonObject();
        // A random UUID after U gives every test a new LINE user. device_id and os are sent as
        // they stand.
        body.addProperty("line_user_id", "U" + UUID.randomUUID());
        body.addProperty("device_id", "1");
        body.addProperty("os", 2);
        // No token exists yet, so the login call goes without an Authorization header.
        JsonObject answer = call("POST", "api/v1.2/login-with-line", null, body.toString());
        // Only the envelope's data member is a UserDTO. Saving it in UserPrefs is what the
        // program's screens later find as the signed-in user.
        UserDTO user = new Gson().fromJson(answer.get("data"), UserDTO.class);
        UserPrefs.Companion.getShared().saveUser(user);
        return user;
    }

    /** One call to the backend stand-in, as a client would make it; returns its JSON envelope. */
    private static JsonObject call(String method, String path, String token, String json) throws Exception {
        // Paths are appended to the app.backend.url property without a leading slash, so the
        // property has to end with one.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("app.backend.url") + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        // A body is written only when json is given, with setDoOutput on so the connection sends
        // it. Every GET here passes null.
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // For codes of 400 and above HttpURLConnection's getInputStream throws, so the error
        // stream is read instead. A refused call therefore still returns its JSON envelope, which
        // the logout and delete tests read for its code.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    @Test
    public void job65_switchingAnAlarmOnSavesAndSchedulesIt() throws Exception {
        UserDTO user = signIn();
        AlarmListFragment screen = (AlarmListFragment) open(new AlarmListFragment());
        RecyclerView list = screen.requireView().findViewById(R.id.rvAlarms);
        // The list must hold its three rows before it is laid out, so that row 0's switch exists.
        rowsOf(list, 3);

        list.getChildAt(0).findViewById(R.id.swActivateAlarm).performClick();
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Switching on schedules an AlarmManager alarm. Its PendingIntent's saved intent must
        // target AlarmNotificationReceiver.
        assertNotNull(alarms.peekNextScheduledAlarm());
        Intent fired = shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(AlarmNotificationReceiver.class.getName(), fired.getComponent().getClassName());

        // call0 runs inside the predicate, so the wait lasts until the switch's save reaches the
        // backend and the first alarm reads is_on 1.
        waitFor(f -> call0(user).get(0).getAsJsonObject().get("is_on").getAsInt() == 1);
    }

    @Test
    public void job65_anEditedTimeShowsInItsRowAndTheAlarmFiresAtIt() throws Exception {
        UserDTO user = signIn();
        call("PUT", "api/v6/auth/me", user.getAccessToken(), "{\"nickname\":\"Hana\"}");
        call("POST", "api/v6/accounts", user.getAccessToken(), "{\"name\":\"hana_alarm\",\"icon_id\":1}");
        // The nickname and the public account exist before the splash, so the start reaches the
        // main tabs, where the avatar image opens the alarm list.
        open(new SplashFragment());
        MainTabsFragment main = (MainTabsFragment) waitFor(f -> f instanceof MainTabsFragment);
        main.getBinding().contentBinding.avatarImage.performClick();
        AlarmListFragment screen = (AlarmListFragment) waitFor(f -> f instanceof AlarmListFragment);
        RecyclerView list = screen.requireView().findViewById(R.id.rvAlarms);
        rowsOf(list, 3);
        list.getChildAt(0).findViewById(R.id.swActivateAlarm).performClick();
        waitFor(f -> call0(user).get(0).getAsJsonObject().get("is_on").getAsInt() == 1);

        list.getChildAt(0).performClick();
        TimePickerDialog[] picker = new TimePickerDialog[1];
        // The wait keeps the first TimePickerDialog among the fragments and also requires its
        // Dialog, so the binding's pickers exist before they are set to 21 and 30.
        waitFor(f -> (picker[0] = (TimePickerDialog) screen.getParentFragmentManager().getFragments().stream()
                .filter(d -> d instanceof TimePickerDialog).findFirst().orElse(null)) != null && picker[0].getDialog() != null);
        picker[0].getBinding().hourPicker.setValue(21);
        picker[0].getBinding().minutePicker.setValue(30);
        picker[0].getBinding().submitButton.performClick();
        // The row shows the new time as text once the save has gone through, so 21 and 30 give
        // 21:30.
        waitFor(f -> ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.tvTime)).getText().toString().equals("21:30"));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        // the alarm is set once, at the new time
        int id = call0(user).get(0).getAsJsonObject().get("id").getAsInt();
        java.util.List<String> times = new java.util.ArrayList<>();
        // Alarms are told apart by their alarmId extra. Collecting the timeSet of those for this
        // alarm must give exactly one entry, 21:30.
        for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
            Intent fires = shadowOf(a.operation).getSavedIntent();
            if (fires.getIntExtra("alarmId", 0) == id) times.add(fires.getStringExtra("timeSet"));
        }
        assertEquals(java.util.List.of("21:30"), times);
    }

    /**
     * The checked exception is wrapped in an AssertionError so the call fits inside a Predicate
     * lambda, which cannot throw it.
     */
    private static com.google.gson.JsonArray call0(UserDTO user) {
        try {
            return call("GET", "api/v1/alarms", user.getAccessToken(), null).getAsJsonArray("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void job67_anAlarmShowsItsNotificationAndComesBackTomorrow() throws Exception {
        UserDTO user = signIn();
        Application app = RuntimeEnvironment.getApplication();
        // The receiver is called directly with the extras an alarm carries: alarm 7, time 07:00,
        // this user's id.
        Intent intent = new Intent(app, AlarmNotificationReceiver.class)
                .putExtra("alarmId", 7).putExtra("timeSet", "07:00").putExtra("userId", user.getUserId());
        new AlarmNotificationReceiver().onReceive(app, intent);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is posted, under id 7, the alarm id. Its tap intent carries
        // push_type 12.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Intent tap = shadowOf(shadowOf(manager).getNotification(7).contentIntent).getSavedIntent();
        assertEquals("12", tap.getStringExtra("push_type"));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Afterwards an alarm is scheduled again with the same timeSet, 07:00.
        assertEquals("07:00", shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent().getStringExtra("timeSet"));
    }

    /** Clicks the confirm button of the program's confirm dialog that shows last. */
    private void confirm() {
        // getLatestDialog returns the last dialog shown. It must still be showing, and its
        // btn_confirm is clicked. Two calls in a row confirm a second dialog that the first one
        // led to.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void job68_accountSettingsShowsAndSavesTheNickname() throws Exception {
        UserDTO user = signIn();
        // The nickname is set at the backend first. The field must show it once getUser is set,
        // which proves the screen loaded it.
        call("PUT", "api/v6/auth/me", user.getAccessToken(), "{\"nickname\":\"たろう\"}");
        AccountSettingsFragment screen = (AccountSettingsFragment) open(new AccountSettingsFragment());
        waitFor(f -> screen.getUser() != null);
        assertEquals("たろう", screen.getBinding().inputField.getText().toString());

        screen.getBinding().inputField.setText("はなこ");
        ((View) screen.getBinding().toolbar.hashTagText).performClick();
        // The backend is polled until the new nickname appears, since the save answers on a worker
        // thread.
        waitFor(f -> "はなこ".equals(me(user).get("nickname").getAsString()));
    }

    @Test
    public void job68_aPickedPhotoIsUploadedAsTheAccountPhoto() throws Exception {
        UserDTO user = signIn();
        call("PUT", "api/v6/auth/me", user.getAccessToken(), "{\"nickname\":\"たろう\"}");
        // Both the media permission and the older storage permission are granted, so the pick
        // proceeds whichever of them the program checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        AccountSettingsFragment screen = (AccountSettingsFragment) open(new AccountSettingsFragment());
        waitFor(f -> screen.getUser() != null);
        // The avatar tap starts an ACTION_PICK for a result. The test answers it with a real 40 by
        // 40 PNG written to a temp file through ImageIO, returned as a file URI the way a gallery
        // would.
        screen.getBinding().imgUserAvatar.performClick();
        org.robolectric.shadows.ShadowActivity host = shadowOf(screen.requireActivity());
        org.robolectric.shadows.ShadowActivity.IntentForResult gallery = host.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        java.io.File photo = java.io.File.createTempFile("avatar", ".png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 40, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);
        host.receiveResult(gallery.intent, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        // The screen's getFirstText turning non-empty marks that the picked photo was taken in
        // before the save.
        waitFor(f -> !screen.getFirstText().isEmpty());

        ((View) screen.getBinding().toolbar.hashTagText).performClick();
        // image_icon must become a JSON primitive instead of null once the upload is stored.
        waitFor(f -> me(user).get("image_icon").isJsonPrimitive());
    }

    private static JsonObject me(UserDTO user) {
        try {
            return call("GET", "api/v5/auth/me", user.getAccessToken(), null).getAsJsonObject("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void job69_logoutEndsTheSessionAndGoesBackToLogin() throws Exception {
        UserDTO user = signIn();
        AccountSettingsFragment screen = (AccountSettingsFragment) open(new AccountSettingsFragment());
        waitFor(f -> screen.getUser() != null);
        // titleText leads to a confirm dialog. Afterwards the stored token is empty, and the old
        // token is refused with a code of 400 or more, read through call's error stream.
        screen.getBinding().titleText.performClick();
        confirm();
        waitFor(f -> f instanceof LoginFragment);
        assertEquals("", UserPrefs.Companion.getShared().getToken());
        assertTrue(call("GET", "api/v5/auth/me", user.getAccessToken(), null).get("code").getAsInt() >= 400);
    }

    @Test
    public void job69_deletingTheAccountRemovesItAtTheBackend() throws Exception {
        UserDTO user = signIn();
        AccountSettingsFragment screen = (AccountSettingsFragment) open(new AccountSettingsFragment());
        waitFor(f -> screen.getUser() != null);
        // footerText leads to two confirm dialogs in turn, and both are confirmed before the
        // return to login.
        screen.getBinding().footerText.performClick();
        confirm();
        confirm();
        waitFor(f -> f instanceof LoginFragment);
        assertEquals("", UserPrefs.Companion.getShared().getToken());
        assertTrue(call("GET", "api/v5/auth/me", user.getAccessToken(), null).get("code").getAsInt() >= 400);
    }

    /** Lays a list out at phone size once its adapter holds the rows, so its row views exist. */
    private void rowsOf(RecyclerView list, int count) throws Exception {
        waitFor(f -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // The width is exactly 720 and the height unspecified, so the list measures to the height
        // of all its rows and lays out every one. getChildAt then reaches any row.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 720, list.getMeasuredHeight());
    }

    /** The first view under root that shows the text. */
    private static View withText(View root, CharSequence text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // A view is matched by the text it shows. The assertion names the text when nothing
        // matches.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue("no view shows " + text, !found.isEmpty());
        return found.get(0);
    }

    @Test
    public void job73_myLogShowsTheStudyTimeOfEachScope() throws Exception {
        UserDTO user = signIn();
        // 3600 s and 1800 s in two categories, both today, make 5400 s, which each of the four
        // scopes must show.
        call("POST", "api/v4/auth/timecast", user.getAccessToken(), "{\"time\":3600,\"category_id\":1,\"curriculum_id\":1}");
        call("POST", "api/v4/auth/timecast", user.getAccessToken(), "{\"time\":1800,\"category_id\":2,\"curriculum_id\":1}");
        ReportPagerFragment pager = (ReportPagerFragment) open(new ReportPagerFragment());
        // The pager's pages are child fragments with tags f0, f1 and so on, the tag form
        // ViewPager2's FragmentStateAdapter uses. Page f0 is the log checked here.
        waitFor(f -> pager.getChildFragmentManager().findFragmentByTag("f0") != null);
        MyDataFragment myLog = (MyDataFragment) pager.getChildFragmentManager().findFragmentByTag("f0");
        waitFor(f -> myLog.getItems().size() == 4);
        for (int scope = 0; scope < 4; scope++) assertEquals(5400L, myLog.getItems().get(scope).getTimeTotal());
        RecyclerView rows = (RecyclerView) myLog.requireView();
        waitFor(f -> rows.getChildCount() > 0);
        app.binding.TimeChartBinding card = app.binding.TimeChartBinding.bind(rows.getChildAt(0));
        String shown = card.timeText.getText().toString();
        // 5400 s is 1 hour 30 minutes, so the text must begin with 1 and contain 30, whatever
        // units the card prints.
        assertTrue(shown, shown.startsWith("1") && shown.contains("30"));
        // The chart's slices are the subjects' shares, and each subject's bar is drawn full in its colour.
        java.util.List<jp.co.calsazo.brabebex.model.GraphStatisticDTO> slices = myLog.getItems().get(0).getGraphData();
        assertEquals(2, slices.size());
        // Category 1 holds 3600 of 5400 s, two thirds. The slice's percent is out of 100, so it is
        // divided by 100 and compared to 2/3 within 0.01.
        assertEquals(2 / 3f, slices.get(0).getPercent() / 100, 0.01f);
        assertEquals(1, slices.get(0).getCategory_id());
        android.view.ViewGroup bars = (android.view.ViewGroup) card.listContainer;
        assertEquals(2, bars.getChildCount());
        android.widget.ProgressBar bar = bars.getChildAt(0).findViewById(R.id.percentage);
        assertEquals(bar.getMax(), bar.getProgress());
    }

    /** Opens the date picker of the report row at this position by its button. */
    private DatePickerDialogFragment datePicker(MyDataFragment myLog, int row) throws Exception {
        RecyclerView rows = (RecyclerView) myLog.requireView();
        // Scrolling first makes the row's holder exist. The dialog is then found by the class's
        // canonical name as its tag, and used only once its view exists.
        rows.scrollToPosition(row);
        waitFor(f -> rows.findViewHolderForAdapterPosition(row) != null);
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.btnDatePicker).performClick();
        String tag = DatePickerDialogFragment.class.getCanonicalName();
        waitFor(f -> myLog.getParentFragmentManager().findFragmentByTag(tag) != null
                && myLog.getParentFragmentManager().findFragmentByTag(tag).getView() != null);
        return (DatePickerDialogFragment) myLog.getParentFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void job73_pickingAnotherDayWeekAndMonthShowsThatPeriod() throws Exception {
        UserDTO user = signIn();
        // A record 40 days back lies outside today, this week and this month, so each scope has to
        // be moved to it before the record counts.
        java.time.LocalDate past = java.time.LocalDate.now().minusDays(40);
        call("POST", "api/v4/auth/timecast", user.getAccessToken(), "{\"time\":1800,\"category_id\":1,\"curriculum_id\":1,\"date\":\"" + past + "\"}");
        ReportPagerFragment pager = (ReportPagerFragment) open(new ReportPagerFragment());
        waitFor(f -> pager.getChildFragmentManager().findFragmentByTag("f0") != null);
        MyDataFragment myLog = (MyDataFragment) pager.getChildFragmentManager().findFragmentByTag("f0");
        waitFor(f -> myLog.getItems().size() == 4);

        // The day: picked on the calendar, which shows without the number wheel.
        DatePickerDialogFragment day = datePicker(myLog, 0);
        // The day scope hides the single_date_picker wheel. DatePicker months run from 0 to 11,
        // hence getMonthValue minus 1.
        assertEquals(View.GONE, day.requireView().findViewById(R.id.single_date_picker).getVisibility());
        ((android.widget.DatePicker) day.requireView().findViewById(R.id.date_picker)).updateDate(past.getYear(), past.getMonthValue() - 1, past.getDayOfMonth());
        day.requireView().findViewById(R.id.btnSubmit).performClick();
        waitFor(f -> myLog.getItems().get(0).getTimeTotal() == 1800);

        // The week and the month: the wheel turned back to the one that holds that day.
        String pastDay = past.toString().replace('-', '.');
        for (int row = 1; row <= 2; row++) {
            DatePickerDialogFragment period = datePicker(myLog, row);
            int target = 1;
            while (period.items.get(target - 1).getEndDate().compareTo(pastDay) < 0) target++;
            com.shawnlin.numberpicker.NumberPicker wheel = period.requireView().findViewById(R.id.single_date_picker);
            // Waiting for a height keeps the scroll step above zero, otherwise the loop would
            // never move the wheel. A third of the height is one row only while three rows show.
            waitFor(f -> wheel.getHeight() > 0);
            // Each drag by one row's height turns the wheel back one item.
            while (wheel.getValue() > target) wheel.scrollBy(0, wheel.getHeight() / 3);
            period.requireView().findViewById(R.id.btnSubmit).performClick();
            // Row copies into an effectively final local for the lambda. Rows 1 and 2 are the week
            // and month scopes.
            int scope = row;
            waitFor(f -> myLog.getItems().get(scope).getTimeTotal() == 1800);
        }
    }

    @Test
    public void job75_aStudyRecordCanBeDeleted() throws Exception {
        UserDTO user = signIn();
        call("POST", "api/v4/auth/timecast", user.getAccessToken(), "{\"time\":1800,\"category_id\":1,\"curriculum_id\":1}");
        ListTimeCastFragment records = (ListTimeCastFragment) open(new ListTimeCastFragment());
        // One record makes four list items. Item 2 must be of type 3, and onItemClick is called on
        // it directly with a null view.
        waitFor(f -> records.getItems().size() == 4);
        assertEquals(3, records.getItems().get(2).getItemType());
        records.onItemClick(null, 2);
        UpdateCastTimeFragment edit = (UpdateCastTimeFragment) waitFor(f -> f instanceof UpdateCastTimeFragment);

        // The delete button is found by its label text. After confirming, the backend must list no
        // records.
        withText(edit.requireView(), edit.getString(R.string.delete_label)).performClick();
        confirm();
        waitFor(f -> records(user).size() == 0);
    }

    private static com.google.gson.JsonArray records(UserDTO user) {
        try {
            return call("GET", "api/v4/auth/timecast", user.getAccessToken(), null).getAsJsonArray("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void job77_aLinkedAppCanBeUnlinked() throws Exception {
        UserDTO user = signIn();
        // A sync with a pass code links one app, so the linked list starts with one row.
        call("POST", "api/v2/auth/synchronize", user.getAccessToken(), "{\"pass_code\":\"246810\"}");
        AppListFragment apps = (AppListFragment) open(new AppListFragment());
        RecyclerView linked = apps.requireView().findViewById(R.id.recycler2);
        RecyclerView unlinked = apps.requireView().findViewById(R.id.recycler1);
        rowsOf(linked, 1);

        linked.getChildAt(0).performClick();
        confirm();
        // After the tap and the confirm, the app moves from linked to unlinked, and the backend's
        // user_key must be absent or JSON null.
        waitFor(f -> apps.linkedApps.isEmpty() && unlinked.getAdapter().getItemCount() == 1);
        assertTrue(me(user).get("user_key") == null || me(user).get("user_key").isJsonNull());
    }

    @Test
    public void job70_aReviewWithFourStarsIsSent() throws Exception {
        UserDTO user = signIn();
        ReviewFragment review = (ReviewFragment) open(new ReviewFragment());
        // Four stars, then send. The backend must hold rating 4, and then the latest dialog must
        // be showing the done message, found by its text in the decor view.
        review.requireView().findViewById(R.id.starFour).performClick();
        review.requireView().findViewById(R.id.btn_send_review).performClick();
        waitFor(f -> rating(user) == 4);
        waitFor(f -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), review.getString(R.string.msg_send_review_done));
    }

    private static int rating(UserDTO user) {
        try {
            // The rating sits under data in the check-rating envelope. Errors become an
            // AssertionError so the call can sit in a predicate.
            return call("GET", "api/v5/ratings/check-rating", user.getAccessToken(), null).getAsJsonObject("data").get("rating").getAsInt();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
