/*
 * Each test signs its own LINE id in over HTTP, opens one screen with open and polls with waitFor
 * until that screen reaches the expected state. Then it asserts. call, signIn and body talk
 * straight to the backend to set up what the screen later loads: logins, casts, study time and
 * shelf entries. shows searches a view tree for text.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.battle.BattleRoomFragment;
import app.battle.HistoryFragment;
import app.battle.WaitingRoomFragment;
import app.openroom2.MemberProfileDialog;
import app.ranking.BookRankingBySchoolFragment;
import fenvinex.ui.AddOriginalMaterialFragment;
import fenvinex.ui.MyFenvinexCollectionFragment;
import fenvinex.ui.RankedFenvinexDetailFragment;
import fenvinex.ui.SearchFenvinexFragment;
import com.google.gson.JsonArray;

import app.battle.BattleRulesFragment;
import app.observable.AppUtils;
import app.subject.SubjectAndTextbookSelectionFragment;
import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.model.UserDTO;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Jobs 39 to 51: battles and matches, material rankings and the teaching-material shelf, each
 * driven through the program's screens against the backend stand-in.
 */
public class BattleAndMaterialTest extends ProgramTest {
    private static final OkHttpClient HTTP = new OkHttpClient();

    /** Calls the backend stand-in as the app would and returns the envelope's data. */
    static JsonObject call(String method, String path, String token, FormBody body) throws Exception {
        // Every path here lacks a leading slash and is appended as is, so app.backend.url must end
        // with one, e.g. a base ending in "/" followed by "api/v5/auth/me".
        Request.Builder b = new Request.Builder().url(System.getProperty("app.backend.url") + path);
        if (token != null) b.header("Authorization", "Bearer " + token);
        // OkHttp rejects a body on GET and a missing body on POST or PATCH, so GET callers pass
        // null and the others a FormBody.
        b.method(method, body);
        try (Response res = HTTP.newCall(b.build()).execute()) {
            JsonObject env = new Gson().fromJson(res.body().string(), JsonObject.class);
            // Checks the envelope's code field, not the HTTP status. A failing code puts the whole
            // envelope in the assertion message.
            assertEquals(env.toString(), 200, env.get("code").getAsInt());
            // Returns data only when it is a JSON object; an array, null or absent data yields the
            // whole envelope instead.
            return env.has("data") && env.get("data").isJsonObject() ? env.getAsJsonObject("data") : env;
        }
    }

    /** A registered user (LINE login, nickname, public account) saved as the app saves it after login. */
    static UserDTO signIn(String line, String name) throws Exception {
        // The only call without a token; every later call carries the access token from this
        // login.
        JsonObject login = call("POST", "api/v1.2/login-with-line", null,
                new FormBody.Builder().add("line_user_id", line).build());
        String token = login.get("access_token").getAsString();
        call("PATCH", "api/v6/auth/me", token, new FormBody.Builder().add("nickname", name).build());
        call("POST", "api/v6/accounts", token, new FormBody.Builder().add("name", name).add("icon_id", "2").build());
        JsonObject me = call("GET", "api/v5/auth/me", token, null);
        // Gson maps the auth/me profile onto UserDTO. It is then saved through the app's HTTP
        // client, which the screens and token() read.
        UserDTO user = new Gson().fromJson(me, UserDTO.class);
        AppUtils.getHttpClientInstance().saveUser(user);
        return user;
    }

    /** True when a TextView under the root shows the text. */
    static boolean shows(View root, String text) {
        // Matches on substring, depth first. A RecyclerView only holds its laid-out rows, which is
        // why the tests scroll a row into view before searching it.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
        }
        return false;
    }

    static FormBody body(String... kv) {
        FormBody.Builder b = new FormBody.Builder();
        // Reads the arguments as key, value pairs; an odd last key is dropped because the loop
        // needs i + 1 in range, e.g. body("type") yields an empty form.
        for (int i = 0; i + 1 < kv.length; i += 2) b.add(kv[i], kv[i + 1]);
        return b.build();
    }

    /**
     * The token of the user saved last, so it must be read right after the signIn it belongs to.
     */
    static String token() {
        return AppUtils.getHttpClientInstance().getToken();
    }

    @Test
    public void job39_battleLengthCarriesIntoTheSubjectChoice() throws Exception {
        signIn("line-rules", "ルール");
        BattleRulesFragment rules = (BattleRulesFragment) open(new BattleRulesFragment());
        rules.requireView().findViewById(R.id.rbt_30m).performClick();
        rules.getBinding().nextButton.performClick();
        SubjectAndTextbookSelectionFragment next =
                (SubjectAndTextbookSelectionFragment) waitFor(f -> f instanceof SubjectAndTextbookSelectionFragment);
        // The test expects the 30-minute choice to arrive as selected match 2.
        assertEquals(2, next.getSelectedMatch());
    }

    @Test
    public void job39_theRoomTabsBattleRowShowsItsNameAndOpensTheRules() throws Exception {
        signIn("line-battle-row", "バトル行");
        app.content.UserPrefs.Companion.getShared().prefs.putBoolean("ROOMS_TUTORIAL", true);
        app.room.ui.UnifiedRoomListFragment rooms = (app.room.ui.UnifiedRoomListFragment) open(new app.room.ui.UnifiedRoomListFragment());
        RecyclerView list = rooms.requireView().findViewById(R.id.rvRoomList);
        // The second row is the battle, after My study room.
        waitFor(f -> list.findViewHolderForAdapterPosition(1) != null);
        // Read only after the wait above saw row 1 laid out, since the holder is null until then.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Battle", ((TextView) row.findViewById(R.id.tvRoomName)).getText().toString());
        row.performClick();
        waitFor(f -> f instanceof BattleRulesFragment);
    }

    @Test
    public void job40_withNoOpponentQueuedTheWaitingRoomMatchesTheComputer() throws Exception {
        signIn("line-waiting", "ウェイト");
        WaitingRoomFragment waiting = new WaitingRoomFragment();
        waiting.setMatchType(1);
        waiting.setSubjectId(2);
        waiting.setSubjectName("数学");
        waiting.setBookId(4);
        // The battle screen asks to show over the lock screen; the device here is locked, as a phone left on the desk.
        shadowOf((android.app.KeyguardManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        open(waiting);
        waitFor(f -> f == waiting && waiting.roomKey != null);
        // The countdown before the computer joins runs on the clock: ten ticks after the queue is left.
        waitFor(f -> f == waiting && waiting.isFriendUiShown());
        Fragment shown = null;
        // waitFor signals a timeout with AssertionError. The loop retries and rethrows on the
        // fifth timeout (round 4), so the computer match gets five waits in all.
        for (int round = 0; shown == null; round++) {
            try {
                shown = waitFor(f -> f instanceof BattleRoomFragment);
            } catch (AssertionError e) {
                if (round == 4) throw e;
            }
        }
        BattleRoomFragment room = (BattleRoomFragment) shown;
        // With no one else queued, the opponent must be the computer, and the match must already
        // have an id.
        assertTrue(room.getMRivalInfo().isCOM());
        assertNotNull(room.getMMatchId());
        assertEquals(2, room.getSubjectId());
    }

    @Test
    public void job43_historyListsAPlayedMatch() throws Exception {
        historyOfOneMatch("listed");
    }

    @Test
    public void job43_tappingTheOpponentsAvatarOpensTheirProfile() throws Exception {
        HistoryFragment history = historyOfOneMatch("tapped");
        RecyclerView list = history.requireView().findViewById(R.id.rvMatchHistory);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivAvatar).performClick();
        String tag = MemberProfileDialog.class.getCanonicalName();
        // Found by its canonical class name as tag in the history screen's fragment manager.
        waitFor(f -> history.getParentFragmentManager().findFragmentByTag(tag) instanceof MemberProfileDialog);
        MemberProfileDialog profile = (MemberProfileDialog) history.getParentFragmentManager().findFragmentByTag(tag);
        // publicAccount is filled in after the dialog opens, so the name is checked only once it
        // is set.
        waitFor(f -> profile.publicAccount != null);
        assertEquals("ライバル", profile.publicAccount.getName());
    }

    /** The match history screen listing one match played against a rival. */
    private HistoryFragment historyOfOneMatch(String players) throws Exception {
        // The rival joins the type 1 random queue first. The user signed in next joins the same
        // type, and the group_uuid it gets is used for both players' casts.
        signIn("line-rival-" + players, "ライバル");
        // Read now, before the next signIn saves another user.
        String rival = token();
        call("POST", "api/v1/cast/join-random-queue", rival, body("type", "1"));
        signIn("line-history-" + players, "ヒストリー");
        String me = token();
        String group = call("POST", "api/v1/cast/join-random-queue", me, body("type", "1")).get("group_uuid").getAsString();
        for (String t : new String[]{me, rival}) {
            // Both players start and end a cast in the group, the user with cast_time 600 and the
            // rival with 300.
            String cast = call("POST", "api/v2/cast/start", t, body("group_uuid", group, "group_type", "1", "category_id", "1")).get("cast_id").getAsString();
            call("POST", "api/v2/cast/end", t, body("cast_id", cast, "cast_time", t.equals(me) ? "600" : "300"));
        }
        // Sent with the user's token; that user was saved last, so the history screen below loads
        // this user's list.
        call("POST", "api/v1/cast/history", me, body("group_uuid", group, "group_type", "1"));

        HistoryFragment history = (HistoryFragment) open(new HistoryFragment());
        RecyclerView list = history.requireView().findViewById(R.id.rvMatchHistory);
        waitFor(f -> f == history && list.getAdapter().getItemCount() == 1);
        waitFor(f -> f == history && shows(list, "ライバル"));
        return history;
    }

    @Test
    public void job44_schoolRankingListsStudiedBooksAndOpensTheirDetail() throws Exception {
        signIn("line-ranking", "ランキング");
        // Posts 600 of study time on curriculum 5 in category 2 before the ranking opens.
        call("POST", "api/v4/auth/timecast", token(), body("category_id", "2", "curriculum_id", "5", "time", "600"));
        BookRankingBySchoolFragment ranking = new BookRankingBySchoolFragment();
        ranking.setSchoolType(3);
        open(ranking);
        RecyclerView list = ranking.requireView().findViewById(R.id.rvTeachbooks);
        waitFor(f -> f == ranking && ranking.getBookRankingList().size() > 0);
        int row = -1;
        // There is no break, so the last row with id 5 wins. row stays -1 when none is listed, and
        // the assert fails.
        for (int i = 0; i < ranking.getBookRankingList().size(); i++) if (ranking.getBookRankingList().get(i).getId() == 5) row = i;
        assertTrue(row >= 0);
        list.scrollToPosition(row);
        // row is reassigned in the loop, so the lambda needs this effectively final copy.
        int shown = row;
        waitFor(f -> f == ranking && list.findViewHolderForAdapterPosition(shown) != null);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();

        RankedFenvinexDetailFragment detail = (RankedFenvinexDetailFragment) waitFor(f -> f instanceof RankedFenvinexDetailFragment
                && shows(f.requireView(), "小学算数 計算ドリル"));
        assertEquals(5, detail.getFenvinexId());
    }

    @Test
    public void job46_myMaterialsShowTheShelfBySubject() throws Exception {
        signIn("line-shelf", "本棚");
        // Adds curriculum 4 under category 2 to the user's shelf before the screen loads it.
        call("POST", "api/v4/my-curriculums", token(), body("curriculum_id", "4", "category_id", "2"));
        MyFenvinexCollectionFragment shelf = (MyFenvinexCollectionFragment) open(new MyFenvinexCollectionFragment());
        waitFor(f -> f == shelf && shelf.getCollections().size() == 1);
        waitFor(f -> f == shelf && shows(shelf.requireView(), "高校数学 基本演習"));
        assertEquals(2, shelf.getCollections().get(0).getCategoryId());
    }

    @Test
    public void job49_keywordSearchListsMatchingBooks() throws Exception {
        signIn("line-search", "検索");
        SearchFenvinexFragment search = (SearchFenvinexFragment) open(new SearchFenvinexFragment());
        search.getBinding().inputBookName.setText("英文法");
        search.getBinding().inputBookName.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(f -> f == search && search.getFenvinexList().size() > 1);
        int row = search.getFenvinexList().size() - 1;
        // The last result is scrolled into view so shows can find its title and the tap below has
        // a holder.
        search.getBinding().rvTeachbooks.scrollToPosition(row);
        waitFor(f -> f == search && shows(search.getBinding().rvTeachbooks, "英文法 基礎固めドリル"));
        assertEquals(3, search.getFenvinexList().get(row).getBookId());
        search.getBinding().rvTeachbooks.findViewHolderForAdapterPosition(row).itemView.performClick();
        waitFor(f -> f instanceof RankedFenvinexDetailFragment && ((RankedFenvinexDetailFragment) f).getFenvinexId() == 3);
    }

    @Test
    public void job49_theFirstRowOffersToAddYourOwnMaterial() throws Exception {
        signIn("line-own", "自作");
        SearchFenvinexFragment search = (SearchFenvinexFragment) open(new SearchFenvinexFragment());
        RecyclerView rows = search.getBinding().rvTeachbooks;
        waitFor(f -> f == search && rows.findViewHolderForAdapterPosition(0) != null);
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        // Compared with the string resource, so the check follows the app's own text.
        assertTrue(shows(first, search.getString(R.string.add_original_teaching_materials)));
        first.performClick();
        waitFor(f -> f instanceof AddOriginalMaterialFragment);
    }
}
