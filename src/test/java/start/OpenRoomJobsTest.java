/*
 * Drives the app's open-room screens under Robolectric against an HTTP backend whose base URL is
 * read from the app.backend.url system property. Static helpers make users, rooms, study sessions
 * and schedules directly over HTTP, and signIn stores one user in UserPrefs so every screen then
 * acts as that user. Each test opens fragments with open and waitFor from the base class, clicks
 * real views, and checks both what the screen shows and what the backend returns afterwards. Other
 * users and their rooms are made before signIn, and enter must run before any helper that reads
 * the PrivateOpenRoomFragment.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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
import java.util.UUID;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import app.content.UserPrefs;
import app.dialog2.MainTabsFragment;
import app.http.PeriodicTask;
import app.observable.AppUtils;
import app.openroom.ChatAdapter;
import app.openroom2.CustomPickerOneTimeFragment;
import app.openroom2.MemberProfileDialog;
import app.openroom2.SettingTimeCastFragment;
import app.openroom2.OpenRoomFragment;
import app.openroom2.UpdateOpenRoomFragment;
import app.openroom2.PrivateOpenRoomFragment;
import app.openroom2.ReportOpenRoomMemberDialog;
import app.room.ui.UnifiedRoomListFragment;
import app.subject.SubjectPickerFragment;
import app.subject.SubjectSelectionFragment;
import com.evtetec.contentframe.LandsContentActivity;
import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.content.base_study.StudyForegroundService;
import jp.co.calsazo.brabebex.model.OpenRoomChatDTO;
import jp.co.calsazo.brabebex.model.UserDTO;

/**
 * Jobs 25 to 30: entering and studying in an open room, member profiles, reports, managing an
 * open room and its broadcast schedule, driven through the program's screens against the backend
 * stand-in.
 */
public class OpenRoomJobsTest extends ProgramTest {

    /** Signs a new user in through the backend's LINE login route; returns its user (with token). */
    private static UserDTO register(String name) throws Exception {
        // The random line_user_id means each call makes an account no earlier call or earlier run
        // has used, so tests never share a user.
        JsonObject body = new JsonObject();
        body.addProperty("line_user_id", "U" + UUID.randomUUID());
        body.addProperty("device_id", "1");
        body.addProperty("os", 2);
        // The envelope's data field maps onto UserDTO, and its access token authorises the account
        // call that follows.
        UserDTO user = new Gson().fromJson(call("POST", "api/v1.2/login-with-line", null, body.toString()).get("data"), UserDTO.class);
        JsonObject account = new JsonObject();
        account.addProperty("name", name);
        account.addProperty("icon_id", 2);
        account.addProperty("scholastic", 10);
        // The response is not read, and call parses error bodies too, so a failed account setup
        // shows up only later, for example when a nickname never appears in a list.
        call("POST", "api/v6/accounts", user.getAccessToken(), account.toString());
        return user;
    }

    /** Keeps the user as signed in, as the login screen and the splash do. */
    private static UserDTO signIn(String name) throws Exception {
        UserDTO user = register(name);
        UserPrefs.Companion.getShared().saveUser(user);
        UserPrefs.Companion.getShared().prefs.putBoolean("ROOMS_TUTORIAL", true);
        // blockingFirst waits for the first emission, so the master subjects are cached before any
        // screen opens; enter's picker and job25's assertion both index into this cached list.
        AppUtils.getHttpClientInstance().saveMasterSubjects(AppUtils.getRestService().getCategories().blockingFirst().getData());
        return user;
    }

    /** One call to the backend stand-in, as a client would make it; returns its JSON envelope. */
    private static JsonObject call(String method, String path, String token, String json) throws Exception {
        // The path is appended with no separator, and every path here lacks a leading slash, so
        // the property must end in '/'.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("app.backend.url") + path).openConnection();
        c.setRequestMethod(method);
        // A null token sends no Authorization header, which register's first call relies on
        // because no user exists yet.
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        // Only requests with a body open the output stream; each GET passes null and sends none.
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Statuses of 400 and above are read from the error stream, so a failed call still returns
        // its JSON envelope instead of throwing.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            // The whole body must be one JSON object; Gson's getAsJsonObject throws if it is an
            // array or a bare value.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** A room of this user's of this type (1 to 4 open rooms); returns its id. */
    private static int roomOf(UserDTO owner, String name, int type) throws Exception {
        JsonObject room = new JsonObject();
        room.addProperty("name", name);
        room.addProperty("type", type);
        // The new room's id is read from data.room_id of the reply.
        return call("POST", "api/v1/cast-rooms", owner.getAccessToken(), room.toString())
                .getAsJsonObject("data").get("room_id").getAsInt();
    }

    /** The list row of the room with this name, scrolled to as a user would. */
    private View row(UnifiedRoomListFragment rooms, String name) throws Exception {
        // Like member, this finds a row by name in the fragment's loaded list, then brings that
        // row on screen.
        RecyclerView list = rooms.requireView().findViewById(R.id.rvRoomList);
        // A one-element array lets the lambda, which can only capture effectively final locals,
        // hand the found index back out.
        int[] at = {-1};
        // The room list loads asynchronously, so the predicate is retried until a room with this
        // name is present; with duplicate names the last match wins.
        waitFor(f -> {
            for (int i = 0; i < rooms.getMListRooms().size(); i++) {
                if (name.equals(rooms.getMListRooms().get(i).getRoomName())) at[0] = i;
            }
            return at[0] >= 0;
        });
        // RecyclerView binds holders only for positions on screen, so without scrolling
        // findViewHolderForAdapterPosition returns null for far rows.
        list.scrollToPosition(at[0]);
        waitFor(f -> list.findViewHolderForAdapterPosition(at[0]) != null);
        return list.findViewHolderForAdapterPosition(at[0]).itemView;
    }

    /**
     * Searches the view tree depth first and returns true as soon as any TextView's text contains
     * the substring; an empty substring matches any TextView.
     */
    private static boolean holds(View view, String text) {
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Enters the room from the room list: picks the subject at this row of the picker and starts. */
    private PrivateOpenRoomFragment enter(String roomName, int subjectRow) throws Exception {
        // The timer screen shows over the lock screen and asks the keyguard to go.
        android.app.KeyguardManager keyguard = (android.app.KeyguardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.KEYGUARD_SERVICE);
        // Set before the room list opens, so the timer screen already finds the keyguard locked
        // when it starts.
        Shadows.shadowOf(keyguard).setKeyguardLocked(true);
        UnifiedRoomListFragment rooms = (UnifiedRoomListFragment) open(new UnifiedRoomListFragment());
        row(rooms, roomName).performClick();
        // waitFor hands back the fragment that met the predicate, which is why the result can be
        // cast to the type just tested.
        SubjectSelectionFragment select = (SubjectSelectionFragment) waitFor(f -> f instanceof SubjectSelectionFragment);
        // With no material chosen, the start row asks for a subject first.
        select.requireView().findViewById(R.id.linearLayout).performClick();
        // Also waits until the picker holds more items than the requested row, so the scroll below
        // has a real target.
        SubjectPickerFragment picker = (SubjectPickerFragment) waitFor(f -> f instanceof SubjectPickerFragment
                && ((SubjectPickerFragment) f).getSubjectItems().size() > subjectRow);
        RecyclerView subjects = picker.getBinding().secondButton;
        subjects.scrollToPosition(subjectRow);
        waitFor(f -> subjects.findViewHolderForAdapterPosition(subjectRow) != null);
        subjects.findViewHolderForAdapterPosition(subjectRow).itemView.performClick();
        // A click on the picker's root after the row is what starts the study and leads to the
        // PrivateOpenRoomFragment awaited next.
        picker.getBinding().rootLayout.performClick();
        return (PrivateOpenRoomFragment) waitFor(f -> f instanceof PrivateOpenRoomFragment);
    }

    @Test
    public void job25_pickingASubjectEntersTheOpenRoom() throws Exception {
        // The host owns the room; me signs in last so the stored user is the one who enters.
        UserDTO host = register("ホスト25");
        int room = roomOf(host, "公開ルーム25", 4);
        UserDTO me = signIn("わたし25");

        PrivateOpenRoomFragment study = enter("公開ルーム25", 2);
        // Row 0 is the section title, so row 2 is the second master subject.
        assertEquals(AppUtils.getHttpClientInstance().getMasterSubjects().get(1).getCategoryId(), study.getSubjectId());
        assertTrue(study.requireActivity() instanceof LandsContentActivity);
        assertEquals(room, study.getMOpenRoomDTO().getRoomId());
        // A positive cast id shows that entering started a study session on the backend.
        assertTrue(study.getCastId() > 0);
        // Reads the room detail as me and looks for my user_id in the serialized users array.
        JsonObject members = call("GET", "api/v1.1/cast-rooms/" + room, me.getAccessToken(), null).getAsJsonObject("data");
        assertTrue(members.get("users").toString().contains("\"user_id\":" + me.getUserId()));
    }

    /** This user studies in the room now, as the room's timer screen starts it. */
    private static void studyIn(UserDTO user, int room) throws Exception {
        // Starts a session for another user with fixed category and curriculum ids, so that user
        // is listed as studying before me enters.
        JsonObject cast = new JsonObject();
        cast.addProperty("room_id", room);
        cast.addProperty("category_id", 2);
        cast.addProperty("curriculum_id", 1);
        call("POST", "api/v2/cast/start", user.getAccessToken(), cast.toString());
    }

    /**
     * Scans the chat adapter's chatList; entries without a chat type are skipped, and the type is
     * compared as a long after unboxing.
     */
    private static boolean chatHolds(PrivateOpenRoomFragment study, long type, String key) {
        for (OpenRoomChatDTO chat : ((ChatAdapter) study.getBinding().chatLayout.rvOpenRoomChat.getAdapter()).chatList) {
            if (chat.getChatType() != null && chat.getChatType() == type && key.equals(chat.getKey())) return true;
        }
        return false;
    }

    /** The row of the member with this nickname in the room's member list, scrolled to. */
    private View member(PrivateOpenRoomFragment study, String nickname) throws Exception {
        // Same lookup as row, but over the fragment's member list.
        RecyclerView members = study.getBinding().leftSectionLayout.listRecycler;
        int[] at = {-1};
        waitFor(f -> {
            for (int i = 0; i < study.getMembers().size(); i++) {
                if (nickname.equals(study.getMembers().get(i).getNickname())) at[0] = i;
            }
            return at[0] >= 0;
        });
        members.scrollToPosition(at[0]);
        waitFor(f -> members.findViewHolderForAdapterPosition(at[0]) != null);
        return members.findViewHolderForAdapterPosition(at[0]).itemView;
    }

    @Test
    public void job26_studyingInTheRoomShowsMembersChatAndStamps() throws Exception {
        UserDTO host = register("ホスト26");
        int room = roomOf(host, "公開ルーム26", 4);
        // The mate starts studying before signIn so the member list has someone other than me.
        studyIn(register("なかま26"), room);
        signIn("わたし26");

        PrivateOpenRoomFragment study = enter("公開ルーム26", 1);
        // Entering posts the entry notice to the room chat and lists who studies there.
        String entered = study.getString(R.string.notice_login_open_room);
        // Entry notices arrive as chat type 0 with the notice text as key.
        waitFor(f -> chatHolds(study, 0, entered));
        assertTrue(holds(member(study, "なかま26"), "なかま26"));

        // A stamp from the picker goes to the room chat as a sticker.
        View picker = study.requireView().findViewById(R.id.sticker_picker_layout);
        // The send button toggles the sticker picker: the first press shows it, the second press
        // here hides it again.
        study.getBinding().chatLayout.btnSend.performClick();
        assertEquals(View.VISIBLE, picker.getVisibility());
        RecyclerView stamps = study.getBinding().stampLayout.rvStamps;
        // Position 2 is the third stamp, and its sticker is expected in the chat as type 1 with
        // key "3".
        waitFor(f -> stamps.findViewHolderForAdapterPosition(2) != null);
        stamps.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor(f -> chatHolds(study, 1, "3"));
        study.getBinding().chatLayout.btnSend.performClick();
        assertEquals(View.GONE, picker.getVisibility());

        // The timer's break button pauses the study and says how to resume.
        study.getBinding().leftSectionLayout.btnToggleBreak.performClick();
        // The fragment's onBreak flag and the button's label both change on one press.
        assertTrue(study.onBreak);
        assertEquals(study.getString(R.string.end_breaking), String.valueOf(study.getBinding().leftSectionLayout.btnToggleBreak.getText()));
    }

    @Test
    public void job26_aSessionEndedByExitIsStoredAndCountedOnMyData() throws Exception {
        roomOf(register("ホスト26e"), "公開ルーム26e", 4);
        signIn("わたし26e");
        PrivateOpenRoomFragment study = enter("公開ルーム26e", 1);
        // The room's stopwatch service takes the timer's commands; five minutes pass on it.
        StudyForegroundService clock = Robolectric.buildService(StudyForegroundService.class).create().get();
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) clock.onStartCommand(i, 0, 1);
        // Stopping the service's own timer leaves the single manual tick below as the only thing
        // that moves the counters.
        clock.timer.cancel();
        // All four counters start at 299 seconds, so one tick is expected to bring them to 300,
        // five minutes, which the fragment then shows.
        clock.studyTime = clock.subjectTime = clock.castDuration = clock.timeElapsed = 299;
        clock.startTime = System.currentTimeMillis() - 1000;
        new PeriodicTask(clock, 2).run();
        waitFor(f -> study.studyTime == 300);

        // Ending the session and confirming the dialog should return to the main tabs with the
        // session saved.
        study.getBinding().leftSectionLayout.btnEndSession.performClick();
        press(R.id.btn_confirm);
        MainTabsFragment main = (MainTabsFragment) waitFor(f -> f instanceof MainTabsFragment);
        // The service is destroyed only after the screen has left the room.
        clock.onDestroy();
        // Today's total on the statistics endpoint must equal the 300 seconds counted above.
        assertEquals(300, AppUtils.getRestService().getStatistic().blockingFirst().getData().getToday().getTimeTotal());
        assertEquals(R.id.navigation_my_data, main.selectedTabId);
    }

    /** Opens the profile of the member with this nickname from the room's member list. */
    private MemberProfileDialog profileOf(PrivateOpenRoomFragment study, String nickname) throws Exception {
        member(study, nickname).performClick();
        MemberProfileDialog[] dialog = new MemberProfileDialog[1];
        // The assignment inside the predicate keeps the found dialog, which is returned only once
        // its publicAccount has loaded.
        waitFor(f -> (dialog[0] = (MemberProfileDialog) study.getParentFragmentManager()
                .findFragmentByTag(MemberProfileDialog.class.getCanonicalName())) != null && dialog[0].publicAccount != null);
        return dialog[0];
    }

    /** Clicks this button of the program's dialog that shows last. */
    private void press(int button) throws Exception {
        // Waits until the newest dialog is showing, since dialogs here open after asynchronous
        // work.
        waitFor(f -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    @Test
    public void job27_aMembersProfileShowsTheirBadgesFollowsAndBlocks() throws Exception {
        UserDTO host = register("ホスト27");
        int room = roomOf(host, "公開ルーム27", 4);
        UserDTO mate = register("なかま27");
        studyIn(mate, room);
        UserDTO me = signIn("わたし27");
        PrivateOpenRoomFragment study = enter("公開ルーム27", 1);

        MemberProfileDialog profile = profileOf(study, "なかま27");
        assertEquals(mate.getUserId(), profile.publicAccount.getUserId());
        RecyclerView badges = profile.getBinding().postList;
        // A title for each match length (15, 30 and 60 minutes), each with its six badges.
        assertEquals(21, badges.getAdapter().getItemCount());
        waitFor(f -> badges.findViewHolderForAdapterPosition(0) != null);
        assertEquals("15分マッチ", String.valueOf(((TextView) badges.findViewHolderForAdapterPosition(0).itemView).getText()));
        TextView follow = profile.getBinding().editButton;
        assertEquals(profile.getString(R.string.label_make_following), String.valueOf(follow.getText()));
        // Following is checked twice: the button's label changes, then the backend reports
        // is_followed for me.
        follow.performClick();
        waitFor(f -> profile.getString(R.string.label_following).equals(String.valueOf(follow.getText())));
        String path = "api/v7.1/accounts/" + mate.getUserId();
        assertTrue(call("GET", path, me.getAccessToken(), null).getAsJsonObject("data").get("is_followed").getAsBoolean());

        // The menu offers blocking; confirmed, the member is blocked and the button offers to unblock.
        ((View) profile.getBinding().toolbar.badgeIcon).performClick();
        // In this menu the first action blocks; the confirm dialog that follows must be accepted
        // too.
        press(R.id.btn_action_one);
        press(R.id.btn_confirm);
        waitFor(f -> profile.getString(R.string.unblock_user).equals(String.valueOf(follow.getText())));
        // The backend reports blocked as the number 1, not a boolean.
        assertEquals(1, call("GET", path, me.getAccessToken(), null).getAsJsonObject("data").get("blocked").getAsInt());
    }

    /** Writes this reason into the report dialog shown under the member report's tag (both report dialogs use it) and sends it. */
    private void sendReport(PrivateOpenRoomFragment study, String reason) throws Exception {
        // Both report flows show their dialog under the member report's tag, so finding it by that
        // tag works for either.
        androidx.fragment.app.DialogFragment[] dialog = new androidx.fragment.app.DialogFragment[1];
        waitFor(f -> (dialog[0] = (androidx.fragment.app.DialogFragment) study.getParentFragmentManager()
                .findFragmentByTag(ReportOpenRoomMemberDialog.class.getCanonicalName())) != null && dialog[0].getView() != null);
        ((android.widget.EditText) dialog[0].requireView().findViewById(R.id.edt_report_content)).setText(reason);
        dialog[0].requireView().findViewById(R.id.btn_send_report).performClick();
    }

    /** The reports this user has sent, as the backend stand-in keeps them. */
    private static java.util.List<java.util.Map<String, Object>> sentBy(UserDTO user) {
        java.util.List<java.util.Map<String, Object>> mine = new java.util.ArrayList<>();
        try {
            // The user_id must come back as an Integer for equals to match; a Long or Double with
            // the same value would not.
            for (java.util.Map<String, Object> r : SocialJobsTest.reports()) if (Integer.valueOf(user.getUserId()).equals(r.get("user_id"))) mine.add(r);
        } catch (Exception e) {
            // Checked exceptions are wrapped so this helper can run inside waitFor's and the
            // streams' lambdas.
            throw new IllegalStateException(e);
        }
        return mine;
    }

    @Test
    public void job28_reportingTheRoomAndAMember() throws Exception {
        UserDTO host = register("ホスト28");
        int room = roomOf(host, "公開ルーム28", 4);
        UserDTO mate = register("なかま28");
        studyIn(mate, room);
        UserDTO me = signIn("わたし28");
        PrivateOpenRoomFragment study = enter("公開ルーム28", 1);

        // The room's menu reports the room.
        study.getBinding().leftSectionLayout.thumbnailImage.performClick();
        press(R.id.btn_action_one);
        sendReport(study, "部屋の名前が不適切です");
        // The first report dialog must be gone before the second opens, or sendReport would find
        // the old dialog under the same tag.
        waitFor(f -> study.getParentFragmentManager().findFragmentByTag(ReportOpenRoomMemberDialog.class.getCanonicalName()) == null);
        // The member's profile menu reports the member.
        MemberProfileDialog profile = profileOf(study, "なかま28");
        ((View) profile.getBinding().toolbar.badgeIcon).performClick();
        // In the member's menu the second action reports, while job27 shows the first one blocks.
        press(R.id.btn_action_two);
        sendReport(study, "スタンプを連打します");

        // Waiting for the later report to reach the backend before checking lets both asserts read
        // a complete list.
        waitFor(f -> sentBy(me).stream().anyMatch(r -> "スタンプを連打します".equals(r.get("reason"))));
        assertTrue(sentBy(me).stream().anyMatch(r -> "room".equals(r.get("kind")) && Integer.valueOf(room).equals(r.get("target"))
                && "部屋の名前が不適切です".equals(r.get("reason"))));
        assertTrue(sentBy(me).stream().anyMatch(r -> "user".equals(r.get("kind")) && Integer.valueOf(mate.getUserId()).equals(r.get("target"))
                && "スタンプを連打します".equals(r.get("reason"))));
    }

    /** The management screen of this user's open room, opened from the room list's edit button. */
    private OpenRoomFragment manage(String roomName) throws Exception {
        // Reuses row to find the room, then clicks its edit button rather than the row itself.
        UnifiedRoomListFragment rooms = (UnifiedRoomListFragment) open(new UnifiedRoomListFragment());
        row(rooms, roomName).findViewById(R.id.btEditRoom).performClick();
        // Waits until the management screen has loaded its room, since later steps read getRoom.
        return (OpenRoomFragment) waitFor(f -> f instanceof OpenRoomFragment && ((OpenRoomFragment) f).getRoom() != null);
    }

    @Test
    public void job29_managingMyOpenRoomRenamesCopiesAndDeletes() throws Exception {
        UserDTO me = signIn("わたし29");
        int room = roomOf(me, "わたしの部屋29", 4);
        OpenRoomFragment manage = manage("わたしの部屋29");

        // Copying puts the invitation, with the room's name and link, on the clipboard.
        manage.getBinding().btnCopy.performClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The invitation is the text of the clipboard's first item.
        String copied = String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText());
        assertTrue(copied.contains("わたしの部屋29"));
        assertTrue(copied.contains(manage.getRoom().getLinkJoinRoom()));

        manage.getBinding().roomNameLayout.performClick();
        UpdateOpenRoomFragment rename = (UpdateOpenRoomFragment) waitFor(f -> f instanceof UpdateOpenRoomFragment);
        rename.getBinding().edtRoomName.setText("みんなの部屋29");
        rename.getBinding().saveButton.performClick();
        // The management screen may be a new instance after saving, so the test waits for one
        // whose room has the new name and uses it from here on.
        OpenRoomFragment renamed = (OpenRoomFragment) waitFor(f -> f instanceof OpenRoomFragment && ((OpenRoomFragment) f).getRoom() != null
                && "みんなの部屋29".equals(((OpenRoomFragment) f).getRoom().getName()));
        assertEquals("みんなの部屋29", String.valueOf(renamed.getBinding().tvRoomName.getText()));

        renamed.getBinding().labelDeleteRoom.performClick();
        press(R.id.btn_confirm);
        // Deleting finishes the hosting activity; the room then reads as deleted by me on the
        // backend.
        waitFor(f -> renamed.requireActivity().isFinishing());
        JsonObject deleted = call("GET", "api/v1.1/cast-rooms/" + room, me.getAccessToken(), null);
        assertEquals(me.getUserId(), deleted.getAsJsonObject("data").get("deleted_by").getAsInt());
    }

    @Test
    public void job30_settingAOneTimeBroadcastSavesTheSchedule() throws Exception {
        UserDTO me = signIn("わたし30");
        int room = roomOf(me, "わたしの部屋30", 4);
        OpenRoomFragment manage = manage("わたしの部屋30");

        manage.getBinding().scheduleLayout.performClick();
        SettingTimeCastFragment setting = (SettingTimeCastFragment) waitFor(f -> f instanceof SettingTimeCastFragment);
        setting.requireView().findViewById(R.id.btnCastOneTime).performClick();
        CustomPickerOneTimeFragment picker = (CustomPickerOneTimeFragment) waitFor(f -> f instanceof CustomPickerOneTimeFragment);
        // Tomorrow at 19:30, Japan time.
        java.util.Calendar when = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("GMT+09"));
        // Calendar rolls month and year over when adding a day, so this works at month and year
        // ends.
        when.add(java.util.Calendar.DAY_OF_MONTH, 1);
        when.set(java.util.Calendar.HOUR_OF_DAY, 19);
        when.set(java.util.Calendar.MINUTE, 30);
        // The picker is given the date, and a click on its title saves it.
        picker.getBinding().timePicker.setDefaultDate(when.getTime());
        picker.getBinding().titleView.performClick();

        // Digits and ':' are not pattern letters, so 19:30 stays literal and only the day is
        // formatted, in GMT+09, matching the picker's day whatever the JVM's own zone.
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd 19:30", java.util.Locale.JAPAN);
        day.setTimeZone(java.util.TimeZone.getTimeZone("GMT+09"));
        String expected = day.format(when.getTime());
        JsonObject[] schedule = new JsonObject[1];
        // Retries until the screen is back on management and the backend holds a one-time
        // schedule; the last fetched schedule is kept for the assert message.
        waitFor(f -> f instanceof OpenRoomFragment
                && (schedule[0] = scheduleOf(me, room)).get("type").getAsInt() == 1);
        // startsWith allows the backend to add seconds after 19:30.
        assertTrue(schedule[0].toString(), schedule[0].get("date").getAsString().startsWith(expected));
    }

    @Test
    public void job30_aSavedScheduleOffersRemoveWhichClearsIt() throws Exception {
        UserDTO me = signIn("わたし30r");
        int room = roomOf(me, "わたしの部屋30r", 4);
        // Saves a one-time schedule for tomorrow at 19:30 directly, with tomorrow taken in the
        // JVM's default zone.
        call("POST", "api/v1/cast-rooms/" + room + "/schedule", me.getAccessToken(), "{\"type\":1,\"date\":\"" + java.time.LocalDate.now().plusDays(1) + " 19:30\"}");
        OpenRoomFragment manage = manage("わたしの部屋30r");

        manage.getBinding().scheduleLayout.performClick();
        SettingTimeCastFragment setting = (SettingTimeCastFragment) waitFor(f -> f instanceof SettingTimeCastFragment);
        // With a schedule already saved, the later button is expected hidden and the remove button
        // is used instead.
        assertEquals(View.GONE, setting.requireView().findViewById(R.id.btnLater).getVisibility());
        setting.requireView().findViewById(R.id.btnRemove).performClick();
        // Removing returns to the same management fragment instance, not a new one.
        waitFor(f -> f == manage);
        // After removal the backend reports the schedule type as 0.
        assertEquals(0, scheduleOf(me, room).get("type").getAsInt());
    }

    /**
     * Wraps checked exceptions so job30's waitFor lambda can call it.
     */
    private static JsonObject scheduleOf(UserDTO user, int room) {
        try {
            return call("GET", "api/v1/cast-rooms/" + room + "/schedule", user.getAccessToken(), null).getAsJsonObject("data");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
