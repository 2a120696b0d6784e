/*
 * Shows the battle rules screen through a binding delegate built with BattleRulesBinder.
 * onViewCreated sets up the toolbar with its title, then hands radio changes to the shared
 * RadioCheckListener with kind 2 and the next-button click to the shared ClickActionListener with
 * kind 27. The ContentDisplay methods only forward to e_2 helpers.
 */
package app.battle

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import app.binding.FragmentBattleRulesBinding
import app.binding.UserFollowBinding
import app.room.ui.RadioCheckListener
import app.ui.action.ClickActionListener
import app.ui2.BaseFragment
import app.ui2.ContentDisplay
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import jp.co.benesse.brabebex.R

public class BattleRulesFragment : BaseFragment(R.layout.fragment_battle_rules), ContentDisplay {
    public final val binding: FragmentBattleRulesBinding
        by d_2.k0(this, BattleRulesBinder)

    public final var selectedIndex: Int = 1

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.toolbar
        e_2.C(this, toolbar, "ルール設定", false, true)
        val radioGroup = binding.battleTimeGroup
        radioGroup.setOnCheckedChangeListener(RadioCheckListener(this, 2))
        val nextButton = binding.nextButton
        nextButton.setOnClickListener(ClickActionListener(this, 27))
    }

    /**
     * Both ContentDisplay overrides delegate straight to e_2; showDialogContent also passes this
     * fragment.
     */
    public override fun showContent(view: RelativeLayout, error: String?, showBackButton: Boolean) {
        e_2.A(view, error, showBackButton)
    }

    public override fun showDialogContent(toolbar: UserFollowBinding, message: String?, showBack: Boolean, finishOnBack: Boolean) {
        e_2.B(this, toolbar, message, showBack, finishOnBack)
    }
}
