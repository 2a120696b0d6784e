package app.http;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Runs once a screen's view is laid out (posted as a one-shot pre-draw action). kind 8: the
 * follow pager opens on the page its followType argument names (0 following, 1 followers).
 * kind 9: the screen's postponed enter transition starts.
 */
public final class DelayedLayoutRunnable implements Runnable {
    public final View view;
    public final Fragment fragment;
    public final int kind;

    public DelayedLayoutRunnable(View view, Fragment fragment, int kind) {
        this.view = view;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 8: {
                Bundle arguments = this.fragment.getArguments();
                int page = arguments != null ? arguments.getInt("followType", 0) : 0;
                ViewPager2 pager = (ViewPager2) this.view;
                if (pager.getAdapter() != null && page >= 0 && page < pager.getAdapter().getItemCount()) {
                    pager.setCurrentItem(page, false);
                }
                return;
            }
            default:
                if (this.fragment.isAdded()) {
                    this.fragment.startPostponedEnterTransition();
                }
        }
    }
}
