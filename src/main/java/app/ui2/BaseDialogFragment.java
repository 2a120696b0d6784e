/*
 * Base for dialog fragments that inflate one fixed layout, style the dialog window from
 * constructor flags, and pass loading, finish and failure events on to the fragment the host
 * activity currently shows. onCreateView inflates layoutId. onViewCreated then applies
 * cancel-on-touch-outside, window animation, size and a transparent background, and only after
 * that calls onSetupViews and initViews, so subclass setup finds the window already configured.
 * The target fragment is looked up again on every event through getParentListener, so events are
 * dropped while the dialog is detached. showChildFragment places fragments in the dialog's own
 * child fragment manager.
 */
package app.ui2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import checks.NullChecks;

import com.evtetec.contentframe.ContentActivity;

import app.common.AppHelper;

import jp.co.benesse.brabebex.R;


public abstract class BaseDialogFragment extends DialogFragment implements BaseView {
    public final boolean cancelableOnTouchOutside;
    public final boolean fullScreen;
    /**
     * When both flags are set, fullWidth wins and fullScreen is never consulted.
     */
    public final boolean fullWidth;
    public final int layoutId;
    /**
     * Only used as the window's animation style in onViewCreated, not as a dialog theme.
     */
    public final int themeResId;

    public BaseDialogFragment(int layoutId0, int themeResId0, boolean cancelableOnTouchOutside0, boolean fullWidth0, boolean fullScreen0) {
        layoutId = layoutId0;
        themeResId = themeResId0;
        cancelableOnTouchOutside = cancelableOnTouchOutside0;
        fullWidth = fullWidth0;
        fullScreen = fullScreen0;
    }

    // Each bit of mask marks an argument that takes its default value.
    public BaseDialogFragment(int layoutId0, int themeResId0, boolean cancelableOnTouchOutside0, boolean fullWidth0, boolean fullScreen0, int mask) {
        // Bit 2 swaps the theme for R.style.DialogAnimation, and bits 4, 8 and 0x10 force
        // cancelableOnTouchOutside, fullWidth and fullScreen to false; bit 1 is not read, so
        // layoutId always passes through. Example: mask 6 with themeResId 0 and cancelable true
        // gives DialogAnimation and false, and keeps the passed fullWidth and fullScreen.
        this(layoutId0, (mask & 2) != 0 ? R.style.DialogAnimation : themeResId0, (mask & 4) != 0 ? false : cancelableOnTouchOutside0,
                (mask & 8) != 0 ? false : fullWidth0, (mask & 0x10) != 0 ? false : fullScreen0);
    }

    public abstract void _$_clearFindViewByIdCache();

    public abstract void initViews();

    /** The activity the dialog is attached to; null once detached. */
    public final FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    /**
     * Yields a fragment only when the activity is a ContentActivity and its visible fragment is a
     * BaseFragment; in every other case it returns null, and the forwarding methods below then do
     * nothing.
     */
    public final BaseFragment getParentListener() {
        FragmentActivity lifecycleActivity = getLifecycleActivity();
        ContentActivity activity;
        if(lifecycleActivity instanceof ContentActivity)
        {
            activity = (ContentActivity)lifecycleActivity;
        } else
        {
            activity = null;
        }
        Fragment fragment;
        if(activity != null)
        {
            fragment = activity.getVisibleFragment();
        } else
        {
            fragment = null;
        }
        return fragment instanceof BaseFragment ? (BaseFragment) fragment : null;
    }

    public void onSetupViews() {

    }

    @Override
    public void showMessage(String message, Integer code) {

        Context ctx=getContext();

        // Nothing is shown when the fragment has no context, or when the message is null or empty;
        // the code argument is ignored.
        if (ctx != null && (message != null) && message.length() != 0)
            AppHelper.showOkDialog(ctx, message);

    }

    @Override
    public void onError(Throwable ex) {
        // Unlike onFailure, errors are only null-checked and are not forwarded to the parent
        // fragment.
        NullChecks.checkParameter(ex, "throwable");
    }

    @Override
    public void onFailure(Throwable throwable) {
        NullChecks.checkParameter(throwable, "throwable");
        BaseFragment baseFragment = getParentListener();
        if (baseFragment != null) {
            baseFragment.onFailure(throwable);
        }
    }

    @Override
    public final void onFinished() {
        BaseFragment obj = getParentListener();
        if (obj != null) {
            obj.onFinished();
        }
    }

    @Override
    public final void setLoading(boolean z) {
        BaseFragment obj = getParentListener();
        if (obj != null) {
            obj.setLoading(z);
        }
    }




    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        NullChecks.checkParameter(layoutInflater, "inflater");
        // With a null root, no parent applies the layout's root layout params; the window size is
        // set afterwards in onViewCreated instead.
        return layoutInflater.inflate(this.layoutId, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        NullChecks.checkParameter(view, "view");
        super.onViewCreated(view, bundle);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(this.cancelableOnTouchOutside);
            Window window = dialog.getWindow();
            if (window != null) {
                android.view.WindowManager.LayoutParams layoutParams = window.getAttributes();
                layoutParams.windowAnimations = this.themeResId;
                if (this.fullWidth) {
                    // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: full width keeps the content
                    // height, full screen fills both ways, and with neither flag the window keeps
                    // its default size.
                    window.setLayout(-1, -2);
                } else if (this.fullScreen) {
                    window.setLayout(-1, -1);
                }
                // A ColorDrawable of color 0 is fully transparent, so only the inflated layout
                // shows and the default dialog background does not.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        // onSetupViews runs before initViews, and both run after the window is configured.
        onSetupViews();
        initViews();
    }

    public final void showChildFragment(int containerId, BaseFragment baseFragment, int transitionStyle, boolean addToBackStack) {
        NullChecks.checkNotNullParameter(transitionStyle, "transitionStyle");
        FragmentManager childFragmentManager = getChildFragmentManager();
        childFragmentManager.getClass();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        // A style of 0 stops with a NullPointerException before any transaction work is set up.
        if (transitionStyle == 0) {
            throw null;
        }
        // Transition styles are numbered from 1.
        switch (transitionStyle - 1) {
            // Example: style 2 gives 2 - 1 = 1, the vertical slide set; style 3 gives the
            // enter/leave set; style 1 and any other value use no transition.
            case 1:
                fragmentTransaction.setCustomAnimations(R.anim.up_from_bottom, R.anim.up_to_top, R.anim.pop_down_from_top, R.anim.pop_down_to_bottom);
                break;
            case 2:
                fragmentTransaction.setCustomAnimations(R.anim.enter, R.anim.leave, R.anim.pop_enter, R.anim.pop_leave);
                break;
            default:
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        }
        if (addToBackStack) {
            // The back-stack name and the fragment tag are both the canonical class name, so
            // adding the same class twice leaves two fragments under one tag.
            fragmentTransaction.addToBackStack(baseFragment.getClass().getCanonicalName());
        }
        fragmentTransaction.add(containerId, baseFragment, baseFragment.getClass().getCanonicalName());
        // The transaction is committed even after the state has been saved, and is then lost if
        // the state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
