/*
 * Dialog that lets the user report another open-room member with free text. Room, member and room
 * type are held through argument delegates. Once the views exist, a text watcher keeps the send
 * button enabled and styled only while the text is non-blank. Sending passes the text to a
 * RoomPresenter created in onSetupViews. The RoomView callbacks do nothing here, so presenter
 * results don't change the dialog, and on dismissal the host window's immersive flags are set
 * again unless roomId is -1.
 */
package app.openroom2

import android.content.DialogInterface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import app.args.ArgumentDelegates
import app.room.RoomPresenter
import app.room.RoomView
import app.ui2.BaseDialogFragment
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.RoomScheduleDTO
import kotlinx.android.synthetic.main.dialog__report_open_room_member.*

class ReportOpenRoomMemberDialog : BaseDialogFragment(
    R.layout.dialog__report_open_room_member,
    0, false, false, true, 14
) , RoomView{
    var roomId: Int by ArgumentDelegates.argument(this)
    var memberId: Int by  ArgumentDelegates.argument(this)
    var openRoomType: Int by  ArgumentDelegates.argument(this)

    lateinit var presenter: RoomPresenter

    override fun onSetupViews() {
        // Must run before the send button is clicked, because sendReport reads this lateinit
        // property and would throw if it were still unset.
        presenter = RoomPresenter(this)
    }

    override fun initViews() {
        btn_cancel.setOnClickListener { dismiss() }

        btn_send_report.setOnClickListener {
            // The whole text, line breaks included, becomes a single defect entry.
            val defects = listOf(edt_report_content.text.toString())
            sendReport(defects)
        }


        edt_report_content.addTextChangedListener{
            // Whitespace-only text counts as blank, so it disables sending just like empty text.
            if (edt_report_content.text.toString().isBlank()) {
                btn_send_report.isEnabled = false
                btn_send_report.setBackgroundResource(R.drawable.bg_boder_radius_100_space_space)
                btn_send_report.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.text_black
                    )
                )
            } else {
                btn_send_report.isEnabled = true
                btn_send_report.setBackgroundResource(R.drawable.bg_boder_radius_100_confirm)
                btn_send_report.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                )
            }

        }

    }


    private fun sendReport(defects: List<String>) {
        // The member id is sent as its decimal string, e.g. 42 becomes "42".
        presenter.report(roomId, openRoomType, defects, "$memberId")
    }

    override fun showMessage(msg: String) {

    }

    override fun onScheduleLoaded(result: RoomScheduleDTO?) {

    }

    override fun onScheduleSaved(result: RoomScheduleDTO?) {

    }

    override fun onScheduleDeleted(result: RoomScheduleDTO?) {
    }

    // The views are looked up on each use, so no view cache is kept.
    override fun `_$_clearFindViewByIdCache`() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A roomId of -1 skips restoring the immersive flags.
        if (roomId != -1) {
            // Re-enter immersive full-screen mode after the dialog closes
            lifecycleActivity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }

    }

    companion object
}
