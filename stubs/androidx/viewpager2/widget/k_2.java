// Stand-in for ViewPager2's accessibility page provider under its renamed name: X is the pager it
// serves, with w0 (user input enabled) and b(item, smooth) (setCurrentItem).
package androidx.viewpager2.widget;

public final class k_2 {
    public final Pager X;

    public k_2(ViewPager2 pager) {
        this.X = new Pager(pager);
    }

    public static final class Pager {
        private final ViewPager2 pager;

        Pager(ViewPager2 pager) {
            this.pager = pager;
        }

        public boolean getW0() {
            return pager.isUserInputEnabled();
        }

        public void b(int item, boolean smoothScroll) {
            pager.setCurrentItem(item, smoothScroll);
        }
    }
}
