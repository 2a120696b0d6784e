package r4;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Stands in for Material's TabLayoutMediator: a() (attach) links the tabs to the pager through the
 * real mediator; the strategy names each tab.
 */
public final class o_2 {
    private final TabLayoutMediator real;

    public o_2(TabLayout tabLayout, ViewPager2 viewPager, TabLayoutMediator.TabConfigurationStrategy strategy) {
        this.real = new TabLayoutMediator(tabLayout, viewPager, strategy);
    }

    /** attach(). */
    public void a() {
        real.attach();
    }
}
