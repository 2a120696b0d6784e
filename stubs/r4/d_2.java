package r4;

import com.google.android.material.tabs.TabLayout;

/**
 * Stands in for Material's TabLayout.OnTabSelectedListener: it is one; a is onTabSelected, b
 * onTabReselected, c onTabUnselected, each given the renamed tab (g_2).
 */
public interface d_2 extends TabLayout.OnTabSelectedListener {
    void a(g_2 tab);

    void b(g_2 tab);

    void c(g_2 tab);

    @Override
    default void onTabSelected(TabLayout.Tab tab) {
        a(tab == null ? null : new g_2(tab));
    }

    @Override
    default void onTabReselected(TabLayout.Tab tab) {
        b(tab == null ? null : new g_2(tab));
    }

    @Override
    default void onTabUnselected(TabLayout.Tab tab) {
        c(tab == null ? null : new g_2(tab));
    }
}
