/*
 * Signs up through the FirstRunTest helpers and skips the public-profile screen. It then waits for
 * the main tabs to show the trial offer dialog and taps its start button. After each test, signOut
 * clears the saved user and MainApplication.pendingId so the next test starts without them.
 */
package app.publicprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;

import app.common.AppHelper;
import app.dialog2.MainTabsFragment;
import app.observable.AppUtils;
import app.subject.SubjectSelectionFragment;
import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.MainApplication;
import jp.co.calsazo.brabebex.model.PublicAccountDTO;
import start.FirstRunTest;
import start.ProgramTest;

/**
 * Job 10: after sign-up the room list offers the open room the backend gave the new account, and
 * "start studying" opens that room.
 */
public class InviteTrialOpenRoomDialogFragmentTest extends ProgramTest {

    @After
    public void signOut() {
        AppUtils.getHttpClientInstance().clear();
        MainApplication.pendingId = null;
    }

    @Test
    public void signUpEndsWithTheTrialRoomOfferThatOpensTheRoom() throws Exception {
        FirstRunTest.signIn("line-job10");
        FirstRunTest.setNickname("Kenta");
        PublicAccountDTO account = FirstRunTest.createAccount("Kenta");
        // The rest of the test needs the room the backend gave the new account.
        assertNotNull(account.getOpenRoomId());
        int roomId = account.getOpenRoomId();

        // The last sign-up screen (club and residence), skipped, hands the room to the main tabs.
        PublicProfileFragment profile = (PublicProfileFragment) open(AppHelper.createPublicAccountRequest(account, true));
        profile.getBinding().btnSkip.performClick();
        // A one-element array lets the waitFor lambda hand the found dialog back out, since the
        // lambda can only capture effectively final locals.
        InviteTrialOpenRoomDialogFragment[] offer = new InviteTrialOpenRoomDialogFragment[1];
        waitFor(f -> {
            if (!(f instanceof MainTabsFragment)) return false;
            Fragment d = f.getParentFragmentManager().findFragmentByTag(InviteTrialOpenRoomDialogFragment.class.getCanonicalName());
            // The dialog is looked up by its canonical class name as tag and counts only once
            // resumed, so the click below lands on a showing dialog.
            offer[0] = d != null && d.isResumed() ? (InviteTrialOpenRoomDialogFragment) d : null;
            return offer[0] != null;
        });
        assertNull(MainApplication.pendingId);

        offer[0].requireDialog().findViewById(R.id.btnStartStudying).performClick();
        SubjectSelectionFragment room = (SubjectSelectionFragment) waitFor(f -> f instanceof SubjectSelectionFragment);
        // The opened room screen must carry the open room id of the account created above.
        assertEquals(roomId, room.getMOpenRoomId());
    }
}
