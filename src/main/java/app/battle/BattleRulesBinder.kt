/*
 * Builds the battle-rules view binding from its root, throwing a NullPointerException that names
 * the resource as soon as an expected child id is absent. Only the next button, the battle-time
 * radio group and the toolbar are kept. The icon, the three time radio buttons and the two text
 * views are presence checks only.
 */
package app.battle

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import app.binding.FragmentBattleRulesBinding
import app.binding.UserFollowBinding
import androidx.viewbinding.ViewBindings as ViewFinder
import jp.co.benesse.brabebex.R

object BattleRulesBinder : (View) -> FragmentBattleRulesBinding {
    override fun invoke(view: View): FragmentBattleRulesBinding {
        val btnNext = ViewFinder.findChildViewById(view, R.id.btnNext) as Button? ?:
        view.missing(R.id.btnNext)

        ViewFinder.findChildViewById(view, R.id.icon1) as ImageView? ?:
        view.missing(R.id.icon1)

        ViewFinder.findChildViewById(view, R.id.rbt_15m) as RadioButton? ?:
        view.missing(R.id.rbt_15m)

        ViewFinder.findChildViewById(view, R.id.rbt_30m) as RadioButton? ?:
        view.missing(R.id.rbt_30m)

        ViewFinder.findChildViewById(view, R.id.rbt_60m) as RadioButton? ?:
        view.missing(R.id.rbt_60m)

        val rdgBattleTime = ViewFinder.findChildViewById(view, R.id.rdg_battle_time) as RadioGroup? ?:
        view.missing(R.id.rdg_battle_time)

        ViewFinder.findChildViewById(view, R.id.text1) as TextView? ?:
        view.missing(R.id.text1)

        // This id comes from the Firebase library's R class rather than the app's own R.
        ViewFinder.findChildViewById(view, com.google.firebase.R.id.text2) as TextView? ?:
        view.missing(com.google.firebase.R.id.text2)

        val toolbar = ViewFinder.findChildViewById<View>(view, R.id.toolbar) ?:
        view.missing(R.id.toolbar)

        // The toolbar's own children are bound through UserFollowBinding.bind into a nested
        // binding.
        val toolbarBinding = UserFollowBinding.bind(toolbar)
        // The root must be a LinearLayout or this cast throws ClassCastException.
        return FragmentBattleRulesBinding(view as LinearLayout, btnNext, rdgBattleTime, toolbarBinding)
    }

    private fun View.missing(id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
}
