package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evtetec.contentframe.LandsContentActivity;
import jp.co.benesse.brabebex.R;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.observable.AppUtils;
import app.subject.FenvinexSelectionFragment;
import jp.co.calsazo.brabebex.content.studyalone.view.StudyAloneFragment;
import jp.co.calsazo.brabebex.model.UserDTO;

import org.junit.Test;

/**
 * Job 16: studying alone, started from the subject and material screen, against the backend
 * stand-in.
 */
public class StudyTest extends ProgramTest {
    /** Signs in through the backend's LINE login route and keeps the user as the app does. */
    private UserDTO signIn(String lineId) {
        UserDTO user = AppUtils.getRestService().loginWithLine(body("{\"line_user_id\":\"" + lineId + "\"}")).blockingFirst().getData();
        AppUtils.getHttpClientInstance().saveUser(user);
        // The splash keeps the master subjects the same way.
        AppUtils.getHttpClientInstance().saveMasterSubjects(AppUtils.getRestService().getCategories().blockingFirst().getData());
        return user;
    }

    private static dd.p0_2 body(String json) {
        return x.a_2.o(json, u5.z_2.F("application/json; charset=utf-8"));
    }

    /** Puts a catalogue book on the signed-in user's shelf through the app's API. */
    private void shelve(int bookId) {
        AppUtils.getRestService().createMyCurriculum(body("{\"curriculum_id\":" + bookId + "}")).blockingFirst();
    }

    private static RecyclerView innerList(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = innerList(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Picks the shelved book on the selection screen and starts; returns the selection screen. */
    private FenvinexSelectionFragment pickAndStart(int bookId) throws Exception {
        // The timer shows over the lock screen and asks the keyguard to go: the device is locked
        // (Robolectric's unlocked keyguard calls back the error on the null callback the app passes).
        android.app.KeyguardManager keyguard = (android.app.KeyguardManager) org.robolectric.RuntimeEnvironment.getApplication()
            .getSystemService(android.content.Context.KEYGUARD_SERVICE);
        org.robolectric.Shadows.shadowOf(keyguard).setKeyguardLocked(true);
        shelve(bookId);
        FenvinexSelectionFragment pick = (FenvinexSelectionFragment) open(new FenvinexSelectionFragment());
        waitFor(f -> f == pick && !pick.collections.isEmpty() && pick.recyclerView.getChildCount() > 0);
        RecyclerView books = innerList(pick.recyclerView.getChildAt(0));
        assertNotNull(books);
        waitFor(f -> books.getChildCount() > 0);
        books.getChildAt(0).performClick();
        // The start button is the screen's own linearLayout row.
        pick.requireView().findViewById(R.id.linearLayout).performClick();
        return pick;
    }

    @Test
    public void job16_pickSubjectAndMaterialStartsSoloStudy() throws Exception {
        signIn("study16");
        FenvinexSelectionFragment pick = pickAndStart(4);
        assertEquals(4, pick.fenvinex.getBookId());

        StudyAloneFragment timer = (StudyAloneFragment) waitFor(f -> f instanceof StudyAloneFragment);
        assertTrue(timer.requireActivity() instanceof LandsContentActivity);
        assertEquals(2, timer.getSubjectId());
        assertEquals(4, timer.getBookId());
        assertTrue(timer.getCastId() > 0);
    }

    @Test
    public void job16_theRoomTabsFirstRowIsMyStudyRoomAndLeadsToTheSelection() throws Exception {
        signIn("study16-row");
        app.content.UserPrefs.Companion.getShared().prefs.putBoolean("ROOMS_TUTORIAL", true);
        app.room.ui.UnifiedRoomListFragment rooms = (app.room.ui.UnifiedRoomListFragment) open(new app.room.ui.UnifiedRoomListFragment());
        RecyclerView list = rooms.requireView().findViewById(R.id.rvRoomList);
        waitFor(f -> list.findViewHolderForAdapterPosition(0) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("My study room", ((android.widget.TextView) row.findViewById(R.id.tvRoomName)).getText().toString());
        row.performClick();
        waitFor(f -> f instanceof FenvinexSelectionFragment);
    }
}
