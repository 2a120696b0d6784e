/*
 * Drives the app's booking, invitation, calendar-link, leave, video-call, incoming-call and search
 * screens end to end. Each test signs in, prepares users and rooms with direct HTTP calls through
 * call, opens a screen, clicks its views, and waits with waitFor until the expected fragment is
 * current. It then reads the server's state again to check the result. The helpers userId,
 * befriend, openRoomEdit, turn and find are shared by the tests. enterCall stores the chosen
 * subject in the subjectId field for the test that called it, and the After hook restores RxJava's
 * global hooks that job36 replaces.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.CallRoomTest.call;
import static start.CallRoomTest.newCallRoom;
import static start.CallRoomTest.newUser;
import static start.CallRoomTest.signIn;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.widget.EditText;
import android.widget.TextView;
import com.google.firebase.messaging.RemoteMessage;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.github.florent37.singledateandtimepicker.widget.WheelDayPicker;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.evtetec.contentframe.LandsContentActivity;

import app.booking.CastTimeSettingFragment;
import app.booking.ChooseFriendsFragment;
import app.booking.InviteFriendFragment;
import app.booking.OneTimeBookingFragment;
import app.booking.RepeatTimeFragment;
import app.booking.RoomEditFragment;
import app.core.AppContextHolder;
import app.observable.AppUtils;
import app.dialog2.MainTabsFragment;
import app.search.RoomSearchResultFragment;
import app.search.SearchTopFragment;
import app.search.UserSearchResultFragment;
import app.subject.InitialSubjectSelectionFragment;
import app.subject.SubjectPickerFragment;
import jp.co.calsazo.brabebex.content.call.IncomingCallActivity;
import jp.co.calsazo.brabebex.content.link_other_app.LinkAppFragment;
import jp.co.calsazo.brabebex.content.castroom.view.CallRoomFragment;
import jp.co.calsazo.brabebex.fcm.BrabeBexMessagingService;
import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.model.RoomDTO;

/**
 * Jobs 32 to 38: a call room's schedule, invitations, calendar tasks, leaving, the video call, an
 * incoming call and search, each driven through the program's screens against the backend stand-in.
 */
public class CallRoomJobsTest extends ProgramTest {

    @org.junit.After
    public void resetRxErrors() {
        // Restores every RxJava plugin hook to its default, so the error handler that job36
        // installs does not carry over into later tests in the same process.
        io.reactivex.plugins.RxJavaPlugins.reset();
    }

    /** The user id behind a token, as the backend knows it. */
    private static int userId(String token) throws Exception {
        // Resolves the id by asking the server who the token belongs to and reading the integer
        // field user_id from the returned JSON object.
        return call("GET", "api/v5/auth/me", token, null).getAsJsonObject().get("user_id").getAsInt();
    }

    /** Two users following each other, which makes them friends. */
    private static void befriend(String a, String b) throws Exception {
        // A follow in each direction is needed; each call first resolves the other user's id with
        // an extra request, so one befriend makes four requests.
        call("POST", "api/v1/followers/follow", a, "{\"user_id\":" + userId(b) + "}");
        call("POST", "api/v1/followers/follow", b, "{\"user_id\":" + userId(a) + "}");
    }

    /** The room edit screen of a room, as btEditRoom on its list row opens it, once loaded. */
    private RoomEditFragment openRoomEdit(int roomId) throws Exception {
        RoomEditFragment edit = new RoomEditFragment();
        Bundle args = new Bundle();
        // The room id travels under the key BUNDLE_ROOM_ID, the same way the list row passes it.
        args.putInt("BUNDLE_ROOM_ID", roomId);
        edit.setArguments(args);
        open(edit);
        // Waits until this very instance is the current fragment and its room field is filled, so
        // callers can click views that depend on the loaded room.
        waitFor(f -> f == edit && edit.room != null);
        return edit;
    }

    /** A user turning a wheel to a value: the wheel moves there and tells its listener, as a scroll does. */
    private static void turn(View wheel, int to) throws Exception {
        // getDeclaredMethod looks only at the exact class, so NumberPicker is named directly; any
        // other wheel must declare setValueInternal on its own runtime class.
        Class<?> type = wheel instanceof android.widget.NumberPicker ? android.widget.NumberPicker.class : wheel.getClass();
        java.lang.reflect.Method set = type.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        // The method is private, hence setAccessible; the true argument is what makes the wheel
        // notify its listener, as a user's scroll would.
        set.invoke(wheel, to, true);
    }

    /**
     * Depth-first, pre-order search that returns the root itself when it matches, otherwise the
     * first match among its descendants in child order, or null when none exists.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void job32_oneTimeThenRepeatingScheduleAreSavedForTheRoom() throws Exception {
        String token = signIn("Sora").getAccessToken();
        int roomId = newCallRoom(token, "Morning call");
        RoomEditFragment edit = openRoomEdit(roomId);

        // relative_cast opens the schedule choice for the room.
        edit.requireView().findViewById(R.id.relative_cast).performClick();
        CastTimeSettingFragment times = (CastTimeSettingFragment) waitFor(f -> f instanceof CastTimeSettingFragment);
        times.requireView().findViewById(R.id.btnCastOneTime).performClick();
        OneTimeBookingFragment once = (OneTimeBookingFragment) waitFor(f -> f instanceof OneTimeBookingFragment);
        // Turns the day wheel to index 2, so the saved date differs from the wheel's starting
        // value.
        turn(find(once.requireView(), WheelDayPicker.class), 2);
        once.requireView().findViewById(R.id.btnSetTimeCast).performClick();
        waitFor(f -> f == edit);
        JsonObject schedule = call("GET", "api/v1/cast-rooms/" + roomId + "/schedule", token, null).getAsJsonObject();
        // After saving a one-time schedule, the server reports schedule type 1.
        assertEquals(1, schedule.get("type").getAsInt());

        edit.requireView().findViewById(R.id.relative_cast).performClick();
        // The check f != times makes sure a fresh schedule screen is used rather than the one from
        // the first round.
        CastTimeSettingFragment again = (CastTimeSettingFragment) waitFor(f -> f instanceof CastTimeSettingFragment && f != times);
        // The repeat choice is clicked only after this screen has loaded the saved schedule, so
        // the repeat screen starts from known data.
        waitFor(f -> again.schedule != null);
        again.requireView().findViewById(R.id.btnCastRepeat).performClick();
        RepeatTimeFragment repeat = (RepeatTimeFragment) waitFor(f -> f instanceof RepeatTimeFragment);
        ((CheckBox) repeat.requireView().findViewById(R.id.tvMonday)).performClick();
        // Hour 7 is expected back as " 07:", with a space before a two-digit hour, inside the
        // saved date string.
        turn(repeat.requireView().findViewById(R.id.pickerHour), 7);
        repeat.requireView().findViewById(R.id.btnSetTimeCast).performClick();
        waitFor(f -> f == edit);
        schedule = call("GET", "api/v1/cast-rooms/" + roomId + "/schedule", token, null).getAsJsonObject();
        assertEquals(2, schedule.get("type").getAsInt());
        // Checking Monday alone must yield a weekday list holding just 1.
        assertEquals("[1]", schedule.get("weekdays").toString());
        assertTrue(schedule.get("date").getAsString(), schedule.get("date").getAsString().contains(" 07:"));
    }

    @Test
    public void job33_friendsChosenInTheAppAreInvitedToTheRoom() throws Exception {
        String token = signIn("Kai").getAccessToken();
        // The friend's token is kept so the test can later ask which rooms that friend was invited
        // to.
        String friend = newUser("Nao");
        befriend(token, friend);
        // A second friend gives the list two rows, which the recycling check below needs.
        befriend(token, newUser("Ema"));
        int roomId = newCallRoom(token, "Invite room");
        // The room is fetched through the app's own REST service, blocking for the first emission,
        // because the invite screen's factory takes a RoomDTO.
        RoomDTO room = AppUtils.getRestService().getRoom(roomId).blockingFirst().getData();
        InviteFriendFragment invite = (InviteFriendFragment) open(AppContextHolder.newInviteFriendFragment(room));

        invite.requireView().findViewById(R.id.button_InviteFriendInApp).performClick();
        ChooseFriendsFragment choose = (ChooseFriendsFragment) waitFor(f -> f instanceof ChooseFriendsFragment);
        RecyclerView rows = choose.requireView().findViewById(R.id.recycler);
        waitFor(f -> rows.getChildCount() > 1);
        // Selects the first friend.
        rows.getChildAt(0).performClick();
        // the chosen friend's row is recycled for the other friend, then for its own again
        RecyclerView.ViewHolder chosen = rows.getChildViewHolder(rows.getChildAt(0));
        // Binding the same holder to position 1 and back to 0 shows that the checked state follows
        // the adapter position, not the recycled view.
        rows.getAdapter().bindViewHolder(chosen, 1);
        assertFalse(((CheckBox) chosen.itemView.findViewById(R.id.checkBox_ChooseFriend)).isChecked());
        rows.getAdapter().bindViewHolder(chosen, 0);
        assertTrue(((CheckBox) chosen.itemView.findViewById(R.id.checkBox_ChooseFriend)).isChecked());
        // With one friend chosen, the accept button is enabled.
        assertTrue(choose.requireView().findViewById(R.id.button_Accept).isEnabled());
        choose.requireView().findViewById(R.id.button_Accept).performClick();
        // Sending the invitations closes the activity.
        CallRoomTest.until(() -> choose.requireActivity().isFinishing());

        // The friend's first pending invitation must be this room.
        JsonObject invited = call("GET", "api/v1/cast-rooms/list-invite", friend, null).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("Invite room", invited.get("name").getAsString());
    }

    @Test
    public void job33_aRoomMadeWithoutScheduleGoesOnToSchedulingThenInvitingFriends() throws Exception {
        String token = signIn("Rin33").getAccessToken();
        app.booking.CreateRoomFragment create = (app.booking.CreateRoomFragment) open(new app.booking.CreateRoomFragment());
        create.getBinding().edtRoomName.setText("Later room");
        // Choosing no schedule sends the new room on to the schedule screen, where Later skips
        // scheduling.
        create.getBinding().rbtNoSchedule.performClick();
        create.getBinding().btnSubmit.performClick();
        CastTimeSettingFragment times = (CastTimeSettingFragment) waitFor(f -> f instanceof CastTimeSettingFragment);
        times.requireView().findViewById(R.id.btnLater).performClick();

        InviteFriendFragment invite = (InviteFriendFragment) waitFor(f -> f instanceof InviteFriendFragment);
        // The room id comes from the invite screen, and its name is read from the server.
        assertEquals("Later room", call("GET", "api/v1.1/cast-rooms/" + invite.getRoom().getId(), token, null).getAsJsonObject().get("name").getAsString());
        // Without a linked calendar app, its button offers to link it once the room has loaded.
        CallRoomTest.until(() -> invite.requireView().findViewById(R.id.tvConnect).hasOnClickListeners());
        // Clicking the button opens the calendar-link screen.
        invite.requireView().findViewById(R.id.tvConnect).performClick();
        waitFor(f -> f instanceof LinkAppFragment);
    }

    @Test
    public void job35_leavingTheRoomClosesTheScreenAndDropsTheMember() throws Exception {
        String token = signIn("Yui").getAccessToken();
        String owner = newUser("Rio");
        int roomId = newCallRoom(owner, "Leave room");
        // Yui joins Rio's room as a member, so the edit screen is opened by a non-owner who can
        // leave.
        call("POST", "api/v1/cast-rooms/self-invite", token, "{\"room_id\":" + roomId + "}");
        RoomEditFragment edit = openRoomEdit(roomId);

        edit.requireView().findViewById(R.id.tvLeaveRoom).performClick();
        // The leave click shows a confirmation dialog; its confirm button performs the leave.
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_confirm).performClick();
        CallRoomTest.until(() -> edit.requireActivity().isFinishing());
        // Seen from the owner's side, the room no longer lists Yui's user id.
        assertTrue(!call("GET", "api/v1.1/cast-rooms/" + roomId, owner, null).toString().contains("\"user_id\":" + userId(token)));
    }

    /**
     * JUnit creates a new instance for each test, so this value is only meaningful in the test
     * that called enterCall.
     */
    private int subjectId;

    /** Enters the call room from its subject choice, with the first subject, camera and microphone allowed. */
    private CallRoomFragment enterCall(int roomId) throws Exception {
        // Both permissions are granted up front, so the call can start without asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The call shows over the lock screen and asks the keyguard to go: the device is locked.
        shadowOf((KeyguardManager) RuntimeEnvironment.getApplication().getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        InitialSubjectSelectionFragment pick = new InitialSubjectSelectionFragment();
        pick.setRoomId(roomId);
        open(pick);
        // tvBeginLearning leads to the subject list; the wait below also requires its items to
        // have loaded before one is picked.
        pick.requireView().findViewById(R.id.tvBeginLearning).performClick();
        SubjectPickerFragment subjects = (SubjectPickerFragment) waitFor(f -> f instanceof SubjectPickerFragment
                && !((SubjectPickerFragment) f).getSubjectItems().isEmpty());
        // Picks the first subject as a tap on row 0 would, then records its id before submitting.
        subjects.onItemClick(subjects.requireView(), 0);
        subjectId = subjects.getSubjectId();
        subjects.requireView().findViewById(R.id.btSubmitSubject).performClick();
        return (CallRoomFragment) waitFor(f -> f instanceof CallRoomFragment);
    }

    @Test
    public void job36_enteringTheCallRoomJoinsTheVideoCall() throws Exception {
        // A call step that fails off the main flow (an answer handled too early) is kept here.
        java.util.List<Throwable> crashes = new java.util.ArrayList<>();
        // RxJava errors that reach no subscriber go to this list rather than to the default
        // handler, so the final assertion can report them.
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(crashes::add);
        String token = signIn("Hana").getAccessToken();
        int roomId = newCallRoom(token, "Video room");
        CallRoomFragment call = enterCall(roomId);
        assertTrue(call.requireActivity() instanceof LandsContentActivity);
        assertEquals(roomId, call.getRoomId());
        assertEquals(subjectId, call.getSubjectId());
        waitFor(f -> call.room != null);
        // The peer id the call uses must be the one the server holds for this user.
        assertEquals(call.myPeerId, call("GET", "api/v5/auth/me", token, null).getAsJsonObject().get("peer_id").getAsString());
        // The camera starts off; a tap on its button turns it on.
        assertTrue(call.camMuteButton.isSelected());
        call.camMuteButton.performClick();
        assertTrue(!call.camMuteButton.isSelected());
        // Until the room's session starts, the waiting clock shows.
        waitFor(f -> call.getChildFragmentManager().findFragmentById(R.id.time_control_layout) instanceof app.oblelia.WaitingClockFragment);

        // Another member, signed in on their own device, joins the call with a camera; nothing on
        // the way has failed, such as this device's own camera-off overlay.
        String mate = newUser("Jun36");
        call("POST", "api/v1/cast-rooms/self-invite", mate, "{\"room_id\":" + roomId + "}");
        io.skyway.Peer.Peer other = new io.skyway.Peer.Peer(RuntimeEnvironment.getApplication(), new io.skyway.Peer.PeerOption());
        // The mate's peer id is registered on the server, so the call screen can link the arriving
        // peer to a member.
        call("PATCH", "api/v1.2/auth/me", mate, "{\"peer_id\":\"" + other.identity + "\"}");
        io.skyway.Peer.RoomOption option = new io.skyway.Peer.RoomOption();
        option.stream = new io.skyway.Peer.Browser.MediaStream(other.identity, "camera");
        // The room name is a fixed prefix plus the room id, and it must match the name the call
        // screen joins.
        other.joinRoom("sfu_video_studycastroom-prod-" + roomId, option);
        // The first member slot must show the mate's peer.
        waitFor(f -> call.memberCasts.get(0) != null && other.identity.equals(call.memberCasts.get(0).getPeerId()));
        // The collected errors become the failure message.
        assertTrue(String.valueOf(crashes), crashes.isEmpty());
    }

    @Test
    public void job36_backDuringTheCallAsksToEndIt() throws Exception {
        String token = signIn("Rin36").getAccessToken();
        CallRoomFragment call = enterCall(newCallRoom(token, "Back room"));
        waitFor(f -> call.room != null);
        // Pressing back while connected raises a confirmation dialog rather than leaving at once.
        call.requireActivity().onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(call.getString(R.string.label_end_cast_2),
                String.valueOf(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText()));
        // Confirming ends the call and returns to the main tabs.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        waitFor(f -> f instanceof MainTabsFragment);
    }

    @Test
    public void job37_answeringACallPushLeadsToTheRoomsSubjectChoice() throws Exception {
        String token = signIn("Emi").getAccessToken();
        int roomId = newCallRoom(token, "Ringing room");
        shadowOf((KeyguardManager) RuntimeEnvironment.getApplication().getSystemService(Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        BrabeBexMessagingService service = Robolectric.buildService(BrabeBexMessagingService.class).create().get();
        // A data message with push_type 6 and the room's id and name is what this test relies on
        // to produce the ringing notification.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm").addData("push_type", "6")
                .addData("room_id", String.valueOf(roomId)).addData("room_name", "Ringing room").addData("body", "call").build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification ringing = shadowOf(manager).getAllNotifications().get(0);
        // Launches the intent saved in the notification's full-screen PendingIntent, as the system
        // would when the device rings.
        Activity call = launch(shadowOf(ringing.fullScreenIntent).getSavedIntent());
        assertTrue(call instanceof IncomingCallActivity);
        assertTrue(String.valueOf(((TextView) call.findViewById(R.id.tvRoomCall)).getText()).contains("Ringing room"));
        call.findViewById(R.id.btnAcceptCall).performClick();
        // Accepting closes the ringing screen.
        assertTrue(call.isFinishing());

        InitialSubjectSelectionFragment pick = (InitialSubjectSelectionFragment) waitFor(f -> f instanceof InitialSubjectSelectionFragment);
        // The subject choice that opens next belongs to the ringing room.
        assertEquals(roomId, pick.getRoomId());
    }

    @Test
    public void job38_searchListsOpenRoomsAndFilteredUsers() throws Exception {
        String other = newUser("Goro38");
        // Another user's open room, which must appear in this user's room search.
        call("POST", "api/v1/cast-rooms", other, "{\"type\":4,\"name\":\"Public hall 38\"}");
        String token = signIn("Miki38").getAccessToken();
        call("POST", "api/v1/followers/follow", other, "{\"user_id\":" + userId(token) + "}");
        // The follow goes both ways, so Goro38 also follows Miki38, which the "following me"
        // filter below needs.
        call("POST", "api/v1/followers/follow", token, "{\"user_id\":" + userId(other) + "}");
        MainTabsFragment tabs = (MainTabsFragment) open(new MainTabsFragment());

        // badgeIcon on the main tabs opens the search screen.
        tabs.getBinding().contentBinding.badgeIcon.performClick();
        SearchTopFragment search = (SearchTopFragment) waitFor(f -> f instanceof SearchTopFragment);
        search.getBinding().tabLayout.getTabAt(1).select();
        // Tab 1 holds the room results and tab 0 the user results, as fragmentAt shows.
        RoomSearchResultFragment rooms = (RoomSearchResultFragment) search.pagerAdapter.fragmentAt(1);
        waitFor(f -> rooms.getView() != null && !rooms.getRooms().isEmpty());
        // The "made by people I follow" filter.
        RecyclerView roomFilters = rooms.requireView().findViewById(R.id.rcvFilterType);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list is scrolled and the test waits before clicking.
        roomFilters.scrollToPosition(3);
        waitFor(f -> roomFilters.findViewHolderForAdapterPosition(3) != null);
        roomFilters.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Only the followed user's rooms are left: the open room and the study room every account has.
        waitFor(f -> rooms.getRooms().stream().anyMatch(r -> "Public hall 38".equals(r.getRoomName()))
                && rooms.getRooms().stream().allMatch(r -> "Public hall 38".equals(r.getRoomName()) || r.getRoomName().startsWith("Goro38")));

        search.getBinding().tabLayout.getTabAt(0).select();
        UserSearchResultFragment users = (UserSearchResultFragment) search.pagerAdapter.fragmentAt(0);
        waitFor(f -> users.getView() != null);
        RecyclerView filters = users.requireView().findViewById(R.id.rcvFilterType);
        // Same scroll-then-wait step as above, for the filter at position 6.
        filters.scrollToPosition(6);
        waitFor(f -> filters.findViewHolderForAdapterPosition(6) != null);
        // The "following me" filter.
        filters.findViewHolderForAdapterPosition(6).itemView.performClick();
        waitFor(f -> !users.users.isEmpty());
        // Exactly one user follows Miki38: Goro38.
        assertEquals(1, users.users.size());
        assertEquals("Goro38", users.users.get(0).getName());
    }

    @Test
    public void job38_theKeywordBarSearchesTheShownTab() throws Exception {
        String other = newUser("Goro38k");
        call("POST", "api/v1/cast-rooms", other, "{\"type\":4,\"name\":\"Keyword hall 38\"}");
        signIn("Miki38k");
        MainTabsFragment tabs = (MainTabsFragment) open(new MainTabsFragment());
        tabs.getBinding().contentBinding.badgeIcon.performClick();
        SearchTopFragment search = (SearchTopFragment) waitFor(f -> f instanceof SearchTopFragment);
        // The rooms tab is selected before the keyword bar opens, so the keyword search targets
        // rooms.
        search.getBinding().tabLayout.getTabAt(1).select();
        search.getBinding().tvKeyword.performClick();

        app.search.SearchKeywordFragment keyword = (app.search.SearchKeywordFragment) waitFor(f -> f instanceof app.search.SearchKeywordFragment);
        // The spinner shows only while a search runs.
        assertEquals(View.INVISIBLE, keyword.getBinding().pbSearching.getVisibility());
        keyword.getBinding().edtKeyword.setText("Keyword hall");
        // Sends the keyboard's search action, which starts the search as if the user had pressed
        // it.
        keyword.getBinding().edtKeyword.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor(f -> !keyword.getRoomList().isEmpty());
        assertEquals("Keyword hall 38", keyword.getRoomList().get(0).getRoomName());
    }

    @Test
    public void job38_aKeywordsUsersComeBackToTheSearchScreensUserTab() throws Exception {
        newUser("Kanji38r");
        signIn("Miki38r");
        MainTabsFragment tabs = (MainTabsFragment) open(new MainTabsFragment());
        tabs.getBinding().contentBinding.badgeIcon.performClick();
        SearchTopFragment search = (SearchTopFragment) waitFor(f -> f instanceof SearchTopFragment);
        search.getBinding().tvKeyword.performClick();

        app.search.SearchKeywordFragment keyword = (app.search.SearchKeywordFragment) waitFor(f -> f instanceof app.search.SearchKeywordFragment);
        // Opened while the first tab shows, the keyword screen searches users, type 0.
        assertEquals(0, (int) keyword.getSearchType());
        keyword.getBinding().edtKeyword.setText("Kanji38r");
        keyword.getBinding().edtKeyword.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // A user search returns to the search screen rather than listing results itself.
        waitFor(f -> f == search);
        // The keyword is carried back into the search bar.
        assertEquals("Kanji38r", String.valueOf(search.getBinding().tvKeyword.getText()));
        UserSearchResultFragment users = (UserSearchResultFragment) search.pagerAdapter.fragmentAt(0);
        waitFor(f -> users.getView() != null && users.users.size() == 1);
        assertEquals("Kanji38r", users.users.get(0).getName());
    }

    @Test
    public void job34_connectingTheCalendarAppAddsTheRoomsScheduleToIt() throws Exception {
        String token = signIn("Ken34").getAccessToken();
        // LocalDate prints as year-month-day, so the date reads, for example, "2030-05-04 19:30",
        // three days from today.
        String date = java.time.LocalDate.now().plusDays(3) + " 19:30";
        int roomId = call("POST", "api/v1/cast-rooms", token, "{\"type\":1,\"name\":\"Calendar room\",\"schedule_type\":1,\"date\":\"" + date + "\"}")
                .getAsJsonObject().get("room_id").getAsInt();
        RoomEditFragment edit = openRoomEdit(roomId);
        View connect = edit.requireView().findViewById(R.id.tvConnect);
        // The connect view is clicked only once the task section is visible, which happens after
        // the room's schedule has loaded.
        CallRoomTest.until(() -> edit.requireView().findViewById(R.id.layoutCreateTask).getVisibility() == View.VISIBLE);
        connect.performClick();

        LinkAppFragment link = (LinkAppFragment) waitFor(f -> f instanceof LinkAppFragment);
        // Without the partner app on the device, its store page opens.
        link.requireView().findViewById(R.id.tvLaunchApp).performClick();
        // With the partner app not installed, the launch button opens a store page whose URI
        // carries "details?id=".
        assertTrue(String.valueOf(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData()).contains("details?id="));
        ((EditText) link.requireView().findViewById(R.id.edtCodeApp)).setText("246810");
        // Validating the entered code shows a dialog with a done button; clicking it returns to
        // the edit screen.
        link.requireView().findViewById(R.id.tvValidateCode).performClick();
        CallRoomTest.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_done) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_done).performClick();

        waitFor(f -> f == edit);
        // Polls the room until the server reports that the calendar task was created.
        CallRoomTest.until(() -> {
            try {
                return call("GET", "api/v1.1/cast-rooms/" + roomId, token, null).getAsJsonObject()
                        .get("flag_check_already_create_clacal_task").getAsInt() == 1;
            } catch (Exception e) {
                // The checked exception from call is rethrown as an AssertionError, so a failed
                // request ends the poll with its cause attached.
                throw new AssertionError(e);
            }
        });
    }
}
