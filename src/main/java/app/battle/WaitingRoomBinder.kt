/*
 * Turns the inflated waiting-room root view into a FragmentWaitingRoomBinding by looking up its
 * child views by ID. The lookups run in a fixed order, each nested inside the null check of the
 * one before, so the first missing view stops the chain. A single mutable id records which lookup
 * is under way, and the code after the nest uses it to report that view. The binding is returned
 * only when every lookup succeeds.
 */
package app.battle

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.FragmentWaitingRoomBinding
import jp.co.benesse.brabebex.R

@Suppress("unused", "UNUSED_VARIABLE")
class WaitingRoomBinder : Function1<View, FragmentWaitingRoomBinding> {

    /**
     * Precondition: v must be the inflated root and a ConstraintLayout. The root is not looked up
     * by ID, only cast when the binding is built, so any other root type throws ClassCastException
     * after all lookups have passed.
     */
    override fun invoke(v: View): FragmentWaitingRoomBinding {
        // Set to each ID just before its lookup, so when a lookup returns null this still holds
        // that ID. For example, if ivTipsIcon and layoutCountDown are found but layoutWaiting is
        // not, id ends as R.id.layoutWaiting.
        var id = R.id.ivTipsIcon
        val ivTipsIcon = ViewBindings.findChildViewById<ImageView>(v, R.id.ivTipsIcon)
        if (ivTipsIcon != null) {
            id = R.id.layoutCountDown
            val layoutCountDown = ViewBindings.findChildViewById<ConstraintLayout>(v, R.id.layoutCountDown)
            if (layoutCountDown != null) {
                id = R.id.layoutWaiting
                val layoutWaiting = ViewBindings.findChildViewById<ConstraintLayout>(v, R.id.layoutWaiting)
                if (layoutWaiting != null) {
                    id = R.id.layout_waiting_message
                    val layout_waiting_message = ViewBindings.findChildViewById<LinearLayout>(v, R.id.layout_waiting_message)
                    if (layout_waiting_message != null) {
                        id = R.id.rvStamps
                        val rvStamps = ViewBindings.findChildViewById<RecyclerView>(v, R.id.rvStamps)
                        if (rvStamps != null) {
                            id = R.id.tvCountDown
                            val tvCountDown = ViewBindings.findChildViewById<TextView>(v, R.id.tvCountDown)
                            if (tvCountDown != null) {
                                id = R.id.tvDebugCountDown
                                val tvDebugCountDown = ViewBindings.findChildViewById<TextView>(v, R.id.tvDebugCountDown)
                                if (tvDebugCountDown != null) {
                                    id = R.id.tvWaitingMatch
                                    val tvWaitingMatch = ViewBindings.findChildViewById<TextView>(v, R.id.tvWaitingMatch)
                                    if (tvWaitingMatch != null) {
                                        id = R.id.tvWaitingMessage
                                        val tvWaitingMessage = ViewBindings.findChildViewById<TextView>(v, R.id.tvWaitingMessage)
                                        if (tvWaitingMessage != null) {
                                            id = R.id.tvWaitingMessageTitle
                                            val tvWaitingMessageTitle = ViewBindings.findChildViewById<TextView>(v, R.id.tvWaitingMessageTitle)
                                            if (tvWaitingMessageTitle != null) {
                                                id = R.id.tvWaitingTitle
                                                val tvWaitingTitle = ViewBindings.findChildViewById<TextView>(v, R.id.tvWaitingTitle)
                                                if (tvWaitingTitle != null) {
                                                    return FragmentWaitingRoomBinding(
                                                        v as ConstraintLayout,
                                                        layoutCountDown,
                                                        layoutWaiting,
                                                        rvStamps,
                                                        tvCountDown,
                                                        tvWaitingMatch,
                                                        tvWaitingMessage,
                                                        tvWaitingMessageTitle,
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the recorded ID into
        // its full resource name for the message, and the method throws NullPointerException
        // instead of returning a null binding.
        val missingId = v.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    companion object {
        @JvmField
        val INSTANCE = WaitingRoomBinder()
    }
}
