/*
 * Drives the app's social screens end to end in a JVM Android test. Each test creates accounts and
 * seeds study sessions, follows, badges or profile fields through direct HTTP calls, then opens a
 * fragment, clicks through its views, and checks both what the screen shows and what the backend
 * stored. Steps are separated by polling waits that let queued work run until a condition holds,
 * so network replies and layout settle before the next click. The helpers find pager pages, item
 * positions and laid-out rows, and reports() reads the backend's stored reports by reflection. The
 * @After method clears shared static app state so the next test starts signed out.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static start.SocialTest.account;
import static start.SocialTest.api;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.dialog2.MainTabsFragment;
import app.friend.FriendDialogFragment;
import app.friend.FriendFragment;
import app.observable.AppUtils;
import app.openroom2.MemberProfileDialog;
import app.publicprofile.AvatarPickerFragment;
import app.publicprofile.BadgePickerFragment;
import app.publicprofile.IconSettingsFragment;
import app.publicprofile.PublicProfileSettingsFragment;
import app.recommend.RecommendFollowingFragment;
import app.report.ReportFriendFragment;
import app.timeline.TimelineRootFragment;
import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.MainApplication;
import jp.co.calsazo.brabebex.model.RecommendUserDTO;
import jp.co.calsazo.brabebex.model.TimelineCombinatorDTO;
import jp.co.calsazo.brabebex.model.TimelineItemDTO;
import jp.co.calsazo.brabebex.model.UserFriendAppDTO;
import jp.co.calsazo.brabebex.restapi.ResultResponse;
import timeline.RankingCardDialogFragment;
import timeline.ReportFragment;
import timeline.TimelineFragment;
import timeline.TimelineFragment2;
import timeline.TimelineListFragment;
import timeline.TimelinePagerFragment;

/**
 * Jobs 52 to 60 (timeline, ranking card, reports, public profile, icon, recommended users,
 * friends), each against the backend stand-in with a user signed in through its LINE login route.
 */
public class SocialJobsTest extends ProgramTest {

    /** Signs the user out as the app's logout does, so the next test starts without a login. */
    @After
    public void signOut() {
        // The HTTP client comes from a static accessor, so it outlives a single test; clearing it
        // here keeps this test's login state from carrying into the next one.
        AppUtils.getHttpClientInstance().clear();
        // The current-screen record also sits on a static companion and would otherwise still
        // point at this test's last screen.
        MainApplication.Companion.setCurrentScreen(null);
    }

    /** Lets time pass, as waitFor does, until the condition holds. */
    void until(BooleanSupplier done) throws Exception {
        // waitFor passes a fragment to its predicate; this adapter ignores it and polls only the
        // given condition, which suits waits on list contents, view layout or backend state rather
        // than on which fragment is shown.
        waitFor(f -> done.getAsBoolean());
    }

    /** A post on the timeline: the user studies subject 1 for ten minutes. */
    static void studyTenMinutes(String token) throws Exception {
        // Starting a session returns a cast_id. The end call needs that id and the elapsed
        // seconds, so 600 records ten minutes; the id is spliced into the JSON unquoted, as it
        // came back.
        String cast = api("POST", "api/v2/cast/start", token, "{\"category_id\":1}").getAsJsonObject().get("cast_id").getAsString();
        api("POST", "api/v2/cast/end", token, "{\"cast_id\":" + cast + ",\"cast_time\":600}");
    }

    static String tokenOf(JsonObject account) {
        // Every api call in these tests is authorized with the token read here from the JSON that
        // account returns.
        return account.get("token").getAsString();
    }

    static int userOf(JsonObject account) {
        // The user_id is what posts, friends, rankings and reports are matched on, while follow
        // requests send the separate account_id field.
        return account.get("user_id").getAsInt();
    }

    /**
     * The reports the backend stand-in has stored (it has no route that lists them). The stand-in
     * runs outside the Robolectric sandbox, so it is reached through the runner's class loader.
     */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> reports() throws Exception {
        // Classes inside the sandbox come from their own loader, so the host class is loaded
        // through the parent loader to reach the copy whose static field holds the running server.
        ClassLoader outside = ProgramTest.class.getClassLoader().getParent();
        // The field is static, which is why it is read below with a null receiver.
        java.lang.reflect.Field backend = Class.forName("start.ProgramStart$Host", true, outside).getDeclaredField("backend");
        backend.setAccessible(true);
        Object server = backend.get(null);
        // data is reached with getField, so it must be public, while reports is private and needs
        // setAccessible.
        Object data = server.getClass().getField("data").get(server);
        java.lang.reflect.Field reports = data.getClass().getDeclaredField("reports");
        reports.setAccessible(true);
        // The list is copied while holding the data object's monitor, so callers stream over a
        // snapshot instead of the live list the server keeps.
        synchronized (data) {
            return new java.util.ArrayList<>((List<Map<String, Object>>) reports.get(data));
        }
    }

    /** The timeline page of this type once the pager holds it. */
    static <T extends TimelineFragment2> T page(TimelinePagerFragment pager, Class<T> type) {
        // Takes the first child fragment that is an instance of the type, subclasses included. It
        // returns null until the pager has created that page, and postOf treats null as not found.
        for (Fragment f : pager.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** The list position of the user's post, or -1. */
    static int postOf(TimelineFragment2 page, int userId) {
        // A null page gives -1, so waits can poll before the pager has created the page.
        if (page == null) return -1;
        for (int i = 0; i < page.items.size(); i++) {
            TimelineItemDTO item = page.items.get(i);
            // Items that are not posts, such as the ranking or online-count entries, have no
            // timeline object and are skipped. The first post by the user wins.
            if (item.getTimelineDTO() != null && item.getTimelineDTO().getUserId() == userId) return i;
        }
        return -1;
    }

    /** The list position of the ranking card, or -1. */
    static int ranking(TimelineFragment2 page) {
        // Unlike postOf this needs a non-null page; the timeline wait below checks page != null
        // before calling it. Returns the first item that carries ranking data.
        for (int i = 0; i < page.items.size(); i++) if (page.items.get(i).getUserRankingDTO() != null) return i;
        return -1;
    }

    /** The row at this position, scrolled to and laid out. */
    View row(RecyclerView list, int position) throws Exception {
        // A RecyclerView creates view holders only for rows on screen, so the list is scrolled
        // first and the wait lets layout bind the row.
        list.scrollToPosition(position);
        until(() -> list.findViewHolderForAdapterPosition(position) != null);
        // The lookup is repeated because the holder is only sure to exist once the wait has seen
        // it.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    FragmentActivity screenActivity() {
        // The newest entry in running is taken as the current screen; dialog fragments opened from
        // a row are looked up in its fragment manager.
        return (FragmentActivity) running.get(running.size() - 1).get();
    }

    @Test
    public void job52_timelineTabsShowFollowedSameSchoolAndAllPostsWithRankingAndOnlineCount() throws Exception {
        // The accounts made with false are only driven through direct api calls; the screens are
        // opened for the account made with true.
        JsonObject friend = account("Kaito", false);
        JsonObject classmate = account("Yui", false);
        // The classmate and the viewer share school 5 and the followed friend has none, so each
        // tab below should hold exactly one of the two posts.
        api("PATCH", "api/v7/accounts", tokenOf(classmate), "{\"school_id\":5}");
        studyTenMinutes(tokenOf(friend));
        studyTenMinutes(tokenOf(classmate));
        // Ten more accounts make the online-count entry reach at least 10, as asserted further
        // down.
        for (int i = 0; i < 10; i++) account("Online" + i, false);
        JsonObject me = account("Riku", true);
        api("PATCH", "api/v7/accounts", tokenOf(me), "{\"school_id\":5}");
        // Only the friend is followed, so the first tab should show the friend's post and not the
        // classmate's.
        api("POST", "api/v1/followers/follow", tokenOf(me), "{\"account_id\":" + friend.get("account_id") + "}");
        studyTenMinutes(tokenOf(me));

        MainTabsFragment tabs = (MainTabsFragment) open(new MainTabsFragment());
        tabs.getBinding().bottomNavView.findViewById(R.id.navigation_timeline).performClick();
        // A one-element array lets the wait's lambda keep the pager it finds, since captured
        // locals must be effectively final.
        TimelinePagerFragment[] pager = new TimelinePagerFragment[1];
        // Waits until the main container holds the pager and its first page already lists the
        // friend's post; the assignment inside stores the pager for the later tab clicks.
        until(() -> tabs.getChildFragmentManager().findFragmentById(R.id.main_container) instanceof TimelinePagerFragment
                && postOf(page(pager[0] = (TimelinePagerFragment) tabs.getChildFragmentManager().findFragmentById(R.id.main_container),
                TimelineListFragment.class), userOf(friend)) >= 0);
        assertEquals(-1, postOf(page(pager[0], TimelineListFragment.class), userOf(classmate)));

        TabLayout tabLayout = pager[0].requireView().findViewById(R.id.tabLayout);
        // Tab 1 is the same-school page, which must list the classmate and not the followed
        // friend.
        tabLayout.getTabAt(1).view.performClick();
        until(() -> postOf(page(pager[0], TimelineRootFragment.class), userOf(classmate)) >= 0);
        assertEquals(-1, postOf(page(pager[0], TimelineRootFragment.class), userOf(friend)));

        // Tab 2 lists all posts, so both users must appear.
        tabLayout.getTabAt(2).view.performClick();
        until(() -> postOf(page(pager[0], TimelineFragment.class), userOf(friend)) >= 0
                && postOf(page(pager[0], TimelineFragment.class), userOf(classmate)) >= 0);
        TimelineFragment all = page(pager[0], TimelineFragment.class);
        // A ranking entry must describe the signed-in user as me, and an online entry must count
        // at least the ten extra accounts.
        assertTrue(all.items.stream().anyMatch(i -> i.getUserRankingDTO() != null && i.getUserRankingDTO().getMe() != null
                && i.getUserRankingDTO().getMe().getUser_id() == userOf(me)));
        assertTrue(all.items.stream().anyMatch(i -> i.getUserOnlineDTO() != null && i.getUserOnlineDTO().getAmount() >= 10));
        // Equal counts show that every item, ranking and online entries included, is given a row
        // by the adapter.
        assertEquals(all.items.size(), all.getTimelineAdapter().getItemCount());
    }

    @Test
    public void job52_theTimelineRankingIsYesterdays() throws Exception {
        JsonObject me = account("Sora", true);
        studyTenMinutes(tokenOf(me));
        // the session is moved to yesterday, as an edit of the record does
        String yesterday = java.time.LocalDate.now().minusDays(1).toString();
        JsonObject day = api("GET", "api/v4/auth/timecast", tokenOf(me), null).getAsJsonArray().get(0).getAsJsonObject();
        // Only one session exists, so the first day, first category and first curriculum lead to
        // its record id.
        String record = day.getAsJsonArray("categories").get(0).getAsJsonObject().getAsJsonArray("curriculums").get(0).getAsJsonObject().get("timecast_id").getAsString();
        api("PUT", "api/v4/auth/timecast/" + record, tokenOf(me), "{\"date\":\"" + yesterday + "\"}");

        MainTabsFragment tabs = (MainTabsFragment) open(new MainTabsFragment());
        tabs.getBinding().bottomNavView.findViewById(R.id.navigation_timeline).performClick();
        until(() -> tabs.getChildFragmentManager().findFragmentById(R.id.main_container) instanceof TimelinePagerFragment);
        TimelinePagerFragment pager = (TimelinePagerFragment) tabs.getChildFragmentManager().findFragmentById(R.id.main_container);
        ((TabLayout) pager.requireView().findViewById(R.id.tabLayout)).getTabAt(2).view.performClick();
        // The page may exist before its data arrives, so the wait needs both the page and a
        // ranking item.
        until(() -> page(pager, TimelineFragment.class) != null && ranking(page(pager, TimelineFragment.class)) >= 0);
        TimelineFragment all = page(pager, TimelineFragment.class);
        jp.co.calsazo.brabebex.model.UserRankingDTO shown = all.items.get(ranking(all)).getUserRankingDTO();
        assertEquals(yesterday, shown.getDate());
        // 600 seconds is the session length recorded by studyTenMinutes, now counted for
        // yesterday.
        assertEquals(600, (int) shown.getMe().getTime());

        // a day without posts still shows the ranking card
        all.showTimeline(new TimelineCombinatorDTO(new ResultResponse<>(200, "", new java.util.ArrayList<>()), null, new ResultResponse<>(200, "", shown)));
        assertEquals(0, ranking(all));
    }

    @Test
    public void job53_rankingCardFromTheTimelineIsSharedAsAnImage() throws Exception {
        JsonObject me = account("Haru", true);
        studyTenMinutes(tokenOf(me));
        TimelineFragment all = (TimelineFragment) open(new TimelineFragment());
        // The array holds the ranking position found inside the lambda for the click below.
        int[] at = new int[1];
        until(() -> (at[0] = ranking(all)) >= 0);
        row(all.getBinding().recycler, at[0]).findViewById(R.id.btnShowPersonalRankingCard).performClick();
        RankingCardDialogFragment[] card = new RankingCardDialogFragment[1];
        // The card dialog is looked up by a tag equal to its class's canonical name.
        until(() -> (card[0] = (RankingCardDialogFragment) screenActivity().getSupportFragmentManager()
                .findFragmentByTag(RankingCardDialogFragment.class.getCanonicalName())) != null);
        until(() -> card[0].getView() != null);
        View cardLayout = card[0].requireView().findViewById(R.id.ranking_card_layout);
        // A nonzero width shows the card has been measured and laid out before its rank is read
        // and it is shared.
        until(() -> cardLayout.getWidth() > 0);
        String rank = String.valueOf(((android.widget.TextView) cardLayout.findViewById(R.id.txt_ranking)).getText());
        // The rank text must parse as an integer of at least 1; the text itself is the failure
        // message.
        assertTrue(rank, Integer.parseInt(rank) >= 1);
        Application app = RuntimeEnvironment.getApplication();
        card[0].requireView().findViewById(R.id.btn_share_line).performClick();
        // Sharing starts a chooser that wraps an ACTION_SEND intent carrying an image stream and
        // text that includes the rank.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).contains(rank));
    }

    @Test
    public void job54_timelinePostIsReported() throws Exception {
        JsonObject other = account("Kenta", false);
        studyTenMinutes(tokenOf(other));
        account("Emi", true);
        TimelineFragment all = (TimelineFragment) open(new TimelineFragment());
        until(() -> postOf(all, userOf(other)) >= 0);
        // The post's timeline id is taken before reporting so the stored report can be matched
        // against it.
        String timelineId = all.items.get(postOf(all, userOf(other))).getTimelineDTO().getTimelineId();
        row(all.getBinding().recycler, postOf(all, userOf(other))).findViewById(R.id.iv_option_btn).performClick();
        // The row's option button opens a plain dialog; its first action opens the report screen.
        Dialog options = ShadowDialog.getLatestDialog();
        options.findViewById(R.id.btn_action_one).performClick();
        ReportFragment report = (ReportFragment) waitFor(f -> f instanceof ReportFragment);
        ((EditText) report.requireView().findViewById(R.id.edt_report_content)).setText("  spam  ");
        report.requireView().findViewById(R.id.btn_send_report).performClick();
        // Sending returns to the timeline, which marks the report as done before the stored
        // reports are read.
        waitFor(f -> f == all);
        assertTrue(reports().stream().anyMatch(r -> "timeline".equals(r.get("kind")) && timelineId.equals(r.get("target"))
                && "spam".equals(r.get("content"))));
    }

    @Test
    public void job55_publicProfileNameIsEditedAndItsLinkShared() throws Exception {
        JsonObject me = account("Nana", true);
        PublicProfileSettingsFragment profile = (PublicProfileSettingsFragment) open(new PublicProfileSettingsFragment());
        // Waiting for the current name shows the account has loaded before it is edited.
        until(() -> "Nana".contentEquals(profile.getBinding().tvPublicNickName.getText()));
        profile.getBinding().edtPublicNickName.setText("Nanami");
        // The toolbar's text view acts as the save action here.
        profile.getBinding().toolbar.hashTagText.performClick();
        until(() -> "Nanami".contentEquals(profile.getBinding().tvPublicNickName.getText()));
        // The update's reply confirms it with a dialog.
        until(() -> app.common.AppHelper.currentDialog != null && app.common.AppHelper.currentDialog.isShowing());
        // The backend is asked for the stored name, not just what the screen shows.
        JsonElement stored = api("GET", "api/v7.1/accounts/" + userOf(me), tokenOf(me), null);
        assertEquals("Nanami", stored.getAsJsonObject().get("name").getAsString());

        profile.getBinding().btnShare.performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The link carries the decimal user id in Base64; NO_WRAP keeps a newline off the end. For
        // user 12, "12" encodes to MTI=.
        String link = "studycastapp://open/profile?adj_adgroup="
                + Base64.encodeToString(String.valueOf(userOf(me)).getBytes(), Base64.NO_WRAP);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).contains(link));
        // The shared text must also carry the new name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Nanami"));
    }

    @Test
    public void job56_publicIconIsChanged() throws Exception {
        JsonObject me = account("Sara", true);
        PublicProfileSettingsFragment profile = (PublicProfileSettingsFragment) open(new PublicProfileSettingsFragment());
        until(() -> profile.getAccount() != null);
        profile.getBinding().ivPublicAvatar.performClick();
        IconSettingsFragment icons = (IconSettingsFragment) waitFor(f -> f instanceof IconSettingsFragment);
        // The second tab holds the match badges, and says so.
        com.google.android.material.tabs.TabLayout tabs = icons.requireView().findViewById(R.id.tabLayout);
        assertEquals(icons.getString(R.string.match_badge), String.valueOf(tabs.getTabAt(1).getText()));
        AvatarPickerFragment[] picker = new AvatarPickerFragment[1];
        // Waits until the avatar picker page is attached and its list has an adapter, keeping the
        // picker in the array.
        until(() -> icons.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AvatarPickerFragment
                && (picker[0] = (AvatarPickerFragment) f).getView() != null
                && ((RecyclerView) f.requireView().findViewById(R.id.rv_public_avatar)).getAdapter() != null));
        // Row positions start at 0 and icon ids at 1, so the row at position 4 selects icon 5, as
        // the next line checks.
        row(picker[0].requireView().findViewById(R.id.rv_public_avatar), 4).findViewById(R.id.selected_ring).performClick();
        assertEquals(5, picker[0].getMSelectedIconId());
        picker[0].requireView().findViewById(R.id.btn_submit).performClick();
        waitFor(f -> f == profile);
        // Back on the profile, the icon id updates once the save reply arrives; the backend must
        // store 5 as well.
        until(() -> profile.getIconId() == 5);
        assertEquals(5, api("GET", "api/v7.1/accounts/" + userOf(me), tokenOf(me), null).getAsJsonObject().get("icon_id").getAsInt());
    }

    @Test
    public void job56_aUserWithoutABadgePicksTheFirstOneWon() throws Exception {
        JsonObject rival = account("Rin", false);
        JsonObject me = account("Mio", true);
        // ten 15-minute battles won, which earn the first badge
        for (int i = 0; i < 10; i++) {
            BattleAndMaterialTest.call("POST", "api/v1/cast/join-random-queue", tokenOf(rival), BattleAndMaterialTest.body("type", "1"));
            String group = BattleAndMaterialTest.call("POST", "api/v1/cast/join-random-queue", tokenOf(me), BattleAndMaterialTest.body("type", "1"))
                    .get("group_uuid").getAsString();
            for (JsonObject player : new JsonObject[]{me, rival}) {
                String cast = BattleAndMaterialTest.call("POST", "api/v2/cast/start", tokenOf(player), BattleAndMaterialTest.body("group_uuid", group,
                        "group_type", "1", "category_id", "1")).get("cast_id").getAsString();
                BattleAndMaterialTest.call("POST", "api/v2/cast/end", tokenOf(player), BattleAndMaterialTest.body("cast_id", cast,
                        "cast_time", player == me ? "600" : "300"));
            }
            BattleAndMaterialTest.call("POST", "api/v1/cast/history", tokenOf(me), BattleAndMaterialTest.body("group_uuid", group, "group_type", "1"));
        }
        // Fetches the achievements and saves them in the HTTP client before the badge picker
        // opens; blockingFirst waits for the first reply.
        AppUtils.getHttpClientInstance().saveAchievement(AppUtils.getRestService().getAchievements().blockingFirst().getData());
        PublicProfileSettingsFragment profile = (PublicProfileSettingsFragment) open(new PublicProfileSettingsFragment());
        until(() -> profile.getAccount() != null);
        profile.getBinding().ivPublicAvatar.performClick();
        IconSettingsFragment icons = (IconSettingsFragment) waitFor(f -> f instanceof IconSettingsFragment);
        ((TabLayout) icons.requireView().findViewById(R.id.tabLayout)).getTabAt(1).select();
        BadgePickerFragment[] picker = new BadgePickerFragment[1];
        until(() -> icons.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof BadgePickerFragment
                && (picker[0] = (BadgePickerFragment) f).getView() != null));
        row(picker[0].getBinding().rvBadgeAchievement, 1).findViewById(R.id.selected_ring).performClick();
        picker[0].getBinding().btnSubmit.performClick();
        waitFor(f -> f == profile);
        // The badge picked from row 1 is stored as the string 1_10.
        assertEquals("1_10", api("GET", "api/v7.1/accounts/" + userOf(me), tokenOf(me), null).getAsJsonObject().get("badge_icon").getAsString());
    }

    @Test
    public void job56_removeClearsTheMatchBadge() throws Exception {
        JsonObject me = account("Aoi", true);
        // A badge is set directly so there is one to remove.
        api("PATCH", "api/v7/accounts", tokenOf(me), "{\"badge_icon\":\"1_10\"}");
        PublicProfileSettingsFragment profile = (PublicProfileSettingsFragment) open(new PublicProfileSettingsFragment());
        until(() -> profile.getAccount() != null);
        profile.getBinding().ivPublicAvatar.performClick();
        IconSettingsFragment icons = (IconSettingsFragment) waitFor(f -> f instanceof IconSettingsFragment);
        // The right toolbar action asks for removal, and the dialog's confirm button carries it
        // out; the stored badge then reads as an empty string.
        icons.requireView().findViewById(R.id.tvActionRight).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        waitFor(f -> f == profile);
        assertEquals("", api("GET", "api/v7.1/accounts/" + userOf(me), tokenOf(me), null).getAsJsonObject().get("badge_icon").getAsString());
    }

    @Test
    public void job57_aProfileLinkShowsTheMembersNameIconAndSchool() throws Exception {
        JsonObject other = account("Yuto", false);
        // The club set here is shown later as a hashtag, with a leading #.
        api("PATCH", "api/v7/accounts", tokenOf(other), "{\"club\":\"野球部\"}");
        account("Kana", true);
        open(new PublicProfileSettingsFragment());
        String id = Base64.encodeToString(String.valueOf(userOf(other)).getBytes(), Base64.NO_WRAP);
        // The link has the same Base64 form that the profile share builds, and is delivered to the
        // app's start activity as a VIEW intent.
        launch(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("studycastapp://open/profile?adj_adgroup=" + id))
                .setClass(RuntimeEnvironment.getApplication(), jp.co.calsazo.brabebex.init.InitActivity.class));
        MemberProfileDialog[] dialog = new MemberProfileDialog[1];
        until(() -> (dialog[0] = (MemberProfileDialog) screenActivity().getSupportFragmentManager()
                .findFragmentByTag(MemberProfileDialog.class.getCanonicalName())) != null && dialog[0].publicAccount != null);
        assertEquals("Yuto", dialog[0].getBinding().tvPublicNickName.getText().toString());
        assertTrue(dialog[0].getBinding().tvHashtag.getText().toString().contains("#野球部"));
        assertNotNull(dialog[0].getBinding().ivPublicAvatar.getDrawable());
    }

    @Test
    public void job58_recommendedUsersAreFollowedFromTheEmptyFollowingTimeline() throws Exception {
        // The current screen is cleared here as well as after each test, before the viewer signs
        // in.
        MainApplication.Companion.setCurrentScreen(null);
        JsonObject fan = account("Nagi", false);
        JsonObject me = account("Mei", true);
        // The follow is one-way: the viewer follows nobody, so the following timeline is empty and
        // shows the recommendations, where the follower must appear.
        api("POST", "api/v1/followers/follow", tokenOf(fan), "{\"account_id\":" + me.get("account_id") + "}");
        TimelineListFragment following = (TimelineListFragment) open(new TimelineListFragment());
        RecommendFollowingFragment[] recommend = new RecommendFollowingFragment[1];
        // users is read as a raw list, so each entry is cast to RecommendUserDTO before its user
        // id is compared.
        until(() -> following.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof RecommendFollowingFragment
                && ((List<?>) (recommend[0] = (RecommendFollowingFragment) f).users).stream()
                .anyMatch(u -> ((RecommendUserDTO) u).getUserId() == userOf(fan))));
        assertTrue(recommend[0].getBinding().btnFollowUsers.isEnabled());
        recommend[0].getBinding().btnFollowUsers.performClick();
        // Polls the backend until the viewer's followings include the follower; api throws checked
        // exceptions, which a BooleanSupplier can't, so they are rethrown as errors.
        until(() -> {
            try {
                for (JsonElement e : api("GET", "api/v1.1/followings?account_id=" + me.get("account_id"), tokenOf(me), null).getAsJsonArray()) {
                    if (e.getAsJsonObject().get("user_id").getAsInt() == userOf(fan)) return true;
                }
                return false;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /** Two users who follow each other: friends. */
    static JsonObject friendOf(JsonObject me, String name) throws Exception {
        JsonObject pal = account(name, false);
        // Follows in both directions make the pair friends, and so they appear on each other's
        // friends list.
        api("POST", "api/v1/followers/follow", tokenOf(pal), "{\"account_id\":" + me.get("account_id") + "}");
        api("POST", "api/v1/followers/follow", tokenOf(me), "{\"account_id\":" + pal.get("account_id") + "}");
        return pal;
    }

    /** The friends list once it shows this friend, with the friend's option menu opened. */
    FriendFragment friendOptions(JsonObject pal) throws Exception {
        FriendFragment list = (FriendFragment) open(new FriendFragment());
        // Waits for the friend's entry, then opens its option menu; callers read that dialog from
        // ShadowDialog.getLatestDialog.
        until(() -> position(list, userOf(pal)) >= 0);
        row(list.getBinding().getRecyclerView(), position(list, userOf(pal))).findViewById(R.id.imageView_Opt).performClick();
        return list;
    }

    static int position(FriendFragment list, int userId) {
        for (int i = 0; i < list.friends.size(); i++) {
            Object f = list.friends.get(i);
            // The friends list mixes header rows and other objects, so only non-header friend
            // entries are matched.
            if (f instanceof UserFriendAppDTO && !((UserFriendAppDTO) f).isHeader() && ((UserFriendAppDTO) f).getUserId() == userId) return i;
        }
        return -1;
    }

    @Test
    public void job59_friendIsHiddenFromTheFriendsList() throws Exception {
        JsonObject me = account("Toma", true);
        JsonObject pal = friendOf(me, "Kou");
        FriendFragment list = friendOptions(pal);
        // The option dialog's second action asks to hide the friend through a confirming dialog
        // fragment.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_action_two).performClick();
        FriendDialogFragment[] confirm = new FriendDialogFragment[1];
        until(() -> screenActivity().getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FriendDialogFragment
                && (confirm[0] = (FriendDialogFragment) f).getView() != null));
        confirm[0].requireView().findViewById(R.id.btnHideFriend).performClick();
        // The entry must leave the list the screen already holds, with no reload.
        until(() -> position(list, userOf(pal)) == -1);
        JsonObject friends = api("GET", "api/v3/friends", tokenOf(me), null).getAsJsonObject();
        // The trailing comma keeps a different id from matching: for id 1 the check looks for
        // "user_id":1, and so ignores "user_id":12.
        assertFalse(friends.toString(), friends.toString().contains("\"user_id\":" + userOf(pal) + ","));
    }

    @Test
    public void job60_friendIsReported() throws Exception {
        JsonObject me = account("Aki", true);
        JsonObject pal = friendOf(me, "Shun");
        FriendFragment list = friendOptions(pal);
        // The option dialog's first action opens the friend report screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_action_one).performClick();
        ReportFriendFragment report = (ReportFriendFragment) waitFor(f -> f instanceof ReportFriendFragment);
        // An empty report can't be sent: the button waits for the text.
        assertFalse(report.requireView().findViewById(R.id.btn_send_report).isEnabled());
        ((EditText) report.requireView().findViewById(R.id.edt_report_content)).setText("rude messages");
        // After the text is set the button is clicked and sends the report.
        report.requireView().findViewById(R.id.btn_send_report).performClick();
        waitFor(f -> f == list);
        // The target is stored as an Integer, so the user id is boxed before comparing; this
        // report keeps its text under reason.
        assertTrue(reports().stream().anyMatch(r -> "friend".equals(r.get("kind")) && Integer.valueOf(userOf(pal)).equals(r.get("target"))
                && "rude messages".equals(r.get("reason"))));
    }
}
