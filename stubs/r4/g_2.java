package r4;

import com.google.android.material.tabs.TabLayout;

/**
 * Stands in for Material's TabLayout.Tab as its listeners see it: wraps the real tab; g is the
 * tab's view, b its text.
 */
public final class g_2 {
    public final TabLayout.Tab real;
    /** Tab.view. */
    public final TabLayout.TabView g;
    /** Tab.text. */
    public final CharSequence b;

    public g_2(TabLayout.Tab real) {
        this.real = real;
        this.g = real.view;
        this.b = real.getText();
    }
}
