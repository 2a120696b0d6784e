package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.base.TimeFormatter;
import app.dialog2.MainTabsFragment;
import app.http.PeriodicTask;
import app.observable.AppUtils;
import app.ranking.ReportPagerFragment;
import app.subject.FenvinexSelectionFragment;
import io.reactivex.schedulers.Schedulers;
import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.content.base_study.StudyForegroundService;
import jp.co.calsazo.brabebex.content.studyalone.view.StudyAloneFragment;
import jp.co.calsazo.brabebex.model.UserDTO;
import jp.co.calsazo.brabebex.model.dao.CastEntity;

/**
 * Jobs 17 to 20, 74 and 76: the solo study timer (study, break, change of material, exit to the
 * report tab), custom subjects, the quick report after a session, sharing a report chart and the
 * recently used materials, against the backend stand-in by a user signed in with LINE.
 */
public class SoloStudyTest extends ProgramTest {
    /** The timer's foreground service, created as Android does when the timer first starts it. */
    private StudyForegroundService service;

    /**
     * Each test has its own data directory, while the file provider keeps the paths of the first
     * one it served in a static cache: the cache is emptied before the providers start.
     */
    @After
    public void signOut() {
        if (service != null) service.onDestroy();
        service = null;
        AppUtils.getHttpClientInstance().clear();
    }

    /** Signs in through the backend's LINE login route and keeps the user as the app does. */
    private UserDTO signIn() {
        UserDTO user = AppUtils.getRestService().loginWithLine(body("{\"line_user_id\":\"solo-" + UUID.randomUUID() + "\"}")).blockingFirst().getData();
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

    /** Picks the first shelved book on the selection screen, starts, and returns the timer. */
    private StudyAloneFragment startSoloStudy() throws Exception {
        // The timer shows over the lock screen and asks the keyguard to go: the device is locked.
        android.app.KeyguardManager keyguard = (android.app.KeyguardManager) RuntimeEnvironment.getApplication()
            .getSystemService(android.content.Context.KEYGUARD_SERVICE);
        shadowOf(keyguard).setKeyguardLocked(true);
        FenvinexSelectionFragment pick = (FenvinexSelectionFragment) open(new FenvinexSelectionFragment());
        waitFor(f -> f == pick && !pick.collections.isEmpty() && pick.recyclerView.getChildCount() > 0);
        RecyclerView books = innerList(pick.recyclerView.getChildAt(0));
        assertNotNull(books);
        waitFor(f -> books.getChildCount() > 0);
        books.getChildAt(0).performClick();
        pick.requireView().findViewById(R.id.linearLayout).performClick();
        StudyAloneFragment timer = (StudyAloneFragment) waitFor(f -> f instanceof StudyAloneFragment);
        serve();
        return timer;
    }

    /**
     * Stands in for Android between the timer and its service: the commands the timer started are
     * delivered to the service, and a stop destroys it. The service's Timer counts wall-clock
     * seconds while Robolectric's clock is the looper's, so its ticks come from tick() instead.
     */
    private void serve() {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            if (!StudyForegroundService.class.getName().equals(i.getComponent().getClassName())) continue;
            if (service == null) service = Robolectric.buildService(StudyForegroundService.class).create().get();
            service.onStartCommand(i, 0, 1);
            if (service.timer != null) service.timer.cancel();
        }
        for (Intent i; (i = shadowOf(app).getNextStoppedService()) != null; ) {
            if (service != null && StudyForegroundService.class.getName().equals(i.getComponent().getClassName())) {
                service.onDestroy();
                service = null;
            }
        }
    }

    /** Lets the given seconds pass: each second the service's stopwatch task runs, as its Timer does each wall-clock second. */
    private void tick(int seconds) {
        for (int s = 0; s < seconds; s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // The task measures the gap since its last run on the wall clock: one second passed.
            service.startTime = System.currentTimeMillis() - 1000;
            new PeriodicTask(service, 2).run();
            shadowOf(Looper.getMainLooper()).idle();
            serve();
        }
    }

    /** Waits, without moving the program's clock, until the condition holds (backend answers come on worker threads). */
    private void settle(BooleanSupplier done) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int step = 0; step < 400; step++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null) launch(next);
                else outside.add(next);
            }
            if (done.getAsBoolean()) return;
            Thread.sleep(25);
        }
        throw new AssertionError("the program never got there");
    }

    /** Clicks OK on the confirm dialog that shows last. */
    private static void confirmAlert() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        if (d instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    private static Fragment tab(MainTabsFragment main) {
        return main.getChildFragmentManager().findFragmentById(R.id.main_container);
    }

    /** The casts the timer kept on the device for its session. */
    private static List<CastEntity> localCasts(StudyAloneFragment timer) {
        return timer.getViewModel().getCastDao().getCastsById(timer.getCastId()).subscribeOn(Schedulers.io()).blockingGet();
    }

    @Test
    public void job17_soloTimerCountsStudyAndBreakThenEndsOnTheReportTab() throws Exception {
        signIn();
        shelve(4);
        StudyAloneFragment timer = startSoloStudy();
        assertNotNull(service);
        assertNotNull(shadowOf(service).getLastForegroundNotification());

        tick(3);
        long studied = timer.studyTime;
        assertTrue(studied >= 3);
        assertEquals(TimeFormatter.formatTime(studied), timer.getBinding().labelThree.getText().toString());

        // A break: the stopwatch keeps the study time still and the button offers to resume.
        timer.getBinding().textViewRelax.performClick();
        serve();
        assertTrue(timer.onBreak);
        assertTrue(service.onBreak);
        assertEquals("再開", timer.getBinding().textViewRelax.getText().toString());
        tick(2);
        assertEquals(studied, service.studyTime);

        timer.getBinding().textViewRelax.performClick();
        serve();
        assertFalse(timer.onBreak);
        assertEquals("休憩", timer.getBinding().textViewRelax.getText().toString());
        tick(2);
        assertTrue(service.studyTime > studied);

        // Exit, confirmed: the main tabs open on My data.
        timer.getBinding().textViewExit.performClick();
        confirmAlert();
        MainTabsFragment main = (MainTabsFragment) waitFor(f -> f instanceof MainTabsFragment);
        assertEquals(R.id.navigation_my_data, main.selectedTabId);
        waitFor(f -> tab(main) instanceof ReportPagerFragment);
        serve();
        assertNull(service);
    }

    /** Intents the program sent outside itself (share sheets), kept as settle() lets time pass. */
    private final java.util.List<Intent> outside = new java.util.ArrayList<>();

    /** The fragment shown last in the container of the newest running activity. */
    private Fragment shown() {
        for (int i = running.size() - 1; i >= 0; i--) {
            android.app.Activity a = running.get(i).get();
            if (a.isFinishing() || !(a instanceof androidx.fragment.app.FragmentActivity)) continue;
            return ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().findFragmentById(R.id.container);
        }
        return null;
    }

    /** Lays a list out at phone size, so its row views exist. */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
    }

    @Test
    public void job18_changingTheMaterialDuringASessionMovesTheTimerToIt() throws Exception {
        signIn();
        shelve(4);
        shelve(5);
        StudyAloneFragment timer = startSoloStudy();
        int first = timer.getBookId();
        int other = first == 4 ? 5 : 4;
        tick(2);

        timer.getBinding().textViewChangeSubject.performClick();
        String tag = app.subject.ChangeBookSubjectDialog.class.getCanonicalName();
        settle(() -> timer.getParentFragmentManager().findFragmentByTag(tag) != null);
        app.subject.ChangeBookSubjectDialog dialog = (app.subject.ChangeBookSubjectDialog) timer.getParentFragmentManager().findFragmentByTag(tag);
        settle(() -> dialog.getChildFragmentManager().findFragmentById(R.id.container) != null);
        app.subject.FenvinexPickerFragment books = (app.subject.FenvinexPickerFragment) dialog.getChildFragmentManager().findFragmentById(R.id.container);
        settle(() -> books.getFenviNexList().size() == 3);
        int row = -1;
        for (int i = 1; i < 3; i++) {
            if (((jp.co.calsazo.brabebex.model.FenvinexDTO) books.getFenviNexList().get(i)).getBookId() == other) row = i;
        }
        RecyclerView list = books.getBinding().secondRecycler;
        layOut(list);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        dialog.getBinding().btnSubmit.performClick();

        settle(() -> timer.getBookId() == other);
        assertEquals(2, timer.getSubjectId());
        assertEquals("数学", timer.getBinding().valueText.getText().toString());
        serve();
        settle(() -> localCasts(timer).stream().anyMatch(c -> c.getAppBookId() == other && c.getCastEndTime() == null)
                && localCasts(timer).stream().anyMatch(c -> c.getAppBookId() == first && c.getCastEndTime() != null));
    }

    @Test
    public void job18_changingOnlyTheSubjectGoesThroughTheSubjectStep() throws Exception {
        signIn();
        shelve(4);
        StudyAloneFragment timer = startSoloStudy();
        tick(2);

        timer.getBinding().textViewChangeSubject.performClick();
        String tag = app.subject.ChangeBookSubjectDialog.class.getCanonicalName();
        settle(() -> timer.getParentFragmentManager().findFragmentByTag(tag) != null);
        app.subject.ChangeBookSubjectDialog dialog = (app.subject.ChangeBookSubjectDialog) timer.getParentFragmentManager().findFragmentByTag(tag);
        settle(() -> dialog.getChildFragmentManager().findFragmentById(R.id.container) instanceof app.subject.FenvinexPickerFragment);
        app.subject.FenvinexPickerFragment books = (app.subject.FenvinexPickerFragment) dialog.getChildFragmentManager().findFragmentById(R.id.container);
        settle(() -> books.getFenviNexList().size() == 2);
        // "No material" first, then on to the subjects.
        layOut(books.getBinding().secondRecycler);
        books.getBinding().secondRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        dialog.getBinding().btnSubmit.performClick();
        settle(() -> dialog.getChildFragmentManager().findFragmentById(R.id.container) instanceof app.subject.SubjectPickerHorizontalFragment
                && dialog.getChildFragmentManager().findFragmentById(R.id.container).getView() != null);
        Fragment subjects = dialog.getChildFragmentManager().findFragmentById(R.id.container);
        RecyclerView grid = innerList(subjects.requireView());
        layOut(grid);
        int english = -1;
        for (int i = 0; i < grid.getAdapter().getItemCount() && english < 0; i++) {
            RecyclerView.ViewHolder h = grid.findViewHolderForAdapterPosition(i);
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            if (h != null) h.itemView.findViewsWithText(found, "英語", View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) english = i;
        }
        assertTrue(english > 0);
        grid.findViewHolderForAdapterPosition(english).itemView.performClick();
        dialog.getBinding().btnSubmit.performClick();

        settle(() -> timer.getSubjectId() == 1);
        assertEquals(1, timer.getBookId());
        assertEquals("英語", timer.getBinding().valueText.getText().toString());

        // The English time is stored under no book: the shelf keeps only the book of the start.
        tick(2);
        timer.getBinding().textViewExit.performClick();
        confirmAlert();
        settle(() -> AppUtils.getRestService().getTimecast(java.time.LocalDate.now().toString()).blockingFirst().getData().stream()
                .anyMatch(day -> day.getTimeDetails().stream().anyMatch(c -> c.getCategoryId() == 1)));
        List<jp.co.calsazo.brabebex.model.FenvinexDTO> shelf = AppUtils.getRestService().getMyCurriculums().blockingFirst().getData();
        assertEquals(1, shelf.size());
        assertEquals(4, shelf.get(0).getBookId());
    }

    /** The signed-in user's custom subjects at the backend. */
    private static List<jp.co.calsazo.brabebex.model.CategoryDTO> customSubjects() {
        List<jp.co.calsazo.brabebex.model.CategoryDTO> list = AppUtils.getRestService().getCustomCategories().blockingFirst().getData();
        return list == null ? new java.util.ArrayList<>() : list;
    }

    private static Fragment dialogNamed(Fragment owner, Class<?> type) {
        return owner.getParentFragmentManager().findFragmentByTag(type.getCanonicalName());
    }

    @Test
    public void job19_customSubjectsCanBeAddedEditedAndDeleted() throws Exception {
        signIn();
        app.subject.SubjectPickerFragment picker = (app.subject.SubjectPickerFragment) open(AppUtils.createSizedTable(0, 1));
        settle(() -> !picker.getSubjectItems().isEmpty());

        // Add
        picker.getBinding().btAddSubject.performClick();
        settle(() -> dialogNamed(picker, app.subject.AddSubjectDialog.class) != null);
        Fragment add = dialogNamed(picker, app.subject.AddSubjectDialog.class);
        settle(() -> add.getView() != null);
        app.binding.SubjectEditBinding addForm = app.binding.SubjectEditBinding.bind(add.requireView());
        addForm.inputSubjectName.setText("プログラミング");
        addForm.btSave.performClick();
        settle(() -> picker.getAddedCategories().size() == 1);
        assertEquals("プログラミング", customSubjects().get(0).getCategoryName());

        // Edit
        ((View) picker.getBinding().toolbar.hashTagText).performClick();
        settle(() -> dialogNamed(picker, app.subject.CustomSubjectsDialog.class) != null);
        Fragment custom = dialogNamed(picker, app.subject.CustomSubjectsDialog.class);
        settle(() -> custom.getView() != null);
        RecyclerView rows = innerList(custom.requireView());
        layOut(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle(() -> dialogNamed(picker, app.subject.EditSubjectDialog.class) != null);
        Fragment edit = dialogNamed(picker, app.subject.EditSubjectDialog.class);
        settle(() -> edit.getView() != null);
        app.binding.SubjectEditBinding editForm = app.binding.SubjectEditBinding.bind(edit.requireView());
        assertEquals("プログラミング", editForm.inputSubjectName.getText().toString());
        editForm.inputSubjectName.setText("情報");
        editForm.btSave.performClick();
        settle(() -> "情報".equals(customSubjects().get(0).getCategoryName()));
        settle(() -> "情報".equals(picker.getAddedCategories().get(0).getCategoryName()));
        settle(() -> !edit.isAdded());

        // Delete
        ((View) picker.getBinding().toolbar.hashTagText).performClick();
        settle(() -> dialogNamed(picker, app.subject.CustomSubjectsDialog.class) != null
                && dialogNamed(picker, app.subject.CustomSubjectsDialog.class).getView() != null);
        RecyclerView rows2 = innerList(dialogNamed(picker, app.subject.CustomSubjectsDialog.class).requireView());
        layOut(rows2);
        rows2.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle(() -> dialogNamed(picker, app.subject.EditSubjectDialog.class) != null
                && dialogNamed(picker, app.subject.EditSubjectDialog.class).getView() != null);
        Fragment edit2 = dialogNamed(picker, app.subject.EditSubjectDialog.class);
        ((View) app.binding.SubjectEditBinding.bind(edit2.requireView()).toolbar.hashTagText).performClick();
        app.common.AppHelper.currentDialog.findViewById(R.id.tv_confirm).performClick();
        settle(() -> customSubjects().isEmpty());
        settle(() -> picker.getSubjectItems().stream().noneMatch(c -> "情報".equals(((jp.co.calsazo.brabebex.model.CategoryDTO) c).getCategoryName())));
    }

    /** Ends a solo session of the given length from the exit button, and returns the main tabs it leads to. */
    private MainTabsFragment studyAndExit(int seconds) throws Exception {
        shelve(4);
        StudyAloneFragment timer = startSoloStudy();
        tick(seconds);
        timer.getBinding().textViewExit.performClick();
        confirmAlert();
        // The session is stored, then the main tabs start over a slow network: a second passes
        // on the program's clock before the backend's answers come back.
        Application app = RuntimeEnvironment.getApplication();
        for (int step = 0; step < 200 && shadowOf(app).peekNextStartedActivity() == null; step++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        java.util.concurrent.CountDownLatch answers = new java.util.concurrent.CountDownLatch(1);
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(work -> new Thread(() -> {
            try {
                answers.await();
            } catch (InterruptedException e) {
                return;
            }
            work.run();
        }).start()));
        try {
            launch(shadowOf(app).getNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        } finally {
            io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(null);
            answers.countDown();
        }
        settle(() -> shown() instanceof MainTabsFragment);
        return (MainTabsFragment) shown();
    }

    @Test
    public void job17_aSessionEndedByExitIsStoredAndCountedOnMyData() throws Exception {
        signIn();
        MainTabsFragment main = studyAndExit(300);
        long stored = AppUtils.getRestService().getStatistic().blockingFirst().getData().getToday().getTimeTotal();
        assertTrue(stored >= 300);
        waitFor(f -> tab(main) instanceof ReportPagerFragment
                && tab(main).getChildFragmentManager().findFragmentByTag("f0") != null);
        app.ranking.MyDataFragment myLog = (app.ranking.MyDataFragment) tab(main).getChildFragmentManager().findFragmentByTag("f0");
        waitFor(f -> myLog.getItems().size() == 4);
        assertEquals(stored, myLog.getItems().get(0).getTimeTotal());
    }

    @Test
    public void job20_aQuickReportFollowsASessionAndSharesTodaysStats() throws Exception {
        signIn();
        // An earlier session of today is on record at the backend.
        AppUtils.getRestService().createTimecast(body("{\"time\":5400,\"category_id\":2,\"curriculum_id\":4}")).blockingFirst();
        MainTabsFragment main = studyAndExit(300);
        String tag = app.ranking.LabelPickerFragment.class.getCanonicalName();
        waitFor(f -> f == main && main.getParentFragmentManager().findFragmentByTag(tag) != null);
        Fragment report = main.getParentFragmentManager().findFragmentByTag(tag);
        settle(() -> report.getView() != null && report.requireView().findViewById(R.id.chartFrame).getWidth() > 0);
        String time = ((android.widget.TextView) report.requireView().findViewById(R.id.tv_my_time)).getText().toString();
        // The earlier hour and a half and this session's five minutes.
        assertEquals("1 時間 35 分", time);

        // The shared image is the frame with the day's time and its pie chart.
        ViewGroup frame = report.requireView().findViewById(R.id.chartFrame);
        settle(() -> ((ViewGroup) frame.findViewById(R.id.layout_PieChart)).getChildCount() > 0);
        assertNotNull(frame.findViewById(R.id.tv_my_time));
        report.requireView().findViewById(R.id.btn_share_twitter).performClick();
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(share);
        if (Intent.ACTION_CHOOSER.equals(share.getAction())) share = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(time));
    }

    @Test
    public void job74_aReportChartIsSharedAsAnImage() throws Exception {
        signIn();
        AppUtils.getRestService().createTimecast(body("{\"time\":5400,\"category_id\":1,\"curriculum_id\":1}")).blockingFirst();
        ReportPagerFragment pager = (ReportPagerFragment) open(new ReportPagerFragment());
        waitFor(f -> pager.getChildFragmentManager().findFragmentByTag("f0") != null);
        app.ranking.MyDataFragment myLog = (app.ranking.MyDataFragment) pager.getChildFragmentManager().findFragmentByTag("f0");
        waitFor(f -> myLog.getItems().size() == 4);
        RecyclerView rows = (RecyclerView) myLog.requireView();
        waitFor(f -> rows.getChildCount() > 0);
        String time = app.binding.TimeChartBinding.bind(rows.getChildAt(0)).timeText.getText().toString();

        rows.getChildAt(0).findViewById(R.id.btnShare).performClick();
        Application app = RuntimeEnvironment.getApplication();
        settle(() -> !outside.isEmpty());
        assertEquals(Intent.ACTION_CHOOSER, outside.get(0).getAction());
        Intent share = outside.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        android.net.Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("jp.co.benesse.brabebex.fileprovider", image.getAuthority());
        // The link names the saved chart image under the cache root.
        assertEquals("cache", image.getPathSegments().get(0));
        java.io.File saved = new java.io.File(app.getCacheDir(), image.getPath().substring("/cache/".length()));
        assertTrue(saved.length() > 0);
        // The image is the card: its period, time and pie chart.
        android.graphics.Bitmap shot = android.graphics.BitmapFactory.decodeFile(saved.getPath());
        View pie = ((ViewGroup) rows.getChildAt(0).findViewById(R.id.layout_PieChart)).getChildAt(0);
        assertTrue(pie.getHeight() > 0 && shot.getHeight() > pie.getHeight());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(time));
    }

    @Test
    public void job76_recentlyUsedMaterialsShowOnTheReportsSecondPage() throws Exception {
        signIn();
        shelve(4);
        shelve(6);
        AppUtils.getRestService().createTimecast(body("{\"time\":1800,\"category_id\":3,\"curriculum_id\":6}")).blockingFirst();
        ReportPagerFragment pager = (ReportPagerFragment) open(new ReportPagerFragment());
        com.google.android.material.tabs.TabLayout tabs = pager.requireView().findViewById(R.id.tabLayout);
        // The page tabs say what each page holds.
        assertEquals(pager.getString(R.string.label_teaching_book_list), String.valueOf(tabs.getTabAt(1).getText()));
        tabs.getTabAt(1).select();
        waitFor(f -> pager.getChildFragmentManager().findFragmentByTag("f1") != null);
        app.ranking.RecentBooksFragment recent = (app.ranking.RecentBooksFragment) pager.getChildFragmentManager().findFragmentByTag("f1");
        waitFor(f -> !recent.getBooks().isEmpty() && recent.getBooks().get(0) instanceof jp.co.calsazo.brabebex.model.BookRankingSchoolOverviewDTO
                && ((jp.co.calsazo.brabebex.model.BookRankingSchoolOverviewDTO) recent.getBooks().get(0)).getBookRanking().size() == 2);
        List<jp.co.calsazo.brabebex.model.BookRankingSchoolDTO> used =
                ((jp.co.calsazo.brabebex.model.BookRankingSchoolOverviewDTO) recent.getBooks().get(0)).getBookRanking();
        // The material studied last comes first.
        assertEquals(6, used.get(0).getId());
        assertEquals(4, used.get(1).getId());
        // The page's first row lists both materials.
        RecyclerView list = innerList(recent.requireView());
        layOut(list);
        RecyclerView row = innerList(list.findViewHolderForAdapterPosition(0).itemView);
        assertNotNull(row);
        assertEquals(2, row.getAdapter().getItemCount());
    }
}
