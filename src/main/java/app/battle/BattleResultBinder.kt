/*
 * Builds a FragmentBattleResultBinding from an inflated result view by looking up each required
 * child by ID in a fixed order. Before each lookup, id is set to the ID about to be searched, so
 * when a lookup returns null the return@run leaves the block with id naming the view that was
 * missing. After the block, that ID is turned into its resource name and thrown as a
 * NullPointerException. On success, the function returns from invoke inside the block, so the
 * throw is reached only when a view is missing. The root view must be a ConstraintLayout, or the
 * cast in the constructor call fails.
 */
package app.battle

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.FragmentBattleResultBinding
import androidx.viewbinding.ViewBindings as ChildViews
import com.makeramen.roundedimageview.RoundedImageView
import jp.co.benesse.brabebex.R

object BattleResultBinder : (View) -> FragmentBattleResultBinding {
    override fun invoke(view: View): FragmentBattleResultBinding {
        // 見つからなかったビューのID
        var id = R.id.btnExitRoom
        run {
            // return@run exits only the run lambda and falls through to the error below, keeping
            // id at the failed lookup.
            val btnExitRoom = ChildViews.findChildViewById<Button>(view, id) ?: return@run
            id = R.id.iv_auth_user_left
            val ivAuthUserLeft = ChildViews.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.iv_auth_user_right
            val ivAuthUserRight = ChildViews.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.ivRivalBackground
            val ivRivalBackground = ChildViews.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.ivRivalBadge
            val ivRivalBadge = ChildViews.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.ivRivalIcon
            val ivRivalIcon = ChildViews.findChildViewById<RoundedImageView>(view, id) ?: return@run
            id = R.id.ivUserBackground
            val ivUserBackground = ChildViews.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.ivUserBadge
            val ivUserBadge = ChildViews.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.ivUserIcon
            val ivUserIcon = ChildViews.findChildViewById<RoundedImageView>(view, id) ?: return@run
            id = R.id.ivWinLabelLeft
            val ivWinLabelLeft = ChildViews.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.ivWinLabelRight
            val ivWinLabelRight = ChildViews.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.progressBar
            val progressBar = ChildViews.findChildViewById<ProgressBar>(view, id) ?: return@run
            id = R.id.tvRivalName
            val tvRivalName = ChildViews.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tvRivalTime
            val tvRivalTime = ChildViews.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tvUserName
            val tvUserName = ChildViews.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tvUserTime
            val tvUserTime = ChildViews.findChildViewById<TextView>(view, id) ?: return@run
            // Because run is inline, this return leaves invoke itself and skips the throw; the
            // argument order must match the binding constructor.
            return FragmentBattleResultBinding(
                view as ConstraintLayout, btnExitRoom,
                ivAuthUserLeft, ivAuthUserRight, ivRivalBackground, ivRivalBadge, ivRivalIcon,
                ivUserBackground, ivUserBadge, ivUserIcon, ivWinLabelLeft, ivWinLabelRight, progressBar,
                tvRivalName, tvRivalTime, tvUserName, tvUserTime
            )
        }
        // For example, if ivRivalBadge is absent, id was set to R.id.ivRivalBadge just before its
        // lookup, and that name appears in the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
