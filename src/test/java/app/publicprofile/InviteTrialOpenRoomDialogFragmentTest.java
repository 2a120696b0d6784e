package app.publicprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import jp.co.benesse.brabebex.R;

/** Job 10: the trial open-room offer after sign-up reports to the room list what the user chose. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InviteTrialOpenRoomDialogFragmentTest {

    private List<Integer> choose(int buttonId) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FragmentManager manager = activity.getSupportFragmentManager();
        List<Integer> results = new ArrayList<>();
        manager.setFragmentResultListener("OPEN_ROOM_TRIAL", activity,
                (key, bundle) -> results.add(bundle.getInt("BUNDLE_RESULT")));
        InviteTrialOpenRoomDialogFragment dialog = new InviteTrialOpenRoomDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("roomId", 7);
        dialog.setArguments(arguments);
        dialog.show(manager, "trial");
        ShadowLooper.idleMainLooper();

        dialog.requireView().findViewById(buttonId).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isAdded());
        return results;
    }

    @Test
    public void startStudyingAnswersOk() {
        assertEquals(List.of(Activity.RESULT_OK), choose(R.id.btnStartStudying));
    }

    @Test
    public void skipAndCloseAnswerCanceled() {
        assertEquals(List.of(Activity.RESULT_CANCELED), choose(R.id.btnSkip));
        assertEquals(List.of(Activity.RESULT_CANCELED), choose(R.id.btnClose));
    }
}
