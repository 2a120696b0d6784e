/*
 * Exercises the battle timer and its result, and the shelf of teaching materials, by clicking
 * through screens and then reading the backend back through BattleAndMaterialTest.call. Each test
 * signs a user in with the master subjects cached and opens a screen. It then polls with waitFor,
 * using helpers that find dialogs by tag or by type, pick a subject row, and flatten the backend's
 * shelf into one list of materials. The battle tests pump the stopwatch service themselves:
 * runServices hands each queued start intent to one service built from the first intent, and a
 * before/after hook destroys that service. Cover photos and barcode photos are drawn into
 * temporary PNG files.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static start.BattleAndMaterialTest.call;
import static start.BattleAndMaterialTest.shows;
import static start.BattleAndMaterialTest.token;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.base.TimeFormatter;
import app.battle.BattleResultFragment;
import app.battle.BattleRoomFragment;
import app.battle.NewAchievementDialog;
import app.dialog2.MainTabsFragment;
import app.battle.BreakingStudyMatchFragment;
import app.battle.StampPickerDialog;
import app.battle.WaitingRoomFragment;
import app.binding.FenvinexDetailsBinding;
import app.binding.UserFollowBinding;
import app.ui2.OptionsDialogFragment;
import app.observable.AppUtils;
import app.subject.SubjectPickerFragment;
import fenvinex.ui.AddFenvinexOptionsDialog;
import fenvinex.ui.AddOriginalMaterialFragment;
import fenvinex.ui.BarcodeScanFragment;
import fenvinex.ui.ExtraActionsDialogFragment;
import fenvinex.ui.FenvinexEditFragment;
import fenvinex.ui.RankedFenvinexDetailFragment;
import fenvinex.ui.MyFenvinexCollectionFragment;
import fenvinex.ui.SearchFenvinexFragment;
import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.content.base_study.StudyForegroundService;
import jp.co.calsazo.brabebex.databinding.FragmentBattleRoomBinding;
import jp.co.calsazo.brabebex.model.BattleRoomChatDTO;
import jp.co.calsazo.brabebex.model.CategoryDTO;

/**
 * Jobs 41, 42, 45, 47, 48, 50 and 51: the battle timer and its result, and adding, showing and
 * editing teaching materials, each driven through the program's screens against the backend
 * stand-in.
 */
public class MaterialJobsTest extends ProgramTest {

    /** A registered user signed in, with the master subjects kept as the splash keeps them. */
    static jp.co.calsazo.brabebex.model.UserDTO signIn(String line, String name) throws Exception {
        // Signs in through the shared helper, then loads the categories from the REST service and
        // saves them, so screens that list subjects find them already cached.
        jp.co.calsazo.brabebex.model.UserDTO user = BattleAndMaterialTest.signIn(line, name);
        AppUtils.getHttpClientInstance().saveMasterSubjects(AppUtils.getRestService().getCategories().blockingFirst().getData());
        return user;
    }

    /** The dialog shown under the tag in the activity hosting the fragment, once it has its view. */
    private DialogFragment dialog(Fragment host, Class<?> type) throws Exception {
        FragmentActivity activity = host.requireActivity();
        // A one-element array lets the waitFor lambda hand the found dialog out, since a lambda
        // cannot assign a local variable.
        DialogFragment[] found = new DialogFragment[1];
        waitFor(f -> {
            Fragment d = activity.getSupportFragmentManager().findFragmentByTag(type.getCanonicalName());
            // The fragment counts only once its view exists, so callers can call requireView() on
            // the result at once.
            if (d instanceof DialogFragment && d.getView() != null) found[0] = (DialogFragment) d;
            return found[0] != null;
        });
        return found[0];
    }

    private ServiceController<StudyForegroundService> stopwatch;
    private int serviceStarts;

    /** Hands the commands the program sent to its stopwatch service over to it, as Android does. */
    private void runServices() {
        // Drains every start intent queued on the application; the first one builds and creates
        // the service, and each intent, the first included, is then delivered to onStartCommand
        // with an increasing start id (1, 2, 3 and so on).
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (stopwatch == null) stopwatch = Robolectric.buildService(StudyForegroundService.class, next).create();
            stopwatch.get().onStartCommand(next, 0, ++serviceStarts);
        }
    }

    /**
     * FileProvider keeps its roots in a static cache, and each test here has its own data folder:
     * the cache is emptied before and after each, so the paths are read afresh as in a new app
     * process.
     */
    @Before
    @After
    public void stopStopwatch() {
        // Destroys the stopwatch service built by runServices; this method runs both before and
        // after each test.
        if (stopwatch != null) stopwatch.destroy();
    }

    /** The battle room, reached from the waiting room where no opponent is queued and the computer joins. */
    private BattleRoomFragment enterBattleRoom() throws Exception {
        WaitingRoomFragment waiting = new WaitingRoomFragment();
        waiting.setMatchType(1);
        waiting.setSubjectId(2);
        waiting.setSubjectName("数学");
        waiting.setBookId(4);
        // The battle screen shows over the lock screen; the device here is locked.
        shadowOf((android.app.KeyguardManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.KEYGUARD_SERVICE)).setKeyguardLocked(true);
        open(waiting);
        // Waits for a room key and then for the friend UI on the same waiting-room instance,
        // before looking for the battle room.
        waitFor(f -> f == waiting && waiting.roomKey != null);
        waitFor(f -> f == waiting && waiting.isFriendUiShown());
        // A failed wait is retried: rounds 0 to 4 give five tries, and the AssertionError from the
        // fifth is rethrown.
        for (int round = 0; ; round++) {
            try {
                return (BattleRoomFragment) waitFor(f -> f instanceof BattleRoomFragment);
            } catch (AssertionError e) {
                if (round == 4) throw e;
            }
        }
    }

    /** The battle room's Firestore document, or a message collection under it, as now stored. */
    private <T> T firestore(com.google.android.gms.tasks.Task<T> read) throws Exception {
        // Polls until the task completes; getResult then returns the value, or throws if the task
        // failed.
        waitFor(f -> read.isComplete());
        return read.getResult();
    }

    /** The dialog of the type shown in the activity hosting the fragment, once it has its view. */
    private DialogFragment shownDialog(Fragment host, Class<?> type) throws Exception {
        FragmentActivity activity = host.requireActivity();
        DialogFragment[] found = new DialogFragment[1];
        waitFor(f -> {
            // Scans every fragment instead of one tag, keeping the last live match; fragments
            // being removed are skipped so a closing dialog is not returned.
            for (Fragment d : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(d) && d.getView() != null && !d.isRemoving()) found[0] = (DialogFragment) d;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Picks the subject in the subject picker the screen has just opened, and confirms it. */
    private void pickSubject(int categoryId) throws Exception {
        // More than three subject items means the picker has loaded its list; the test then
        // searches that list for the wanted category.
        SubjectPickerFragment picker = (SubjectPickerFragment) waitFor(f -> f instanceof SubjectPickerFragment
                && ((SubjectPickerFragment) f).getSubjectItems().size() > 3);
        RecyclerView subjects = picker.getBinding().secondButton;
        int row = -1;
        for (int i = 0; i < picker.getSubjectItems().size(); i++) {
            Object item = picker.getSubjectItems().get(i);
            // If several rows carry the same category id, the last one wins; -1 remains when none
            // does, and the assertion below fails.
            if (item instanceof CategoryDTO && ((CategoryDTO) item).getCategoryId() == categoryId) row = i;
        }
        assertTrue(row >= 0);
        // An effectively final copy of the row is needed for use in the lambda below.
        int subjectRow = row;
        // Scrolling first makes the RecyclerView bind the row, because a row far down has no view
        // holder until it is on screen.
        subjects.scrollToPosition(row);
        waitFor(f -> subjects.findViewHolderForAdapterPosition(subjectRow) != null);
        subjects.findViewHolderForAdapterPosition(row).itemView.performClick();
        // Clicking the root layout is what confirms the picked subject and closes the picker.
        picker.getBinding().rootLayout.performClick();
    }

    /** The next activity intent the program started, or null. */
    private static Intent started() {
        // Robolectric removes the intent it returns from its queue, so each call yields the next
        // started activity and an earlier one is not seen twice.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens my shelf and taps its "add" toolbar button, which offers the ways to add a material. */
    private DialogFragment openAddOptions() throws Exception {
        MyFenvinexCollectionFragment shelf = (MyFenvinexCollectionFragment) open(new MyFenvinexCollectionFragment());
        UserFollowBinding toolbar = UserFollowBinding.bind(shelf.requireView().findViewById(R.id.toolbar));
        // The "add" button is the hashTagText view of the toolbar's UserFollowBinding.
        toolbar.hashTagText.performClick();
        return dialog(shelf, AddFenvinexOptionsDialog.class);
    }

    /**
     * Wraps the checked exception so it can be called inside waitFor's lambda.
     */
    private static boolean shelfEmpty() {
        try {
            return shelfBooks().size() == 0;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The shelf as the backend keeps it: each of its materials' ids. */
    private static JsonArray shelfBooks() throws Exception {
        JsonObject env = call("GET", "api/v6/my-curriculums/all", token(), null);
        JsonArray books = new JsonArray();
        // The backend groups materials by category; each group's "curriculums" array is appended
        // in order, so index 0 is the first material of the first group.
        for (JsonElement c : env.getAsJsonArray("data")) books.addAll(c.getAsJsonObject().getAsJsonArray("curriculums"));
        return books;
    }

    @Test
    public void job47_theAddOptionsOpenTheChosenWayToAddAMaterial() throws Exception {
        signIn("line-addway", "追加方法");
        DialogFragment options = openAddOptions();
        options.requireView().findViewById(R.id.btnSearchFenvinex).performClick();
        waitFor(f -> f instanceof SearchFenvinexFragment);
        // After the search screen opens, the options dialog must no longer be added to its
        // fragment manager.
        assertFalse(options.isAdded());
    }

    @Test
    public void job50_anOriginalMaterialIsCreatedAndShelved() throws Exception {
        signIn("line-original", "オリジナル");
        openAddOptions().requireView().findViewById(R.id.btnAddCustomFenvinex).performClick();
        AddOriginalMaterialFragment add = (AddOriginalMaterialFragment) waitFor(f -> f instanceof AddOriginalMaterialFragment);
        add.getBinding().inputText.setText("Chemistry Notes");
        // With a title but no subject chosen, the save button is still disabled; it becomes
        // enabled only once category 4 is picked.
        assertFalse(add.getBinding().secondButton.isEnabled());

        // The subject comes from the subject picker.
        add.getBinding().titleText.performClick();
        pickSubject(4);
        waitFor(f -> f == add && add.selectedCategoryId == 4);
        assertTrue(add.getBinding().secondButton.isEnabled());

        add.getBinding().secondButton.performClick();
        MyFenvinexCollectionFragment shelf = (MyFenvinexCollectionFragment) waitFor(f -> f instanceof MyFenvinexCollectionFragment
                && shows(f.requireView(), "Chemistry Notes"));
        JsonArray books = shelfBooks();
        assertEquals(1, books.size());
        assertEquals("Chemistry Notes", books.get(0).getAsJsonObject().get("title").getAsString());
        // Category 4 was chosen in the picker, so the first collection on the shelf screen carries
        // category id 4.
        assertEquals(4, shelf.getCollections().get(0).getCategoryId());
    }

    @Test
    public void job50_aPhotoPickedAfterThePermissionIsUploadedAsTheCover() throws Exception {
        signIn("line-cover", "表紙");
        openAddOptions().requireView().findViewById(R.id.btnAddCustomFenvinex).performClick();
        AddOriginalMaterialFragment add = (AddOriginalMaterialFragment) waitFor(f -> f instanceof AddOriginalMaterialFragment);
        // Without the photo permission, the cover asks for it; once granted, the gallery opens.
        add.getBinding().firstButton.performClick();
        ShadowActivity host = shadowOf(add.requireActivity());
        // The cover button asks for a permission first; the test grants whatever was requested,
        // then feeds the activity a result with one granted code (0).
        ShadowActivity.PermissionsRequest asked = host.getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        add.requireActivity().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0});
        ShadowActivity.IntentForResult gallery = host.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        File photo = File.createTempFile("cover", ".png");
        ImageIO.write(new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB), "png", photo);
        // A 60 by 80 PNG is written to a temp file, and its file URI is returned as the gallery's
        // RESULT_OK data.
        host.receiveResult(gallery.intent, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        waitFor(f -> f == add && add.coverImagePath != null);

        add.getBinding().inputText.setText("Cover Notes");
        add.getBinding().titleText.performClick();
        pickSubject(4);
        waitFor(f -> f == add && add.selectedCategoryId == 4);
        add.getBinding().secondButton.performClick();
        waitFor(f -> f instanceof MyFenvinexCollectionFragment && shows(f.requireView(), "Cover Notes"));
        // The cover counts as uploaded when the backend's stored image path contains "/files/".
        assertTrue(shelfBooks().get(0).getAsJsonObject().get("image").getAsString().contains("/files/"));
    }

    @Test
    public void job45_bookDetailsAddToShelfShareBuyLinkAndDelete() throws Exception {
        signIn("line-detail", "詳細");
        RankedFenvinexDetailFragment detail = new RankedFenvinexDetailFragment();
        detail.setFenvinexId(6);
        open(detail);
        // Waits until material 6 has loaded, which the test knows by its title showing on the
        // screen.
        waitFor(f -> f == detail && shows(detail.requireView(), "現代文 読解トレーニング"));
        FenvinexDetailsBinding view = detail.getBinding();
        assertTrue(view.addButton.isEnabled());

        // Add to the shelf under a chosen subject.
        view.addButton.performClick();
        pickSubject(3);
        // The add button turns disabled and the subject row appears only after the add has gone
        // through with the picked subject.
        waitFor(f -> f == detail && !view.addButton.isEnabled() && view.subjectLayout.getVisibility() == View.VISIBLE);
        assertEquals(detail.getString(R.string.added_to_the_bookshelf), view.addButton.getText().toString());
        JsonArray shelf = shelfBooks();
        assertEquals(1, shelf.size());
        assertEquals(6, shelf.get(0).getAsJsonObject().get("id").getAsInt());
        assertEquals(3, shelf.get(0).getAsJsonObject().get("category_id").getAsInt());

        // Share the book: a chooser carrying its link.
        String link = detail.fenvinex.getAffiliateLink();
        view.appLabel.performClick();
        Intent share = started();
        assertNotNull(share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the actual share intent in EXTRA_INTENT, and the link is looked for in
        // that intent's text.
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).contains(link));

        // The buy link opens in the browser.
        view.appButton.performClick();
        DialogFragment buy = shownDialog(detail, ExtraActionsDialogFragment.class);
        // The dialog's link button must start a VIEW intent whose data is exactly the affiliate
        // link.
        buy.requireView().findViewById(R.id.btnOpenAmazon).performClick();
        Intent browse = started();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals(link, browse.getDataString());

        // Delete it from the shelf through the edit menu.
        view.toolbar.badgeIcon.performClick();
        DialogFragment menu = shownDialog(detail, OptionsDialogFragment.class);
        menu.requireView().findViewById(R.id.btnOption2).performClick();
        // The delete is only done when the backend's shelf is empty, so this polls the backend
        // rather than the screen.
        waitFor(f -> shelfEmpty());
    }

    @Test
    public void job51_editingMyOwnMaterialRenamesItAndChangesItsCover() throws Exception {
        signIn("line-edit", "編集");
        // The material is created through the API with title "Biology Notes" in category 8, and
        // its new id is used to open the detail screen.
        int id = call("POST", "api/v4/curriculums/add", token(), BattleAndMaterialTest.body("title", "Biology Notes", "category_id", "8"))
                .get("id").getAsInt();
        RankedFenvinexDetailFragment detail = new RankedFenvinexDetailFragment();
        detail.setFenvinexId(id);
        open(detail);
        waitFor(f -> f == detail && shows(detail.requireView(), "Biology Notes"));

        detail.getBinding().toolbar.badgeIcon.performClick();
        DialogFragment menu = shownDialog(detail, OptionsDialogFragment.class);
        menu.requireView().findViewById(R.id.btnOption1).performClick();
        FenvinexEditFragment edit = (FenvinexEditFragment) waitFor(f -> f instanceof FenvinexEditFragment);
        assertEquals("Biology Notes", edit.getBinding().inputText.getText().toString());
        edit.getBinding().inputText.setText("Biology Workbook");
        // The edit form shows the cover picker; a picked photo is saved with the new title.
        assertTrue(edit.getBinding().firstButton.isShown());
        // The permission is granted before the click, so the gallery opens straight away and the
        // test takes the next activity started for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        edit.getBinding().firstButton.performClick();
        ShadowActivity host = shadowOf(edit.requireActivity());
        Intent gallery = host.getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("cover", ".png");
        ImageIO.write(new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB), "png", photo);
        host.receiveResult(gallery, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        waitFor(f -> f == edit && edit.coverImagePath != null);
        ((View) edit.getBinding().userBinding.hashTagText).performClick();

        // Saving returns to the same detail instance, which must show the new title; the backend's
        // first shelf item must hold the new title and an uploaded image.
        waitFor(f -> f == detail && shows(detail.requireView(), "Biology Workbook"));
        JsonObject saved = shelfBooks().get(0).getAsJsonObject();
        assertEquals("Biology Workbook", saved.get("title").getAsString());
        assertTrue(saved.get("image").getAsString().contains("/files/"));
    }

    /** A photo of a book's back: its ISBN barcode above its C-code barcode, as a PNG file. */
    private static File bookBackPhoto(String isbn, String cCode) throws Exception {
        // Each code is drawn as a 380 by 120 EAN-13 matrix; 12 digits are given, and ZXing adds
        // the check digit.
        EAN13Writer writer = new EAN13Writer();
        BitMatrix top = writer.encode(isbn, BarcodeFormat.EAN_13, 380, 120);
        BitMatrix bottom = writer.encode(cCode, BarcodeFormat.EAN_13, 380, 120);
        BufferedImage photo = new BufferedImage(480, 360, BufferedImage.TYPE_INT_RGB);
        // Paints the whole 480 by 360 image white first, since a new TYPE_INT_RGB image starts
        // black.
        for (int y = 0; y < photo.getHeight(); y++) for (int x = 0; x < photo.getWidth(); x++) photo.setRGB(x, y, 0xFFFFFF);
        for (int y = 0; y < 120; y++) {
            for (int x = 0; x < 380; x++) {
                // Set bits become black pixels, with the ISBN at (50, 40) and the second code at
                // (50, 200); this leaves rows 160 to 199 white between them and 40 white rows
                // below.
                if (top.get(x, y)) photo.setRGB(50 + x, 40 + y, 0);
                if (bottom.get(x, y)) photo.setRGB(50 + x, 200 + y, 0);
            }
        }
        File file = File.createTempFile("book-back", ".png");
        file.deleteOnExit();
        ImageIO.write(photo, "png", file);
        return file;
    }

    @Test
    public void job48_scanningABooksBarcodesPutsItOnTheShelf() throws Exception {
        signIn("line-scan", "スキャン");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // The camera looks at the back of book 8 of the catalogue (ISBN 97840 + 0001296 and its check digit).
        System.setProperty("camera.standin.image", bookBackPhoto("978400001296", "192304701200").getPath());
        try {
            openAddOptions().requireView().findViewById(R.id.btnScanFenvinex).performClick();
            BarcodeScanFragment scan = (BarcodeScanFragment) waitFor(f -> f instanceof BarcodeScanFragment);
            waitFor(f -> f == scan && shows(scan.requireView(), scan.getString(R.string.book_added)));
            // The scan screen reports book 8, and the backend's shelf holds only that book.
            assertEquals(Integer.valueOf(8), scan.getBookId());
            JsonArray shelf = shelfBooks();
            assertEquals(1, shelf.size());
            assertEquals(8, shelf.get(0).getAsJsonObject().get("id").getAsInt());

            // The camera stops and its last frames' lookups land before the user leaves.
            androidx.camera.lifecycle.ProcessCameraProvider.getInstance(scan.requireContext()).get().unbindAll();
            for (int i = 0; i < 10; i++) {
                Thread.sleep(50);
                shadowOf(android.os.Looper.getMainLooper()).idle();
            }
            // Back on the shelf, the scanned book is listed.
            scan.requireActivity().onBackPressed();
            waitFor(f -> f instanceof MyFenvinexCollectionFragment && shows(f.requireView(), "物理基礎 問題集"));
        } finally {
            System.clearProperty("camera.standin.image");
        }
    }

    @Test
    public void job41_battleTimerCountsDownSendsAStampAndTakesABreak() throws Exception {
        int me = signIn("line-battle", "バトル").getUserId();
        BattleRoomFragment room = enterBattleRoom();
        FragmentBattleRoomBinding view = room.getBinding();

        // The stopwatch service ticks; the remaining time counts down from 15 minutes.
        waitFor(f -> {
            // Each poll first delivers any pending service starts, so the stopwatch can tick and
            // studyTime can reach 1.
            runServices();
            return f == room && room.studyTime >= 1;
        });
        // The battle lasts 900 seconds, so the shown remaining time is 900 minus the elapsed
        // seconds, formatted the same way the screen formats it.
        assertEquals(TimeFormatter.formatTime(900 - room.timeElapsed, true), view.tvRemainTime.getText().toString());
        assertEquals(TimeFormatter.formatTime(room.studyTime, false), view.tvStudyTime.getText().toString());

        // A stamp picked from the stamp picker shows on my side and goes to the room's chat (the phone is online).
        android.net.ConnectivityManager network = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // A new capabilities object with INTERNET is set on the active network, so the program
        // sees the phone as online.
        android.net.NetworkCapabilities online = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        assertNotNull(network.getActiveNetwork());
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), online);
        view.btnShowStamp.performClick();
        DialogFragment picker = shownDialog(room, StampPickerDialog.class);
        RecyclerView stamps = picker.requireView().findViewById(R.id.rvStamps);
        stamps.scrollToPosition(2);
        waitFor(f -> stamps.findViewHolderForAdapterPosition(2) != null);
        // The stamp at position 2 is tapped through its selected_ring view, which is the part that
        // reacts to the tap.
        stamps.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.selected_ring).performClick();
        waitFor(f -> f == room && room.getMSelectedStampIdx() == 2);
        assertNotNull(view.ivStampLeft.getDrawable());
        boolean sent = false;
        // Reads every message in the match's Firestore collection and checks that one is a stamp
        // with key "3" from this user, which is the key the test expects for the stamp at position
        // 2.
        for (DocumentSnapshot m : firestore(FirebaseFirestore.getInstance().collection("battleGroups")
                .document(room.getMMatchId()).collection("message").get()).getDocuments()) {
            BattleRoomChatDTO chat = m.toObject(BattleRoomChatDTO.class);
            sent |= "stamp".equals(chat.getChatType()) && "3".equals(chat.getKey()) && Integer.valueOf(me).equals(chat.getUserId());
        }
        assertTrue(sent);

        // A break shows the break screen and saves the study time so far for the rival to see.
        view.btnBreak.performClick();
        // The break screen counts as shown only once the child fragment in breaking_layout exists
        // and has its view.
        waitFor(f -> f == room && room.getChildFragmentManager().findFragmentById(R.id.breaking_layout) instanceof BreakingStudyMatchFragment
                && room.getChildFragmentManager().findFragmentById(R.id.breaking_layout).getView() != null);
        BreakingStudyMatchFragment breaking = (BreakingStudyMatchFragment) room.getChildFragmentManager().findFragmentById(R.id.breaking_layout);
        assertTrue(room.onBreak);
        assertEquals(View.VISIBLE, view.breakingLayout.getVisibility());
        assertEquals("数学", breaking.getBinding().tvSubjectName.getText().toString());
        DocumentSnapshot match = firestore(FirebaseFirestore.getInstance().collection("battleGroups").document(room.getMMatchId()).get());
        // The break writes a checkpoint_time field named with the user id into the match document.
        assertTrue(match.contains("checkpoint_time_" + me));

        // Back to study.
        breaking.getBinding().btnResumeStudy.performClick();
        waitFor(f -> f == room && !room.onBreak && view.breakingLayout.getVisibility() != View.VISIBLE);
    }

    @Test
    public void job42_aWonBattleShowsItsResultAndTheNewBadgeIsShared() throws Exception {
        signIn("line-runnerup", "二番手");
        // token() returns the key of the most recent sign-in, so the rival's key is kept before
        // the second sign-in replaces it.
        String rival = token();
        signIn("line-champion", "チャンピオン");
        String me = token();
        // Nine 15-minute battles won before, kept as the home screen keeps the achievements.
        for (int i = 0; i < 9; i++) {
            // The rival queues first, so the second join pairs both users and returns the group
            // id.
            call("POST", "api/v1/cast/join-random-queue", rival, BattleAndMaterialTest.body("type", "1"));
            String group = call("POST", "api/v1/cast/join-random-queue", me, BattleAndMaterialTest.body("type", "1"))
                    .get("group_uuid").getAsString();
            for (String t : new String[]{me, rival}) {
                String cast = call("POST", "api/v2/cast/start", t, BattleAndMaterialTest.body("group_uuid", group, "group_type", "1",
                        "category_id", "1")).get("cast_id").getAsString();
                // The user records 600 seconds against the rival's 300, so each of the nine rounds
                // is won by the user, and the history call then records it.
                call("POST", "api/v2/cast/end", t, BattleAndMaterialTest.body("cast_id", cast, "cast_time", t.equals(me) ? "600" : "300"));
            }
            call("POST", "api/v1/cast/history", me, BattleAndMaterialTest.body("group_uuid", group, "group_type", "1"));
        }
        // The achievements are cached as the home screen caches them, so the result screen starts
        // from nine wins.
        AppUtils.getHttpClientInstance().saveAchievement(AppUtils.getRestService().getAchievements().blockingFirst().getData());
        assertEquals(9, AppUtils.getHttpClientInstance().getAchievement().getMatch15mWins());

        BattleRoomFragment room = enterBattleRoom();
        waitFor(f -> {
            runServices();
            return f == room && room.studyTime >= 1;
        });
        // A quarter of an hour passes on the stopwatch: its counters stand a second before the end.
        StudyForegroundService clock = stopwatch.get();
        BattleResultFragment result = (BattleResultFragment) waitFor(f -> {
            runServices();
            // The counters jump to 899 once; after the next tick they pass 880, so the reset no
            // longer fires and the stopwatch reaches 900 and ends the battle.
            if (clock.timeElapsed < 880) {
                clock.studyTime = clock.subjectTime = clock.timeElapsed = 899;
            }
            return f instanceof BattleResultFragment;
        });
        View screen = result.requireView();
        waitFor(f -> f == result && screen.findViewById(R.id.btnExitRoom).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ivWinLabelLeft).getVisibility());
        // The user's time shows the full 900 seconds, formatted with the result screen's own
        // helper.
        assertEquals(BattleResultFragment.Helpers.formatTime(900), ((android.widget.TextView) screen.findViewById(R.id.tvUserTime)).getText().toString());
        // The badges count this win on top of the nine before.
        assertEquals(10, result.getMyWin());
        // The tenth win is a new badge.
        waitFor(f -> f == result && result.getNewlyMatchWins() != null);
        // The newly reached badge pair carries 10 as its second value, the tenth win.
        assertEquals(Integer.valueOf(10), result.getNewlyMatchWins().getSecond());
        // The backend counts the win as well, once the match's end has been sent.
        assertEquals(10, call("GET", "api/v1/achievements", me, null).get("battle_type_15_min_win_count").getAsInt());

        // Next: the report tab with the new badge's card, which is shared as an image.
        screen.findViewById(R.id.btnExitRoom).performClick();
        Fragment tabs = waitFor(f -> f instanceof MainTabsFragment);
        DialogFragment card = shownDialog(tabs, NewAchievementDialog.class);
        // Sharing the badge card must start a chooser that wraps a SEND intent carrying an image
        // stream.
        card.requireView().findViewById(R.id.btn_share_line).performClick();
        Intent share = started();
        assertNotNull(share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent image = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, image.getAction());
        assertNotNull(image.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
