/*
 * Sets up a variant of the add-personal screen. After the base class builds the view, it hands the
 * toolbar binding and the add-original-teaching-materials string to a helper, then gives the
 * second button a MultiActionClickListener with action 9.
 */
package fenvinex.ui;

import android.os.Bundle;
import android.view.View;

import app.battle.MultiActionClickListener;
import app.binding.UserFollowBinding;

import java.util.LinkedHashMap;

import jp.co.benesse.brabebex.R;

import kotlin.jvm.internal.Intrinsics;

public final class AddOriginalMaterialFragment extends AddPersonalFenvinexFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * View cache keyed by id; it is emptied whenever the view is destroyed, so entries don't
     * outlive the view.
     */
    public final LinkedHashMap viewCache61 = new LinkedHashMap();

    public void _$_clearFindViewByIdCache() {
        this.viewCache61.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        UserFollowBinding userFollowBinding = getBinding().userBinding;
        Intrinsics.checkNotNullExpressionValue(userFollowBinding, "binding.toolbar");
        String string = getString(R.string.add_original_teaching_materials);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.add_o…ginal_teaching_materials)");
        com.bumptech.glide.e_2.C(this, userFollowBinding, string, false, true, 4);
        // setOnClickListener replaces any listener the base class put on this button, so this one
        // is the listener that stays.
        getBinding().secondButton.setOnClickListener(new MultiActionClickListener(this, 9));
    }
}
