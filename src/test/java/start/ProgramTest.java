package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evtetec.contentframe.ContentActivity;
import com.linecorp.linesdk.auth.LineAuthenticationActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import app.account.setup.BaseAccountFragment;
import app.login.LoginFragment;
import app.observable.AppUtils;
import app.terms.TermsOfUseFragment;
import app.ui.splash.SplashFragment;
import jp.co.benesse.brabebex.R;
import jp.co.calsazo.brabebex.MainApplication;
import jp.co.calsazo.brabebex.init.InitActivity;

/**
 * Base of the job tests: the program in Robolectric with the backend stand-in on this machine
 * (ProgramStart.Host), the manifest's providers created as Android does, the activities the
 * program starts launched in turn, and time let pass until a screen shows.
 */
@RunWith(ProgramStart.Host.class)
public abstract class ProgramTest {
    protected final List<ActivityController<? extends Activity>> running = new ArrayList<>();

    /**
     * FileProvider keeps the roots it read (the app's cache directory) in a static map, while each
     * test has its own data directory, so the map is emptied before the providers start.
     */
    @Before
    public void startProviders() throws Exception {
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // The app's dialog helpers show nothing while the dialog in their one static slot shows.
        if (app.common.AppHelper.currentDialog != null) app.common.AppHelper.currentDialog.dismiss();
        app.common.AppHelper.currentDialog = null;
        ProgramStart.startProviders();
    }

    @After
    public void finishAll() {
        // Each screen is destroyed, so no answer that comes late reaches the next test.
        for (ActivityController<? extends Activity> c : running) {
            c.get().finish();
            try {
                c.close();
            } catch (RuntimeException e) {
                // A screen's own teardown may throw once its activity is going; the test is over.
            }
        }
        ContentActivity.activityStack.clear();
        ContentActivity.pendingFragment = null;
        MainApplication.deepLinkUri = null;
        MainApplication.deepLinkRoom = null;
        MainApplication.pendingId = null;
        MainApplication.lastString = null;
        MainApplication.Companion.setSavedBundle(null);
        MainApplication.ready = false;
    }

    protected Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent).setup();
        running.add(c);
        return c.get();
    }

    /** Lets time pass (backend calls answer on worker threads) until a shown fragment matches. */
    protected Fragment waitFor(Predicate<Fragment> wanted) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Fragment last = null;
        for (int step = 0; step < 300; step++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null) launch(next);
            }
            for (int i = running.size() - 1; i >= 0; i--) {
                Activity a = running.get(i).get();
                if (a.isFinishing() || !(a instanceof FragmentActivity)) continue;
                Fragment shown = ((FragmentActivity) a).getSupportFragmentManager().findFragmentById(R.id.container);
                if (shown != null && wanted.test(shown)) return shown;
                last = shown;
                break;
            }
        }
        throw new AssertionError("the expected screen never showed; last shown: " + last);
    }

    protected Fragment open(Fragment fragment) throws Exception {
        ContentActivity.pendingFragment = (app.ui2.BaseFragment) fragment;
        launch(new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class));
        // A screen that moves on by itself (the splash) may already be replaced at the first look.
        return waitFor(f -> f == fragment || fragment.isRemoving() || (fragment.getActivity() != null && fragment.getActivity().isFinishing())
                || fragment.getLifecycle().getCurrentState() == androidx.lifecycle.Lifecycle.State.DESTROYED);
    }
}
