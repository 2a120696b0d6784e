package start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import server.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the program in its host, Robolectric, the way a user does: the backend stand-in on this
 * machine, MainApplication as the manifest declares it, InitActivity by the launcher intent (or by
 * ACTION_VIEW with -Dstart.link=studycastapp://...), then whatever the program starts by itself.
 * Prints each activity and visible fragment as they show and saves a PNG of each screen in
 * target/screens/. Drives nothing. Not a test: run it with
 * mvn -B test -Dtest=ProgramStart -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.link=...]
 */
@RunWith(ProgramStart.Host.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProgramStart {
    static final int MAX_STEPS = 150;      // 150 x 200 ms: at most 30 s of program time
    static final int QUIET_STEPS = 25;     // stop after 5 s with no new screen and nothing started
    static final int SETTLE_STEPS = 10;    // a screen's PNG is redrawn for 2 s while it settles
    static final File SCREENS = new File("target/screens");

    /** Starts the backend stand-in and points the app at it before the sandbox loads any app class. */
    public static class Host extends RobolectricTestRunner {
        static BackendServer backend;

        public Host(Class<?> testClass) throws InitializationError {
            super(testClass);
            if (backend == null) {
                backend = BackendServer.start(0);
                System.setProperty("app.backend.url", backend.baseUrl());
                System.out.println("[start] backend stand-in at " + backend.baseUrl());
            }
        }
    }

    private final List<ActivityController<? extends Activity>> running = new ArrayList<>();
    private String shown = "";
    private int shots;
    private Activity top;
    private Dialog dialog;
    private File screen;

    @Test
    public void start() throws Exception {
        SCREENS.mkdirs();
        File[] old = SCREENS.listFiles((d, n) -> n.endsWith(".png"));
        for (File f : old == null ? new File[0] : old) f.delete();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[start] application " + app.getClass().getName());
        startProviders();

        String link = System.getProperty("start.link", "");
        Intent intent = link.isEmpty()
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.setClassName(app, "jp.co.calsazo.brabebex.init.InitActivity");
        System.out.println("[start] launch " + intent);
        launch(intent);

        ShadowApplication shadowApp = shadowOf(app);
        int quiet = 0;
        for (int step = 0; step < MAX_STEPS && quiet < QUIET_STEPS; step++) {
            Thread.sleep(50); // lets the backend calls on worker threads answer
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            boolean moved = false;
            for (Intent next; (next = shadowApp.getNextStartedActivity()) != null; moved = true) launch(next);
            running.removeIf(c -> {
                if (!c.get().isFinishing()) return false;
                c.pause().stop().destroy();
                return true;
            });
            if (report()) moved = true;
            else if (quiet < SETTLE_STEPS && screen != null) save(); // the screen once its data is in
            quiet = moved ? 0 : quiet + 1;
        }
        System.out.println("[start] stopped; screens in " + SCREENS.getAbsolutePath());
    }

    /** Creates the manifest's content providers (FirebaseInitProvider...), as Android does at start. */
    static void startProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers == null ? new ProviderInfo[0] : info.providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
    }

    private void launch(Intent intent) throws ClassNotFoundException {
        ComponentName target = intent.getComponent() != null ? intent.getComponent()
                : intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
        if (target == null) {
            System.out.println("[start] nothing here handles " + intent);
            return;
        }
        Class<? extends Activity> type = Class.forName(target.getClassName()).asSubclass(Activity.class);
        System.out.println("[start] starting " + type.getSimpleName() + " (" + intent.getAction() + ")");
        running.add(Robolectric.buildActivity(type, intent).setup());
    }

    /** Prints and pictures the top activity, its visible fragments and any open dialog when they change. */
    private boolean report() throws Exception {
        Activity top = null;
        for (ActivityController<? extends Activity> c : running) if (!c.get().isFinishing()) top = c.get();
        if (top == null) return false;
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && !dialog.isShowing()) dialog = null;
        StringBuilder now = new StringBuilder(top.getClass().getSimpleName());
        if (top instanceof FragmentActivity) describe(((FragmentActivity) top).getSupportFragmentManager().getFragments(), now);
        if (dialog != null) now.append(" + dialog ").append(dialog.getClass().getSimpleName());
        if (now.toString().equals(shown)) return false;
        shown = now.toString();
        System.out.println("[start] showing: " + shown);
        this.top = top;
        this.dialog = dialog;
        screen = new File(SCREENS, String.format("%02d-%s.png", ++shots, shown.replaceAll("[^A-Za-z0-9]+", "_")));
        if (save()) System.out.println("[start] saved " + screen.getPath());
        return true;
    }

    private static void describe(List<Fragment> fragments, StringBuilder out) {
        for (Fragment f : fragments) {
            if (!f.isVisible()) continue;
            out.append(" > ").append(f.getClass().getSimpleName());
            describe(f.getChildFragmentManager().getFragments(), out);
        }
    }

    private boolean save() throws Exception {
        View decor = top.getWindow().getDecorView();
        if (decor.getWidth() == 0 || decor.getHeight() == 0) return false;
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog != null && dialog.getWindow() != null) {
            View d = dialog.getWindow().getDecorView();
            canvas.drawColor(Color.argb(128, 0, 0, 0));
            canvas.translate((bitmap.getWidth() - d.getWidth()) / 2f, (bitmap.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        try (OutputStream out = new FileOutputStream(screen)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return true;
    }
}
