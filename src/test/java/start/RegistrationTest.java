package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.linecorp.linesdk.auth.LineAuthenticationActivity;
import com.shawnlin.numberpicker.NumberPicker;

import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.account.setup.BaseAccountFragment;
import app.account.setup.PublicAccountFragment;
import app.common.AppHelper;
import app.dialog2.MainTabsFragment;
import app.login.LoginFragment;
import app.observable.AppUtils;
import app.publicprofile.ChoosePrefectureFragment;
import app.publicprofile.PublicProfileFragment;
import app.publicprofile.PublicProfileSettingsFragment;
import app.publicprofile.PublicSchoolYearSettingFragment;
import app.publicprofile.SchoolNameSettingFragment;
import app.ui2.ListPickerDialog;
import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.init.InitActivity;
import jp.co.calsazo.brabebex.model.PublicAccountDTO;

/**
 * Jobs 8 and 9 (school year, prefecture and school; club and residence) and the whole first run:
 * from the launcher through the LINE login and every sign-up screen into the main tabs, each step
 * stored by the backend stand-in; and a signed-in user's launch straight into the main tabs.
 */
public class RegistrationTest extends ProgramTest {
    /** Each test starts signed out, as a new install does (earlier test classes may leave a session). */
    @Before
    @After
    public void signOut() {
        // Clearing the shared HTTP client drops the session here. Running it on both sides of a
        // test covers sessions left by earlier classes as well as by this test.
        AppUtils.getHttpClientInstance().clear();
    }

    @Test
    public void job8_schoolYearPrefectureAndSchoolAreSaved() throws Exception {
        FirstRunTest.signIn("line-job8-" + System.nanoTime());
        FirstRunTest.setNickname("Jiro");
        // The public account is handed to the school year screen in memory and only its name is
        // set. The last assertion checks that this name still reaches the backend together with
        // the grade and school.
        PublicAccountDTO account = new PublicAccountDTO();
        account.setName("jiro_public");
        PublicSchoolYearSettingFragment year = new PublicSchoolYearSettingFragment();
        year.setPublicAccountState(account);
        open(year);

        // Grade wheel row 8 and school prefecture wheel row 12 are picked, then the school whose
        // name ends with the typed text. The grade is saved as 9, one more than the wheel row.
        pickGradeAndSchool(year, 8, 12, "第二高等学校");
        PublicProfileFragment next = (PublicProfileFragment) waitFor(f -> f instanceof PublicProfileFragment);
        // The school screen's submit leads on by itself to the profile screen, and that screen
        // must be marked as first setup here.
        assertTrue(next.isFirstSetup());
        PublicAccountDTO saved = myAccount();
        assertEquals(9, saved.getScholastic());
        // The stored name is the full name of the first search hit, which is longer than the typed
        // text, because that hit was tapped into the field before submit.
        assertEquals("東京第二高等学校", saved.getSchoolName());
        assertEquals("jiro_public", saved.getName());
    }

    @Test
    public void job9_clubAndResidenceAreSavedThenMainTabsOpen() throws Exception {
        FirstRunTest.signIn("line-job9-" + System.nanoTime());
        FirstRunTest.setNickname("Saburo");
        FirstRunTest.createAccount("saburo_public");
        // open returns whatever is shown once this fragment is up. The cast therefore requires the
        // screen built by createPublicAccountRequest, with true as its second argument, to be a
        // PublicProfileFragment that stays shown.
        PublicProfileFragment profile = (PublicProfileFragment) open(AppHelper.createPublicAccountRequest(myAccount(), true));

        // List row 26 of the prefecture dialog is stored as prefecture id 27, one more than the
        // row, as the assertion below expects.
        pickClubAndResidence(profile, "野球", 26);
        waitFor(f -> f instanceof MainTabsFragment);
        PublicAccountDTO saved = myAccount();
        // The saved club is the first search hit, which extends the typed word, not the word
        // itself.
        assertEquals("野球部", saved.getClub());
        assertEquals(27, (int) saved.getPrefectureId());
        assertEquals("大阪府", saved.getPrefectureName());
    }

    @Test
    public void job8_theSchoolYearEditedFromThePublicProfileIsSaved() throws Exception {
        FirstRunTest.signIn("line-job8-edit-" + System.nanoTime());
        FirstRunTest.setNickname("Rokuro");
        FirstRunTest.createAccount("rokuro_public");
        PublicProfileSettingsFragment profile = (PublicProfileSettingsFragment) open(new PublicProfileSettingsFragment());
        // The predicate ignores the shown fragment and waits only on the screen's own account
        // load, so the rows are clicked after it.
        waitFor(f -> profile.getAccount() != null);
        profile.getBinding().rowSchoolYear.performClick();
        PublicSchoolYearSettingFragment year = (PublicSchoolYearSettingFragment) waitFor(f -> f instanceof PublicSchoolYearSettingFragment);
        // Here only the grade is picked, without the school step. Submit returns to the same
        // settings fragment instance, so the wait below compares by identity.
        year.getBinding().tvSchoolYear.performClick();
        spinAndConfirm(8);
        year.getBinding().btnSubmit.performClick();
        waitFor(f -> f == profile);
        // The settings row shows entry 8 of the school_grade array, while the backend keeps 9 for
        // the same pick.
        assertEquals(profile.getResources().getStringArray(R.array.school_grade)[8], profile.getBinding().textTwo.getText().toString());
        assertEquals(9, myAccount().getScholastic());

        // the school row opens the school screen, with no school prefecture shown yet
        profile.getBinding().rowDesiredSchool.performClick();
        SchoolNameSettingFragment school = (SchoolNameSettingFragment) waitFor(f -> f instanceof SchoolNameSettingFragment);
        // For an account that has never saved a school, the school screen's prefecture field
        // starts empty.
        assertEquals("", school.getBinding().tvInquirySecond.getText().toString());
    }

    @Test
    public void job9_deletingTheClubFromThePublicProfileRemovesIt() throws Exception {
        FirstRunTest.signIn("line-job9-delete-" + System.nanoTime());
        FirstRunTest.setNickname("Shichiro");
        FirstRunTest.createAccount("shichiro_public");
        // The club and prefecture id 27 are written straight through the app's rest service.
        // blockingFirst waits for the write, so the settings screen finds both values when it
        // opens.
        AppUtils.getRestService().updateAccount(x.a_2.o("{\"club\":\"野球部\",\"prefecture_id\":27}",
                u5.z_2.F("application/json; charset=utf-8"))).blockingFirst();
        PublicProfileSettingsFragment profile = (PublicProfileSettingsFragment) open(new PublicProfileSettingsFragment());
        waitFor(f -> profile.getAccount() != null);
        profile.getBinding().rowClub.performClick();
        PublicProfileFragment edit = (PublicProfileFragment) waitFor(f -> f instanceof PublicProfileFragment);
        // The toolbar click shows a dialog in AppHelper's static currentDialog slot, which the
        // base class empties before each test. Its btn_action_one confirms the removal.
        edit.getBinding().toolbar.hashTagText.performClick();
        AppHelper.currentDialog.findViewById(R.id.btn_action_one).performClick();
        waitFor(f -> f == profile);
        // Only the club goes. It reads back as an empty row and a null value, while prefecture 27
        // and its name stay.
        assertEquals("", profile.getBinding().tvClubName.getText().toString());
        assertEquals("大阪府", profile.getBinding().tvResidence.getText().toString());
        assertEquals(null, myAccount().getClub());
        assertEquals(27, (int) myAccount().getPrefectureId());
    }

    @Test
    public void firstRunFromTheLauncherThroughEverySignUpScreenToTheMainTabs() throws Exception {
        // The notification permission is granted before the launch, so the program finds it
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The app is started as the launcher does, with ACTION_MAIN and CATEGORY_LAUNCHER. From
        // then on waitFor launches each activity the program starts.
        launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), InitActivity.class));
        LoginFragment login = (LoginFragment) waitFor(f -> f instanceof LoginFragment);
        login.getBinding().tosCheckBox.setChecked(true);
        login.getBinding().btnLineLogin.performClick();
        // The LINE login runs in an activity started for a result. The test takes that request,
        // builds LineAuthenticationActivity from it and hands its result code and intent back to
        // the login host, as Android does on return.
        ShadowActivity host = shadowOf(login.requireActivity());
        ShadowActivity.IntentForResult request = host.getNextStartedActivityForResult();
        Activity line = Robolectric.buildActivity(LineAuthenticationActivity.class, request.intent).setup().get();
        host.receiveResult(request.intent, shadowOf(line).getResultCode(), shadowOf(line).getResultIntent());

        // The nickname field shows the LINE profile's name first; the user then types their own.
        BaseAccountFragment base = (BaseAccountFragment) waitFor(f -> f instanceof BaseAccountFragment
                && ((BaseAccountFragment) f).getBinding().inputText.length() > 0);
        base.getBinding().inputText.setText("Shiro");
        // cancelButton moves this screen on with the typed nickname. The getMe assertion at the
        // end shows that the typed name replaced the LINE one.
        base.getBinding().cancelButton.performClick();
        // The public account screen is used only once its avatar list holds entries.
        PublicAccountFragment publicAccount = (PublicAccountFragment) waitFor(f -> f instanceof PublicAccountFragment
                && !((PublicAccountFragment) f).getAvatars().isEmpty());
        publicAccount.getBinding().inputText.setText("ShiroStudy");
        publicAccount.getBinding().cancelButton.performClick();
        PublicSchoolYearSettingFragment year = (PublicSchoolYearSettingFragment) waitFor(f -> f instanceof PublicSchoolYearSettingFragment);
        // Grade row 5 is saved as scholastic 6. Prefecture row 0 gives the found school its full
        // name, checked below.
        pickGradeAndSchool(year, 5, 0, "中央中学校");
        PublicProfileFragment profile = (PublicProfileFragment) waitFor(f -> f instanceof PublicProfileFragment);
        pickClubAndResidence(profile, "吹奏楽", 0);
        waitFor(f -> f instanceof MainTabsFragment);

        // The nickname is read back through the app's own rest service, on the session the LINE
        // login left in its client.
        assertEquals("Shiro", AppUtils.getRestService().getMe().blockingFirst().getData().getNickname());
        PublicAccountDTO saved = myAccount();
        assertEquals("ShiroStudy", saved.getName());
        assertEquals(6, saved.getScholastic());
        assertEquals("北海道立中央中学校", saved.getSchoolName());
        assertEquals("吹奏楽部", saved.getClub());
        assertEquals("北海道", saved.getPrefectureName());
    }

    @Test
    public void signedInLaunchGoesFromTheSplashToTheMainTabs() throws Exception {
        FirstRunTest.signIn("line-return-" + System.nanoTime());
        FirstRunTest.setNickname("Goro");
        FirstRunTest.createAccount("goro_public");
        launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), InitActivity.class));
        // With a session and a public account already made, a launcher start has to pass the
        // splash and reach the main tabs.
        waitFor(f -> f instanceof MainTabsFragment);
    }

    /** The school year screen: picks a grade on the wheel, then a school prefecture and a school found by its typed name. */
    private void pickGradeAndSchool(PublicSchoolYearSettingFragment year, int grade, int prefecture, String school) throws Exception {
        // After spinAndConfirm the field shows the same index of school_grade as the wheel row, so
        // the wheel rows and the array line up.
        year.getBinding().tvSchoolYear.performClick();
        spinAndConfirm(grade);
        String[] grades = year.getResources().getStringArray(R.array.school_grade);
        assertEquals(grades[grade], year.getBinding().tvSchoolYear.getText().toString());
        year.getBinding().btnSubmit.performClick();

        // The school form is used only after its schoolList is filled.
        SchoolNameSettingFragment form = (SchoolNameSettingFragment) waitFor(f -> f instanceof SchoolNameSettingFragment
                && !((SchoolNameSettingFragment) f).schoolList.isEmpty());
        form.getBinding().tvInquiryFirst.performClick();
        spinAndConfirm(prefecture);
        // Typing starts a search answered on a worker thread. The wait polls getSchoolItems until
        // hits arrive.
        form.getBinding().editTextMessage.setText(school);
        waitFor(f -> !form.getSchoolItems().isEmpty());
        String picked = form.getSchoolItems().get(0).getSchool_name();
        assertTrue(picked.endsWith(school));
        // Tapping row 0 copies the hit's full name into the text field, as the next assertion
        // checks, and btnSecond then submits it.
        click(form.getBinding().rvErrorList, 0);
        assertEquals(picked, form.getBinding().editTextMessage.getText().toString());
        form.getBinding().btnSecond.performClick();
    }

    /** The profile screen: a club found by a typed word and the residence prefecture, then saved. */
    private void pickClubAndResidence(PublicProfileFragment profile, String word, int prefecture) throws Exception {
        profile.getBinding().inputText.setText(word);
        waitFor(f -> !profile.getClubs().isEmpty());
        // The first club hit is tapped, and prefectureName opens the residence dialog.
        click(profile.getBinding().listRecycler, 0);
        profile.getBinding().prefectureName.performClick();
        ChoosePrefectureFragment choose = (ChoosePrefectureFragment) waitForDialog(ChoosePrefectureFragment.class);
        AlertDialog dialog = (AlertDialog) choose.requireDialog();
        // Passing the row as both position and id makes this act as a tap on that row. Idling the
        // main looper lets the choice reach the profile before rightButton saves.
        dialog.getListView().performItemClick(null, prefecture, prefecture);
        shadowOf(Looper.getMainLooper()).idle();
        profile.getBinding().rightButton.performClick();
    }

    /** Turns the open list picker's wheel to a row, as a swipe does, and confirms it. */
    private void spinAndConfirm(int row) throws Exception {
        ListPickerDialog<?> picker = (ListPickerDialog<?>) waitForDialog(ListPickerDialog.class);
        NumberPicker wheel = picker.requireView().findViewById(R.id.numberPicker);
        // setValueInternal is a private method of the library's NumberPicker. The true argument
        // asks it to notify the value listener, as a swipe does, so the dialog sees the new row.
        Method step = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        step.setAccessible(true);
        step.invoke(wheel, row, true);
        picker.requireView().findViewById(R.id.completeButton).performClick();
        // Idling runs the work the confirm click posted, so the picked value is in place when the
        // caller reads the field.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(RecyclerView list, int position) {
        // Row views exist only after layout. measure(0, 0) is an UNSPECIFIED spec of size 0, and a
        // fixed 800 by 800 layout then binds the top rows, so the holder at position is found.
        list.measure(0, 0);
        list.layout(0, 0, 800, 800);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static PublicAccountDTO myAccount() {
        // The user id comes from the app's HTTP client, so this reads the account of whoever is
        // signed in there. blockingFirst waits for the answer.
        int me = AppUtils.getHttpClientInstance().getUser().getUserId();
        return AppUtils.getRestService().getAccount(me).blockingFirst().getData();
    }

    /** Lets time pass until a dialog of the given type shows over the program. */
    private DialogFragment waitForDialog(Class<? extends DialogFragment> type) throws Exception {
        // The one-slot array lets the lambda hand out the dialog it found. The search covers the
        // fragments beside the shown one, in the same manager, and takes only a resumed instance
        // of the type. When several match, the last one wins.
        DialogFragment[] found = new DialogFragment[1];
        waitFor(f -> {
            for (Fragment d : f.getParentFragmentManager().getFragments()) {
                if (type.isInstance(d) && d.isResumed()) found[0] = (DialogFragment) d;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
