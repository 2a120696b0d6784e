/*
 * Supports fragments that show recommended users. In onViewCreated the view gets a HomeAdapter
 * built over the users list. The presenter is read through presenter$delegate, and subclasses
 * supply the RecommendCallback methods and setFollowEnabled. addUserToGroup sorts a user into one
 * of three neighbouring group lists by its related type and gives the user a colour for that type.
 */
package app.recommend;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.o0_2;

import app.home.adapter.HomeAdapter;
import app.ui2.BaseFragment;

import checks.NullChecks;

import app.lazy.LazyValue;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.brabebex.model.RecommendUserDTO;

import recommend.RecommendCallback;
import recommend.RecommendPresenter;

public abstract class BaseRecommendFragment extends BaseFragment implements RecommendCallback {
    /**
     * Null until onViewCreated runs, and replaced by a new adapter each time the view is created.
     */
    public HomeAdapter adapter;
    public final LazyValue presenter$delegate = new LazyValue(new o0_2(this, 13));
    /**
     * Created once per fragment instance and not cleared here, so its contents outlive a destroyed
     * view.
     */
    public final ArrayList users = new ArrayList();
    public final int typeGroupOne = 1;
    public final int typeGroupTwo = 2;
    public final int typeGroupThree = 3;
    public final int relatedTypeOne = 1;
    public final int relatedTypeTwo = 2;
    public final int relatedTypeThree = 3;

    public BaseRecommendFragment(int i) {
        super(i);
    }

    // Colours the user by related type and adds it to the group list shifted by that type.
    public final void addUserToGroup(RecommendUserDTO recommendUserDTO, List<ArrayList<RecommendUserDTO>> list, int i) {
        // Type 1 uses list index i, type 2 uses i + 1 and type 3 uses i + 2. For example, i = 3
        // with related type 3 adds the user to list.get(5), so the list needs at least i + 3
        // entries or get throws. A null or unknown type returns without colouring or adding.
        Integer relatedType = recommendUserDTO.getRelatedType();
        if (relatedType != null) {
            int intValue = relatedType.intValue();
            int i2 = this.relatedTypeOne;
            if (intValue == i2) {
                recommendUserDTO.setTypeColor(-65536);
            } else if (relatedType != null && relatedType.intValue() == this.relatedTypeTwo) {
                recommendUserDTO.setTypeColor(-16711936);
                i++;
            } else if (relatedType != null && relatedType.intValue() == this.relatedTypeThree) {
                recommendUserDTO.setTypeColor(-16776961);
                i += 2;
            } else {
                return;
            }
        } else {
            return;
        }
        list.get(i).add(recommendUserDTO);
    }

    public final RecommendPresenter getPresenter() {
        return (RecommendPresenter) this.presenter$delegate.getValue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public abstract void setFollowEnabled(boolean enabled);

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        NullChecks.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        this.adapter = new HomeAdapter(this.users, new FragmentRef(this));
    }
}
