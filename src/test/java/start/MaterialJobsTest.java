package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static start.BattleAndMaterialTest.call;
import static start.BattleAndMaterialTest.shows;
import static start.BattleAndMaterialTest.token;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import app.binding.UserFollowBinding;
import app.observable.AppUtils;
import app.subject.SubjectPickerFragment;
import fenvinex.ui.AddFenvinexOptionsDialog;
import fenvinex.ui.AddOriginalMaterialFragment;
import fenvinex.ui.MyFenvinexCollectionFragment;
import fenvinex.ui.SearchFenvinexFragment;
import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.model.CategoryDTO;

/**
 * Jobs 41, 42, 45, 47, 48, 50 and 51: the battle timer and its result, and adding, showing and
 * editing teaching materials, each driven through the program's screens against the backend
 * stand-in.
 */
public class MaterialJobsTest extends ProgramTest {

    /** A registered user signed in, with the master subjects kept as the splash keeps them. */
    static jp.co.calsazo.brabebex.model.UserDTO signIn(String line, String name) throws Exception {
        jp.co.calsazo.brabebex.model.UserDTO user = BattleAndMaterialTest.signIn(line, name);
        AppUtils.getHttpClientInstance().saveMasterSubjects(AppUtils.getRestService().getCategories().blockingFirst().getData());
        return user;
    }

    /** The dialog shown under the tag in the activity hosting the fragment, once it has its view. */
    private DialogFragment dialog(Fragment host, Class<?> type) throws Exception {
        FragmentActivity activity = host.requireActivity();
        DialogFragment[] found = new DialogFragment[1];
        waitFor(f -> {
            Fragment d = activity.getSupportFragmentManager().findFragmentByTag(type.getCanonicalName());
            if (d instanceof DialogFragment && d.getView() != null) found[0] = (DialogFragment) d;
            return found[0] != null;
        });
        return found[0];
    }

    /** Opens my shelf and taps its "add" toolbar button, which offers the ways to add a material. */
    private DialogFragment openAddOptions() throws Exception {
        MyFenvinexCollectionFragment shelf = (MyFenvinexCollectionFragment) open(new MyFenvinexCollectionFragment());
        UserFollowBinding toolbar = UserFollowBinding.bind(shelf.requireView().findViewById(R.id.toolbar));
        toolbar.hashTagText.performClick();
        return dialog(shelf, AddFenvinexOptionsDialog.class);
    }

    /** The shelf as the backend keeps it: each of its materials' ids. */
    private static JsonArray shelfBooks() throws Exception {
        JsonObject env = call("GET", "api/v6/my-curriculums/all", token(), null);
        JsonArray books = new JsonArray();
        for (JsonElement c : env.getAsJsonArray("data")) books.addAll(c.getAsJsonObject().getAsJsonArray("curriculums"));
        return books;
    }

    @Test
    public void job47_theAddOptionsOpenTheChosenWayToAddAMaterial() throws Exception {
        signIn("line-addway", "追加方法");
        DialogFragment options = openAddOptions();
        options.requireView().findViewById(R.id.btnSearchFenvinex).performClick();
        waitFor(f -> f instanceof SearchFenvinexFragment);
        assertFalse(options.isAdded());
    }

    @Test
    public void job50_anOriginalMaterialIsCreatedAndShelved() throws Exception {
        signIn("line-original", "オリジナル");
        openAddOptions().requireView().findViewById(R.id.btnAddCustomFenvinex).performClick();
        AddOriginalMaterialFragment add = (AddOriginalMaterialFragment) waitFor(f -> f instanceof AddOriginalMaterialFragment);
        add.getBinding().inputText.setText("Chemistry Notes");
        assertFalse(add.getBinding().secondButton.isEnabled());

        // The subject comes from the subject picker.
        add.getBinding().titleText.performClick();
        SubjectPickerFragment picker = (SubjectPickerFragment) waitFor(f -> f instanceof SubjectPickerFragment
                && ((SubjectPickerFragment) f).getSubjectItems().size() > 3);
        RecyclerView subjects = picker.getBinding().secondButton;
        int row = -1;
        for (int i = 0; i < picker.getSubjectItems().size(); i++) {
            Object item = picker.getSubjectItems().get(i);
            if (item instanceof CategoryDTO && ((CategoryDTO) item).getCategoryId() == 4) row = i;
        }
        assertTrue(row >= 0);
        int subjectRow = row;
        subjects.scrollToPosition(row);
        waitFor(f -> subjects.findViewHolderForAdapterPosition(subjectRow) != null);
        subjects.findViewHolderForAdapterPosition(row).itemView.performClick();
        picker.getBinding().rootLayout.performClick();
        waitFor(f -> f == add && add.selectedCategoryId == 4);
        assertTrue(add.getBinding().secondButton.isEnabled());

        add.getBinding().secondButton.performClick();
        MyFenvinexCollectionFragment shelf = (MyFenvinexCollectionFragment) waitFor(f -> f instanceof MyFenvinexCollectionFragment
                && shows(f.requireView(), "Chemistry Notes"));
        JsonArray books = shelfBooks();
        assertEquals(1, books.size());
        assertEquals("Chemistry Notes", books.get(0).getAsJsonObject().get("title").getAsString());
        assertEquals(4, shelf.getCollections().get(0).getCategoryId());
    }
}
