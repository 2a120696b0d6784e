/*
 * Keeps the owning MainTabsFragment for use where a g1.c_2 is needed.
 */
package app.dialog2;

public final class FragmentHolder implements g1.c_2 {
    public final MainTabsFragment owner;

    public FragmentHolder(MainTabsFragment mainTabsFragment) {
        this.owner = mainTabsFragment;
    }
}
