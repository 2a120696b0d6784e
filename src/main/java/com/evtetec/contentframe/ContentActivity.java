/*
 * Hosts app screens as fragments in one container view, and keeps a static stack of every instance
 * so callers can reach the top activity or finish all or all but one. Launching is a static
 * handoff: a start method stores the fragment in pendingFragment and starts the activity, then
 * onCreate installs the fragment and clears it. Instances push themselves on the stack when
 * constructed and remove themselves in onDestroy. Later navigation goes through fragmentManager,
 * which is null before onCreate and after onDestroy. A TRANSITION_STYLE extra of 1 selects a
 * slide-back exit animation.
 */
package com.evtetec.contentframe;

import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.account.setup.PublicAccountFragment;
import app.base.ContentFragment;
import app.core.ConfigurableFactory;
import androidx.core.app.ActivityOptionsCompat;
import app.ui2.BaseFragment;

import com.evtetec.contentframe.Handlers.VoidCallHandler;

import java.util.Stack;
import java.util.UUID;

import jp.co.benesse.brabebex.R;

public class ContentActivity extends AppCompatActivity {
    // Every live instance, the most recently created on top.
    public static final Stack activityStack;
    /**
     * Read and cleared by the next onCreate, so a second start call before that onCreate
     * overwrites the first fragment.
     */
    public static ContentFragment pendingFragment;
    public FragmentManager fragmentManager;

    static {
        activityStack = new Stack();
        pendingFragment = null;
    }

    public ContentActivity() {
        // Registration happens at construction, before onCreate, so getTopActivity can return an
        // instance whose fragmentManager is still null.
        activityStack.push(this);
    }

    public static void finishAll() {
        // Each instance is popped before it finishes, so the stack ends empty; each one finishes
        // through the base method and plays no slide-back animation.
        while (!activityStack.empty()) {
            ((ContentActivity) activityStack.pop()).finishWithoutTransition();
        }
    }

    public static ContentActivity getTopActivity() {
        // An empty stack returns null instead of letting peek throw EmptyStackException.
        if (activityStack.size() == 0) {
            return null;
        }
        return (ContentActivity) activityStack.peek();
    }

    public static void start(Context context, BaseFragment baseFragment) {
        // A fade launch with no TRANSITION_STYLE extra, so the new activity exits with the default
        // animation.
        pendingFragment = baseFragment;
        context.startActivity(new Intent(context, ContentActivity.class), ActivityOptions.makeCustomAnimation(context, android.R.anim.fade_in, android.R.anim.fade_out).toBundle());
    }

    /**
     * The new activity hosts contentFragment, while the result goes back to baseFragment under
     * request code i.
     */
    public static void startForResult(Context context, BaseFragment baseFragment, PublicAccountFragment contentFragment, int i) {
        pendingFragment = contentFragment;
        ActivityOptions makeCustomAnimation = ActivityOptions.makeCustomAnimation(context, R.anim.enter_from_right, R.anim.exit_to_left);
        Intent intent = new Intent(context, ContentActivity.class);
        // A value of 1 makes finish() and onBackPressed() of the new activity slide back out,
        // mirroring this slide-in.
        intent.putExtra("TRANSITION_STYLE", 1);
        baseFragment.startActivityForResult(intent, i, makeCustomAnimation.toBundle());
    }


    /**
     * Works like startForResult, but the result reaches the launcher's callback and the hosted
     * fragment is baseFragment itself.
     */
    public static void startWithLauncher(Context context, BaseFragment baseFragment, ActivityResultLauncher launcher) {
        pendingFragment = baseFragment;
        ActivityOptionsCompat options = ConfigurableFactory.createContextWrapper(context, R.anim.enter_from_right, R.anim.exit_to_left);
        Intent intent = new Intent(context, ContentActivity.class);
        intent.putExtra("TRANSITION_STYLE", 1);
        launcher.launch(intent, options);
    }

    public final void addFragment(BaseFragment baseFragment, boolean z) {
        FragmentManager manager = this.fragmentManager;
        // getClass() serves only to throw NullPointerException here when fragmentManager is null.
        manager.getClass();
        FragmentTransaction transaction = manager.beginTransaction();
        String name = baseFragment.getClass().getName();
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        transaction.replace(R.id.container, baseFragment, name);
        // Without z the replaced fragment is removed for good, and back then leaves this screen
        // instead of restoring it.
        if (z) {
            transaction.addToBackStack(name);
        }
        transaction.commit();
    }

    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(context);
    }

    /**
     * Lets a back-press handler fall through to the default behaviour without re-entering the
     * override below.
     */
    public final void callSuperBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void finish() {
        // A missing extra reads as 0, which keeps the default exit animation.
        if (getIntent().getIntExtra("TRANSITION_STYLE", 0) == 1) {
            overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
        }
        super.finish();
    }

    public final void finishOthers() {
        // Drains the whole stack and finishes every other instance without a transition, then
        // pushes this one back as the only entry; if it was not on the stack, the stack ends
        // empty.
        Stack stack = activityStack;
        ContentActivity self = null;
        while (!stack.empty()) {
            ContentActivity pop = (ContentActivity) stack.pop();
            if (pop.equals(this)) {
                self = pop;
            } else {
                pop.finishWithoutTransition();
            }
        }
        if (self != null) {
            stack.push(self);
        }
    }

    public final Fragment getVisibleFragment() {
        // Returns the first visible fragment in the manager's list order; fragments hidden by the
        // push methods are skipped.
        for (Fragment fragment : this.fragmentManager.getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
    }

    @Override
    public final void onBackPressed() {
        Fragment visibleFragment = getVisibleFragment();
        if (visibleFragment == null) {
            super.onBackPressed();
            if (getIntent().getIntExtra("TRANSITION_STYLE", 0) == 1) {
                overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
            }
        } else {
            if (visibleFragment instanceof ContentFragment) {
                // A handler that is set consumes the press entirely, and the fragment decides
                // whether to call callSuperBackPressed.
                VoidCallHandler voidCallHandler = ((ContentFragment) visibleFragment).backPressHandler;
                if (voidCallHandler != null) {
                    voidCallHandler.handle();
                    return;
                }
            }
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setStatusBarColor(-1);
        getWindow().getDecorView().setSystemUiVisibility(8192);
        setContentView(R.layout.activity_content);
        this.fragmentManager = getSupportFragmentManager();
        if (pendingFragment != null) {
            try {
                FragmentTransaction transaction = this.fragmentManager.beginTransaction();
                // The random suffix gives each root fragment a distinct tag, for example
                // HomeFragment@ followed by a UUID, unlike the class-name tags used by later
                // transactions.
                transaction.replace(R.id.container, pendingFragment, pendingFragment.getClass().getSimpleName() + "@" + UUID.randomUUID().toString());
                transaction.commit();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The field is cleared even when the commit throws, so a failed fragment is not
                // reused; the activity then shows an empty container.
                pendingFragment = null;
            }
        }
    }

    @Override
    public final void onDestroy() {
        this.fragmentManager = null;
        // Removal keeps getTopActivity from returning a destroyed activity.
        activityStack.remove(this);
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);
    }

    public final void pushFragment(BaseFragment baseFragment) {
        FragmentManager manager = this.fragmentManager;
        manager.getClass();
        FragmentTransaction transaction = manager.beginTransaction();
        String name = baseFragment.getClass().getName();
        // The animations are the reverse of addFragment's: the pushed fragment enters from the
        // left.
        transaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_left);
        Fragment visibleFragment = getVisibleFragment();
        if (visibleFragment != null) {
            // Hiding and adding keeps the previous fragment's view alive, so back shows it again
            // as it was.
            transaction.hide(visibleFragment);
            transaction.add(R.id.container, baseFragment, name);
        } else {
            transaction.replace(R.id.container, baseFragment, name);
        }
        transaction.addToBackStack(name);
        transaction.commit();
    }

    public final void openCalendarApp(String str) {
        // This is the launch intent of a fixed external package; null means that package is not
        // installed.
        Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage("jp.co.benesse.clacal");
        try {
            if (launchIntentForPackage == null) {
                launchIntentForPackage = new Intent("android.intent.action.VIEW");
                launchIntentForPackage.setData(Uri.parse("market://details?id=jp.co.benesse.clacal"));
            } else if (str != null) {
                // str names a boolean extra set to true, and it is used only when the app is
                // installed; the flags are added only on this path.
                launchIntentForPackage.putExtra(str, true);
                launchIntentForPackage.addFlags(268468224);
            }
            startActivity(launchIntentForPackage);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=jp.co.benesse.clacal")));
        }
    }

    public final void pushFragmentWithAnimation(BaseFragment baseFragment, int[] iArr, boolean z) {
        FragmentManager manager = this.fragmentManager;
        manager.getClass();
        FragmentTransaction transaction = manager.beginTransaction();
        String name = baseFragment.getClass().getName();
        // A non-null iArr needs at least four animation ids, in the order enter, exit, pop enter,
        // pop exit.
        if (iArr == null) {
            transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        } else {
            transaction.setCustomAnimations(iArr[0], iArr[1], iArr[2], iArr[3]);
        }
        Fragment visibleFragment = getVisibleFragment();
        if (visibleFragment != null) {
            transaction.hide(visibleFragment);
            transaction.add(R.id.container, baseFragment, name);
        } else {
            transaction.replace(R.id.container, baseFragment, name);
        }
        // Without z, back won't undo the add, and the hidden fragment stays hidden beneath the new
        // one.
        if (z) {
            transaction.addToBackStack(name);
        }
        transaction.commit();
    }

    // Finishes through the base class, skipping the exit transition of finish().
    private void finishWithoutTransition() {
        super.finish();
    }
}
