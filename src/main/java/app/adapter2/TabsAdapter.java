/*
 * Supplies exactly two pages to a ViewPager2 under a parent fragment: page 0 is an avatar picker
 * given the page type, page 1 is a badge picker given the title. Each call to createFragment
 * builds a fresh fragment, since the state adapter creates pages on demand.
 */
package app.adapter2;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.publicprofile.AvatarPickerFragment;
import app.publicprofile.BadgePickerFragment;
import app.ui2.BaseFragment;


public final class TabsAdapter extends FragmentStateAdapter {

    public final int pageType;
    public final String title;


    public TabsAdapter(final BaseFragment parentFragment, int pageType, String title) {
        super(parentFragment);

        this.pageType = pageType;
        this.title = title;
    }

    @Override
    public int getItemCount() {
        // Must match the cases in createFragment; a larger count without a new case would reach
        // the default branch and throw.
        return 2;
    }

    @Override
    public BaseFragment createFragment(int position) {
        final BaseFragment fragment;

        switch (position) {
            case 0: {
                AvatarPickerFragment avatarFragment = new AvatarPickerFragment();
                fragment = avatarFragment;
                // Stores the page type in the fragment's delegated property.
                avatarFragment.setMSelectedIconId(pageType);
                break;
            }

            case 1: {
                BadgePickerFragment badgeFragment = new BadgePickerFragment();
                fragment = badgeFragment;
                // Stores the title in the fragment's delegated property.
                badgeFragment.setMSelectedBadgeId(title);
                break;
            }

            default:
                // Reached only for positions other than 0 and 1, which ViewPager2 does not request
                // while the count stays at 2.
                throw new IllegalArgumentException("invalid position");
        }

        return fragment;
    }
}
