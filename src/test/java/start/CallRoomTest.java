/*
 * Drives the study-call room screens against the backend and then reads the backend back to check
 * what the screens saved. Each test signs a fresh user in through the HTTP helpers and saves that
 * user with the app's client, so the screens opened next act for that user. It then opens a
 * screen, fills it, submits, and waits with the inherited waitFor for the next screen. `call` is
 * the one way the tests reach the backend, and `newUser`, `signIn` and `newCallRoom` build on it
 * in that order.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;

import app.booking.EditRoomNameFragment;
import app.booking.RoomEditFragment;
import jp.co.benesse.brabebex.R;

import app.booking.CreateRoomFragment;
import app.booking.ShareGroupCallRoomFragment;
import app.observable.AppUtils;
import jp.co.calsazo.brabebex.model.UserDTO;

/**
 * Jobs 31 to 38: study-call rooms (create, edit, join the call, answer a call) and search, each
 * driven through the program's screens against the backend stand-in.
 */
public class CallRoomTest extends ProgramTest {

    /** Sends one call to the backend stand-in as the app would and gives back the envelope's data. */
    static JsonElement call(String method, String path, String token, String json) throws Exception {
        // A null json gives OkHttp a null body, which is how the GET calls are sent.
        Request.Builder request = new Request.Builder().url(System.getProperty("app.backend.url") + path)
                .method(method, json == null ? null : RequestBody.create(json, MediaType.get("application/json")));
        if (token != null) request.header("Authorization", "Bearer " + token);
        // The body is parsed before the status is checked, so a reply that is not JSON throws from
        // the parser rather than failing the assertion.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JsonObject envelope = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // The failure message carries the method, the path and the whole envelope, so a
            // non-200 reply shows the backend's own error.
            assertEquals(method + " " + path + ": " + envelope, 200, response.code());
            // JsonObject.get returns null when the envelope has no "data" member.
            return envelope.get("data");
        }
    }

    /** A user who signed in with LINE and set a nickname and a public account; its token. */
    static String newUser(String nickname) throws Exception {
        // A random LINE id makes every call a brand-new user, so tests never share accounts.
        JsonObject user = call("POST", "api/v1.2/login-with-line", null,
                "{\"line_user_id\":\"" + UUID.randomUUID() + "\"}").getAsJsonObject();
        String token = user.get("access_token").getAsString();
        // The same login token authorises the nickname and the public account that follow.
        call("PATCH", "api/v6/auth/me", token, "{\"nickname\":\"" + nickname + "\"}");
        call("POST", "api/v6/accounts", token, "{\"name\":\"" + nickname + "\",\"icon_id\":1,\"public\":1}");
        return token;
    }

    /** Signs this device in as the program does after a login: the user saved with UserPrefs. */
    static UserDTO signIn(String nickname) throws Exception {
        String token = newUser(nickname);
        // The profile is read back after the two updates, so the saved user already has its
        // nickname and account.
        UserDTO user = new Gson().fromJson(call("GET", "api/v5/auth/me", token, null), UserDTO.class);
        AppUtils.getHttpClientInstance().saveUser(user);
        return user;
    }

    @Test
    public void job31_createStudyCallRoomStoresItAndOffersItsInvite() throws Exception {
        String token = signIn("Aoi").getAccessToken();
        // open hands back the shown fragment, and the cast relies on that fragment being this
        // screen.
        CreateRoomFragment create = (CreateRoomFragment) open(new CreateRoomFragment());
        create.getBinding().edtRoomName.setText("Evening maths");
        // A one-time schedule: the date picker's day after tomorrow.
        create.getBinding().rbtScheduleOnce.performClick();
        create.getBinding().tvReservationDate.performClick();
        // The picker is shown through a fragment transaction, so it must be committed before
        // findFragmentByTag can find it.
        create.getParentFragmentManager().executePendingTransactions();
        app.ui2.DateTimePickerDialog picker = (app.ui2.DateTimePickerDialog) create.getParentFragmentManager()
                .findFragmentByTag(app.ui2.DateTimePickerDialog.class.getCanonicalName());
        // 2 × 86,400,000 ms is 172,800,000 ms, which puts the picked date two days ahead of now.
        picker.getBinding().pickerDate.setDefaultDate(new java.util.Date(System.currentTimeMillis() + 2 * 86_400_000L));
        picker.getBinding().btnSubmit.performClick();
        // Submit only counts as ready once both a name and a date are set.
        assertTrue(create.getBinding().btnSubmit.isEnabled());
        create.getBinding().btnSubmit.performClick();

        // The share screen shown after a successful create is where the new room's id comes from.
        ShareGroupCallRoomFragment share = (ShareGroupCallRoomFragment) waitFor(f -> f instanceof ShareGroupCallRoomFragment);
        JsonObject room = call("GET", "api/v1.1/cast-rooms/" + share.getRoomId(), token, null).getAsJsonObject();
        assertEquals("Evening maths", room.get("name").getAsString());
        assertEquals(1, room.get("is_my_room").getAsInt());
        JsonObject listed = null;
        for (com.google.gson.JsonElement e : call("GET", "api/v2/cast-rooms", token, null).getAsJsonArray()) {
            // If the room is not in the list, listed stays null and the assertion below fails on
            // it.
            if (e.getAsJsonObject().get("id").getAsInt() == share.getRoomId()) listed = e.getAsJsonObject();
        }
        assertEquals(5, listed.get("room_type").getAsInt());
    }
    @Test
    public void job31_aRepeatingScheduleKeepsItsWeekdaysAndThePickersTime() throws Exception {
        String token = signIn("Yui").getAccessToken();
        CreateRoomFragment create = (CreateRoomFragment) open(new CreateRoomFragment());
        create.getBinding().edtRoomName.setText("Weekly English");
        // Choosing the periodic schedule makes the same date row open a time-only picker instead
        // of the date picker.
        create.getBinding().rbtSchedulePeriodically.performClick();
        create.requireView().findViewById(R.id.chipMon).performClick();
        create.requireView().findViewById(R.id.chipWed).performClick();
        create.getBinding().tvReservationDate.performClick();
        create.getParentFragmentManager().executePendingTransactions();
        app.ui2.TimePickerDialog picker = (app.ui2.TimePickerDialog) create.getParentFragmentManager()
                .findFragmentByTag(app.ui2.TimePickerDialog.class.getCanonicalName());
        picker.getBinding().hourPicker.setValue(19);
        picker.getBinding().minutePicker.setValue(30);
        picker.getBinding().submitButton.performClick();
        assertEquals("19:30", create.getBinding().tvReservationDate.getText().toString());
        // The formatted schedule is used as its own failure message, so a mismatch shows the full
        // string.
        assertTrue(create.formatScheduledTime(), create.formatScheduledTime().endsWith(" 19:30"));
        create.getBinding().btnSubmit.performClick();

        ShareGroupCallRoomFragment share = (ShareGroupCallRoomFragment) waitFor(f -> f instanceof ShareGroupCallRoomFragment);
        JsonObject room = call("GET", "api/v1.1/cast-rooms/" + share.getRoomId(), token, null).getAsJsonObject();
        assertEquals(2, room.get("schedule_type").getAsInt());
        java.util.Set<Integer> days = new java.util.HashSet<>();
        room.getAsJsonArray("schedule_weekdays").forEach(d -> days.add(d.getAsInt()));
        // The test expects Monday and Wednesday to be stored as 1 and 3, in any order.
        assertEquals(java.util.Set.of(1, 3), days);
    }

    /** Lets time pass, as waitFor does, until a condition other than a shown screen holds. */
    static void until(BooleanSupplier done) throws Exception {
        // Each step waits 30 ms of real time for network replies and runs 200 ms of main-looper
        // time. At most 300 steps gives about 9 s real and 60 s simulated.
        for (int step = 0; step < 300 && !done.getAsBoolean(); step++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // The condition is checked once more, so the very last step can still satisfy it.
        assertTrue("the expected state never came", done.getAsBoolean());
    }

    /** A study-call room made by the user, as job 31 makes it; its id. */
    static int newCallRoom(String token, String name) throws Exception {
        // A schedule_type of 0 gives a room with no schedule, which the edit test expects to see
        // labelled as unscheduled.
        return call("POST", "api/v1/cast-rooms", token, "{\"type\":1,\"name\":\"" + name + "\",\"schedule_type\":0}")
                .getAsJsonObject().get("room_id").getAsInt();
    }

    @Test
    public void job35_editCallRoomRenamesIt() throws Exception {
        String token = signIn("Ren").getAccessToken();
        String friend = newUser("Mio");
        int roomId = newCallRoom(token, "Old name");
        // The friend joins by self-invite so the edit screen has a second member to list.
        call("POST", "api/v1/cast-rooms/self-invite", friend, "{\"room_id\":" + roomId + "}");
        RoomEditFragment edit = new RoomEditFragment();
        Bundle args = new Bundle();
        args.putInt("BUNDLE_ROOM_ID", roomId);
        edit.setArguments(args);
        open(edit);
        // Waiting until room is set means the room's details have come back from the backend.
        waitFor(f -> f == edit && edit.room != null);
        // The screen shows the room's name, its schedule (none yet) and its members.
        android.widget.TextView name = edit.requireView().findViewById(R.id.tvRoomName);
        assertEquals("Old name", name.getText().toString());
        assertEquals(edit.getString(R.string.label_no_schedule_cast), ((android.widget.TextView) edit.requireView().findViewById(R.id.tvScheduleCast)).getText().toString());
        assertTrue(((android.widget.TextView) edit.requireView().findViewById(R.id.tvMembers)).getText().toString().contains("Mio"));

        // Tapping the name row opens the rename screen with the current name filled in.
        edit.requireView().findViewById(R.id.relative_NameRoom).performClick();
        EditRoomNameFragment rename = (EditRoomNameFragment) waitFor(f -> f instanceof EditRoomNameFragment);
        assertEquals("Old name", rename.getBinding().edtRoomName.getText().toString());
        rename.getBinding().edtRoomName.setText("New name");
        rename.getBinding().btnSubmit.performClick();
        // The TextView captured earlier is checked again, so the update must reach the edit
        // screen's existing view once it is back in front.
        waitFor(f -> f == edit && "New name".equals(name.getText().toString()));
        assertEquals("New name", call("GET", "api/v1.1/cast-rooms/" + roomId, token, null).getAsJsonObject().get("name").getAsString());
    }
}
