package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.evtetec.contentframe.LandsContentActivity;
import app.dialog2.MainTabsFragment;
import jp.co.benesse.brabebex.R;
import org.robolectric.shadows.ShadowDialog;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.observable.AppUtils;
import app.subject.FenvinexSelectionFragment;
import jp.co.calsazo.brabebex.content.studyalone.view.StudyAloneFragment;
import jp.co.calsazo.brabebex.model.UserDTO;

import org.junit.Test;

/**
 * Jobs 16 to 20: studying alone with a timer, subjects and materials, and the quick report, each
 * against the backend stand-in.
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
        shelve(bookId);
        FenvinexSelectionFragment pick = (FenvinexSelectionFragment) open(new FenvinexSelectionFragment());
        waitFor(f -> f == pick && !pick.collections.isEmpty() && pick.recyclerView.getChildCount() > 0);
        RecyclerView books = innerList(pick.recyclerView.getChildAt(0));
        assertNotNull(books);
        waitFor(f -> books.getChildCount() > 0);
        books.getChildAt(0).performClick();
        pick.linearLayout.performClick();
        return pick;
    }

    @Test
    public void job16_pickSubjectAndMaterialStartsSoloStudy() throws Exception {
        signIn("study16");
        FenvinexSelectionFragment pick = pickAndStart(3);
        assertEquals(3, pick.fenvinex.getBookId());

        StudyAloneFragment timer = (StudyAloneFragment) waitFor(f -> f instanceof StudyAloneFragment);
        assertTrue(timer.requireActivity() instanceof LandsContentActivity);
        assertEquals(2, timer.getSubjectId());
        assertEquals(3, timer.getBookId());
        assertTrue(timer.getCastId() > 0);
    }

    @Test
    public void job17_timerBreaksAndExitsToTheReport() throws Exception {
        signIn("study17");
        pickAndStart(1);
        StudyAloneFragment timer = (StudyAloneFragment) waitFor(f -> f instanceof StudyAloneFragment);
        TextView relax = timer.requireView().findViewById(R.id.textView_Relax);
        relax.performClick();
        waitFor(f -> "再開".contentEquals(relax.getText()));
        timer.requireView().findViewById(R.id.textView_Exit).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((android.app.AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Fragment tabs = waitFor(f -> f instanceof MainTabsFragment);
        assertEquals("TAB_REPORT", tabs.requireArguments().getString("BUNDLE_SELECT_TAB"));
        assertTrue(tabs.requireArguments().getBoolean("ACTION_END_CAST"));
    }
}

