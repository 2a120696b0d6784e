/*
 * Reacts to a recommendation check box in three steps. It flips the selected flag of the user at
 * its position, toggles that user's account id in the presenter's collection of chosen ids, and
 * enables the follow action only while at least one user is selected.
 */
package app.recommend.adapter;

import android.widget.CompoundButton;

import app.recommend.BaseRecommendFragment;
import app.recommend.FragmentRef;

import java.util.Iterator;

import jp.co.calsazo.brabebex.model.RecommendUserDTO;

import recommend.RecommendPresenter;

public final class RecommendCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final FragmentRef ref;
    public final int position;

    public RecommendCheckListener(FragmentRef fragmentRef, int i) {
        this.ref = fragmentRef;
        this.position = i;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        FragmentRef fragmentRef = this.ref;
        if (fragmentRef != null) {
            // The new checked state z is not read; the DTO flag is inverted instead, so the flag
            // stays in step with the box only if both agreed before the tap.
            BaseRecommendFragment baseRecommendFragment = fragmentRef.fragment;
            ((RecommendUserDTO) baseRecommendFragment.users.get(this.position)).setSelected(!((RecommendUserDTO) baseRecommendFragment.users.get(this.position)).isSelected());
            RecommendPresenter recommendPresenter = baseRecommendFragment.getPresenter();
            int accountId = ((RecommendUserDTO) baseRecommendFragment.users.get(this.position)).getAccountId();
            boolean z2 = false;
            if (recommendPresenter.accountIds.contains(accountId)) {
                // Boxing selects remove(Object), so the id is removed by value rather than treated
                // as an index. For example, an absent id 42 is added, and a second tap removes it.
                recommendPresenter.accountIds.remove(Integer.valueOf(accountId));
            } else {
                recommendPresenter.accountIds.add(Integer.valueOf(accountId));
            }
            Iterator it = baseRecommendFragment.users.iterator();
            while (true) {
                if (it.hasNext()) {
                    if (((RecommendUserDTO) it.next()).isSelected()) {
                        z2 = true;
                        break;
                    }
                } else {
                    break;
                }
            }
            baseRecommendFragment.setFollowEnabled(z2);
        }
    }
}
