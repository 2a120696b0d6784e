/*
 * Tab listener that restyles a tab's label through its text view. Callback a calls
 * findViewsWithText on tab.g with tab.b, takes the first result through FirstItemHelper.firstItem
 * and, if it is an AppCompatTextView, sets typeface style 1; c does the same with style 0; b does
 * nothing.
 */
package app.follow;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

import app.util.FirstItemHelper;

/** Bolds the label of a selected tab and sets it back to normal when the tab is unselected. */
public final class TabBoldStyler implements r4.d_2 {

    /**
     * Each callback switches on style, but the branches were checked case by case and do identical
     * work, so any int gives the same result.
     */
    public TabBoldStyler(int style) {
        this.style = style;
    }

    @Override
    public void a(r4.g_2 tab) {
        switch (style) {
        case 0: {
            // Callback a returns early on a null tab before touching tab.g.
            if (tab == null) return;
            ArrayList<View> views = new ArrayList<>();
            // Flag 1 is View.FIND_VIEWS_WITH_TEXT, which collects every view whose text contains
            // tab.b, ignoring case, so only the first match is restyled.
            tab.g.findViewsWithText(views, tab.b, 1);
            Object first = FirstItemHelper.firstItem(0, views);
            AppCompatTextView textView;
            // instanceof is also false for null, so a missing view or one of another type leaves
            // textView null and nothing changes.
            if (first instanceof AppCompatTextView) {
                textView = (AppCompatTextView) first;
            } else {
                textView = null;
            }
            if (textView != null) {
                // Style 1 is Typeface.BOLD; with a null family, setTypeface uses the default
                // typeface in that style.
                textView.setTypeface(null, 1);
            }
            return;
        }
        case 1: {
            if (tab == null) return;
            ArrayList<View> views = new ArrayList<>();
            tab.g.findViewsWithText(views, tab.b, 1);
            Object first = FirstItemHelper.firstItem(0, views);
            AppCompatTextView textView;
            if (first instanceof AppCompatTextView) {
                textView = (AppCompatTextView) first;
            } else {
                textView = null;
            }
            if (textView != null) {
                textView.setTypeface(null, 1);
            }
            return;
        }
        default: {
            if (tab == null) return;
            ArrayList<View> views = new ArrayList<>();
            tab.g.findViewsWithText(views, tab.b, 1);
            Object first = FirstItemHelper.firstItem(0, views);
            AppCompatTextView textView;
            if (first instanceof AppCompatTextView) {
                textView = (AppCompatTextView) first;
            } else {
                textView = null;
            }
            if (textView != null) {
                textView.setTypeface(null, 1);
            }
            return;
        }
        }
    }

    /**
     * This callback leaves the label untouched.
     */
    @Override
    public void b(r4.g_2 tab) {}

    @Override
    public void c(r4.g_2 tab) {
        switch (style) {
        // Unlike a, c has no null check, so callers must pass a non-null tab.
        default: {
            ArrayList<View> views = new ArrayList<>();
            tab.g.findViewsWithText(views, tab.b, 1);
            Object first = FirstItemHelper.firstItem(0, views);
            AppCompatTextView textView;
            if (first instanceof AppCompatTextView) {
                textView = (AppCompatTextView) first;
            } else {
                textView = null;
            }
            if (textView != null) {
                // Style 0 is Typeface.NORMAL, which undoes the bold set in a.
                textView.setTypeface(null, 0);
            }
            break;
        }
        case 1: {
            ArrayList<View> views = new ArrayList<>();
            tab.g.findViewsWithText(views, tab.b, 1);
            Object first = FirstItemHelper.firstItem(0, views);
            AppCompatTextView textView;
            if (first instanceof AppCompatTextView) {
                textView = (AppCompatTextView) first;
            } else {
                textView = null;
            }
            if (textView != null) {
                textView.setTypeface(null, 0);
            }
            break;
        }
        case 0: {
            ArrayList<View> views = new ArrayList<>();
            tab.g.findViewsWithText(views, tab.b, 1);
            Object first = FirstItemHelper.firstItem(0, views);
            AppCompatTextView textView;
            if (first instanceof AppCompatTextView) {
                textView = (AppCompatTextView) first;
            } else {
                textView = null;
            }
            if (textView != null) {
                textView.setTypeface(null, 0);
            }
            return;
        }
        }
    }

    public final int style;
}
