/*
 * Shows the open-room trial invitation dialog. Every dismissal hands the key "OPEN_ROOM_TRIAL" to
 * P with RESULT_OK if the start button was tapped and RESULT_CANCELED otherwise.
 */
package app.publicprofile

import android.app.Activity
import android.content.DialogInterface
import androidx.core.os.bundleOf
import app.ui2.BaseDialogFragment2
import app.args.argument
import com.bumptech.glide.P
import com.bumptech.glide.k0
import jp.co.benesse.brabebex.R

class InviteTrialOpenRoomDialogFragment
    : BaseDialogFragment2(R.layout.dialog_invite_trial_open_room, false) {

    private val binding by k0(InviteTrialOpenRoomBinder)

    private var roomId: Int by argument()

    // Stays false unless the start button is tapped; only that button and skip ever change it.
    @JvmField var openRoomSuccess: Boolean = false

    // The result is sent on every dismissal, including ones that do not come from the three
    // buttons.
    override fun onDismiss(dialog: DialogInterface) {
        P(
            bundleOf("BUNDLE_RESULT" to if (openRoomSuccess) Activity.RESULT_OK else Activity.RESULT_CANCELED),
            this,
            "OPEN_ROOM_TRIAL"
        )
        super.onDismiss(dialog)
    }

    override fun setupViews() {
        binding.run {
            btnStartStudying.setOnClickListener {
                openRoomSuccess = true
                dismiss()
            }
            // Close leaves openRoomSuccess unchanged, so the result follows its last value, false
            // by default.
            btnClose.setOnClickListener { dismiss() }
            btnSkip.setOnClickListener {
                openRoomSuccess = false
                dismiss()
            }
        }
    }

}
