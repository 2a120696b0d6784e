package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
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

import com.evtetec.contentframe.ContentActivity;

import app.content.UserPrefs;
import app.openroom2.ShareOpenRoomFragment;
import app.room.ui.CreateRoomOptionDialogFragment;
import app.room.ui.RoomListTutorialDialogFragment;
import app.subject.InitialSubjectSelectionFragment;
import app.room.ui.UnifiedRoomListFragment;
import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.model.UserDTO;

/**
 * Jobs 21 to 30: the room list, invitations and links, creating, entering and studying in open
 * rooms, driven through the program's screens against the backend stand-in.
 */
public class OpenRoomTest extends ProgramTest {

    /** Signs a new user in through the backend's LINE login route; returns its user (with token). */
    private static UserDTO register(String name) throws Exception {
        JsonObject body = new JsonObject();
        // A random LINE id gives every call a fresh backend user, so tests never share accounts or
        // rooms.
        body.addProperty("line_user_id", "U" + UUID.randomUUID());
        body.addProperty("device_id", "1");
        body.addProperty("os", 2);
        // The login envelope's data object becomes the UserDTO, including the access token used as
        // the Bearer credential in every later call.
        UserDTO user = new Gson().fromJson(call("POST", "api/v1.2/login-with-line", null, body.toString()).get("data"), UserDTO.class);
        JsonObject account = new JsonObject();
        account.addProperty("name", name);
        account.addProperty("icon_id", 2);
        account.addProperty("scholastic", 10);
        // Creating the account profile sets the display name that rows show, e.g. the host name
        // that job 21 looks for in the invitation row; the response is ignored.
        call("POST", "api/v6/accounts", user.getAccessToken(), account.toString());
        return user;
    }

    /** Keeps the user as signed in, as the login screen does. */
    private static UserDTO signIn(String name) throws Exception {
        UserDTO user = register(name);
        // Saving the user makes the program's own requests run as this user.
        UserPrefs.Companion.getShared().saveUser(user);
        // Marking the tutorial as seen keeps its dialog from covering the room list; tests that
        // need the tutorial set the flag back to false afterwards.
        UserPrefs.Companion.getShared().prefs.putBoolean("ROOMS_TUTORIAL", true);
        return user;
    }

    /** One call to the backend stand-in, as a client would make it; returns its JSON envelope. */
    private static JsonObject call(String method, String path, String token, String json) throws Exception {
        // The base URL comes from the system property that ProgramStart.Host sets when it starts
        // the backend; the path is appended to it as given.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("app.backend.url") + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        // Only calls with a body switch to output mode, so GET calls send no body and no
        // Content-Type.
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // For statuses of 400 and above the error stream is read instead, so a failed call still
        // returns its JSON envelope rather than throwing. A body that is not a JSON object makes
        // the parse throw.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Another user's room of this type (5 call room, 1 open room); returns its id. */
    private static int roomOf(UserDTO owner, String name, int type) throws Exception {
        JsonObject room = new JsonObject();
        room.addProperty("name", name);
        room.addProperty("type", type);
        // Only the new room's id is kept from the creation envelope.
        return call("POST", "api/v1/cast-rooms", owner.getAccessToken(), room.toString())
                .getAsJsonObject("data").get("room_id").getAsInt();
    }

    /** The room list screen, as the room tab shows it. */
    private UnifiedRoomListFragment openRoomList() throws Exception {
        return (UnifiedRoomListFragment) open(new UnifiedRoomListFragment());
    }

    /** The list row of the room with this name, scrolled to as a user would. */
    private View row(UnifiedRoomListFragment rooms, String name) throws Exception {
        // The row is read from the fragment's data list first and located in the RecyclerView only
        // afterwards.
        RecyclerView list = rooms.requireView().findViewById(R.id.rvRoomList);
        // The index sits in an array so the lambda can write it; it stays -1 until the room's data
        // arrives.
        int[] at = {-1};
        waitFor(f -> {
            // The loop does not stop at the first match, so with two rooms of the same name the
            // last one is used.
            for (int i = 0; i < rooms.getMListRooms().size(); i++) {
                if (name.equals(rooms.getMListRooms().get(i).getRoomName())) at[0] = i;
            }
            return at[0] >= 0;
        });
        list.scrollToPosition(at[0]);
        // After scrolling, the view holder exists only once layout has run, so the code waits for
        // it rather than reading it at once.
        waitFor(f -> list.findViewHolderForAdapterPosition(at[0]) != null);
        return list.findViewHolderForAdapterPosition(at[0]).itemView;
    }

    /**
     * Searches the view tree depth-first and returns true at the first TextView whose text
     * contains the given text as a substring.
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

    @Test
    public void job21_roomTabListsInvitationsAndOpenRooms() throws Exception {
        UserDTO host = register("ホスト21");
        UserDTO me = signIn("わたし21");
        // Undoes signIn's flag so the list shows its tutorial, which the test then expects to find
        // by its class tag.
        UserPrefs.Companion.getShared().prefs.putBoolean("ROOMS_TUTORIAL", false);
        int callRoom = roomOf(host, "通話ルーム21", 5);
        JsonObject invite = new JsonObject();
        invite.addProperty("room_id", callRoom);
        // The invited user id is sent as a one-element JSON array of strings.
        invite.add("users", JsonParser.parseString("[\"" + me.getUserId() + "\"]"));
        call("POST", "api/v1/cast-rooms/invite", host.getAccessToken(), invite.toString());
        // This room is created without an invitation, so the list should show it only because of
        // its type.
        roomOf(host, "オープンルーム21", 4);

        UnifiedRoomListFragment rooms = openRoomList();
        // The invitation row must show the host's name, while the open room row need only show its
        // own name.
        assertTrue(holds(row(rooms, "通話ルーム21"), "ホスト21"));
        assertTrue(holds(row(rooms, "オープンルーム21"), "オープンルーム21"));

        RoomListTutorialDialogFragment tutorial = (RoomListTutorialDialogFragment) rooms.getParentFragmentManager()
                .findFragmentByTag(RoomListTutorialDialogFragment.class.getCanonicalName());
        assertNotNull(tutorial);
    }

    @Test
    public void job21_tutorialPagesThroughAndIsRemembered() throws Exception {
        signIn("わたし21t");
        UserPrefs.Companion.getShared().prefs.putBoolean("ROOMS_TUTORIAL", false);
        UnifiedRoomListFragment rooms = openRoomList();
        // The value returned by waitFor supplies the fragment manager in which the tutorial is
        // looked up once it has appeared.
        RoomListTutorialDialogFragment tutorial = (RoomListTutorialDialogFragment) waitFor(f -> rooms.getParentFragmentManager()
                .findFragmentByTag(RoomListTutorialDialogFragment.class.getCanonicalName()) != null)
                .getParentFragmentManager().findFragmentByTag(RoomListTutorialDialogFragment.class.getCanonicalName());
        // There are three Next clicks in all: the first moves to the second step while the dialog
        // stays, the second reaches the study-alone page, and the third closes it.
        tutorial.getBinding().btnNext.performClick();
        assertTrue(tutorial.isAdded());
        assertTrue(tutorial.getBinding().dotStep2.isChecked());
        tutorial.getBinding().btnNext.performClick();
        assertEquals(tutorial.getString(R.string.study_alone), String.valueOf(tutorial.getBinding().tutorialTitle.getText()));
        tutorial.getBinding().btnNext.performClick();
        waitFor(f -> !tutorial.isAdded());
        // Closing the last page must store the flag as true, the same value signIn sets.
        assertTrue(UserPrefs.Companion.getShared().prefs.getBoolean("ROOMS_TUTORIAL", false));
    }

    @Test
    public void job22_acceptingAnInvitationJoinsTheRoom() throws Exception {
        UserDTO host = register("ホスト22");
        UserDTO me = signIn("わたし22");
        int callRoom = roomOf(host, "通話ルーム22", 5);
        JsonObject invite = new JsonObject();
        invite.addProperty("room_id", callRoom);
        invite.add("users", JsonParser.parseString("[\"" + me.getUserId() + "\"]"));
        call("POST", "api/v1/cast-rooms/invite", host.getAccessToken(), invite.toString());

        UnifiedRoomListFragment rooms = openRoomList();
        // Accepting the invitation should lead to subject selection, and the backend's room
        // details must then list this user.
        row(rooms, "通話ルーム22").findViewById(R.id.btAcceptInvite).performClick();
        waitFor(f -> f instanceof InitialSubjectSelectionFragment);
        JsonObject room = call("GET", "api/v1.1/cast-rooms/" + callRoom, me.getAccessToken(), null).getAsJsonObject("data");
        // Membership is checked by a substring of the serialized users array, with the user id
        // written unquoted.
        assertTrue(room.get("users").toString().contains("\"user_id\":" + me.getUserId()));
    }

    @Test
    public void job24_creatingAnOpenRoomOffersItsInvite() throws Exception {
        UserDTO me = signIn("わたし24");
        // The creation form is opened directly here, without going through the list's dialog.
        app.openroom2.CreateRoomFragment form = (app.openroom2.CreateRoomFragment) open(new app.openroom2.CreateRoomFragment());
        form.getBinding().edtRoomName.setText("みんなの自習室24");
        form.getBinding().btnSubmit.performClick();
        ShareOpenRoomFragment share = (ShareOpenRoomFragment) waitFor(f -> f instanceof ShareOpenRoomFragment);
        assertTrue(String.valueOf(share.requireView().<TextView>findViewById(R.id.tvShareMessagePreview).getText()).contains("みんなの自習室24"));
        // The new room must appear among this user's first 100 rooms on the backend.
        JsonObject list = call("GET", "api/v2/cast-rooms?offset=0&limit=100", me.getAccessToken(), null);
        assertTrue(list.get("data").toString().contains("みんなの自習室24"));
    }

    @Test
    public void job24_aLimitedRoomIsStoredAsLimitedAndTheShareScreensEnterButtonEntersIt() throws Exception {
        UserDTO me = signIn("わたし24e");
        UnifiedRoomListFragment rooms = openRoomList();
        // As the create-room dialog's open-room choice does (job 23).
        rooms.createRoom(new app.room.ui.CreateRoomOption(true, 0));
        // The list activity's shadow holds the request that createRoom started, so the creation
        // screen's result can be delivered back to it by hand.
        org.robolectric.shadows.ShadowActivity list = org.robolectric.Shadows.shadowOf(rooms.requireActivity());
        org.robolectric.shadows.ShadowActivity.IntentForResult request = list.getNextStartedActivityForResult();
        app.openroom2.CreateRoomFragment form = (app.openroom2.CreateRoomFragment) waitFor(f -> f instanceof app.openroom2.CreateRoomFragment);
        form.getBinding().edtRoomName.setText("入れる部屋24");
        // The limited option must make the backend store the room with area type 3; if no listed
        // room matches the shared id, areaType stays 0 and the assertion fails.
        form.getBinding().rbtLimitedRoom.performClick();
        form.getBinding().btnSubmit.performClick();
        ShareOpenRoomFragment share = (ShareOpenRoomFragment) waitFor(f -> f instanceof ShareOpenRoomFragment);
        int areaType = 0;
        for (com.google.gson.JsonElement room : call("GET", "api/v2/cast-rooms?offset=0&limit=100", me.getAccessToken(), null).getAsJsonArray("data")) {
            if (room.getAsJsonObject().get("id").getAsInt() == share.getRoomId()) areaType = room.getAsJsonObject().get("area_type").getAsInt();
        }
        assertEquals(3, areaType);
        share.requireView().findViewById(R.id.btnEnterRoom).performClick();
        android.app.Activity created = share.requireActivity();
        // Delivers the creation activity's result code and intent to the list activity, as
        // finishing would; the list then opens subject selection for the shared room id.
        list.receiveResult(request.intent, org.robolectric.Shadows.shadowOf(created).getResultCode(), org.robolectric.Shadows.shadowOf(created).getResultIntent());
        app.subject.SubjectSelectionFragment enter = (app.subject.SubjectSelectionFragment) waitFor(f -> f instanceof app.subject.SubjectSelectionFragment);
        assertEquals(share.getRoomId(), enter.getMOpenRoomId());
    }

    @Test
    public void job23_choosingOpenRoomOpensTheOpenRoomForm() throws Exception {
        signIn("わたし23");
        UnifiedRoomListFragment rooms = openRoomList();
        // The room tab's list, tagged by its class as the program adds it.
        UnifiedRoomListFragment tab = new UnifiedRoomListFragment();
        ((ContentActivity) rooms.requireActivity()).addFragment(tab, false);
        waitFor(f -> f == tab);
        tab.requireView().findViewById(R.id.btn_create_room).performClick();
        CreateRoomOptionDialogFragment[] dialog = new CreateRoomOptionDialogFragment[1];
        // The assignment inside the condition keeps the dialog once it is found, and the wait also
        // requires its view to exist before the radio button is clicked.
        waitFor(f -> (dialog[0] = (CreateRoomOptionDialogFragment) tab.getParentFragmentManager()
                .findFragmentByTag(CreateRoomOptionDialogFragment.class.getCanonicalName())) != null && dialog[0].getView() != null);
        ((RadioButton) dialog[0].requireView().findViewById(R.id.rb_open_room)).performClick();
        dialog[0].requireView().findViewById(R.id.btnNext).performClick();
        // Picking the open room option and then Next must lead to the open-room creation form.
        waitFor(f -> f instanceof app.openroom2.CreateRoomFragment);
    }
}
