/*
 * Shows the broadcast-time setting screen for a room, with one-time and repeat cast buttons. It
 * also shows either a later or a remove button, chosen by the room's scheduleType. Every button is
 * wired to a RoomDetailClickListener bound to this fragment with its own index. Results posted
 * under the UPDATE_SCHEDULE_ROOM_REQUEST key are handled by a ResultCallback. Of the four RoomView
 * callbacks, three pop this screen off the back stack and onScheduleLoaded does nothing.
 */
package app.openroom2

import app.args.argument
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import app.room.RoomPresenter
import app.room.RoomView
import app.ui2.BaseFragment
import app.ui2.ResultCallback
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.RoomDTO
import jp.co.calsazo.brabebex.model.RoomScheduleDTO

/**
 * 配信時間の設定画面
 */
class SettingTimeCastFragment : BaseFragment(R.layout.fragment__setting__time__cast), RoomView {

    companion object {
        fun newInstance(roomDTO: RoomDTO): SettingTimeCastFragment {
            val fragment = SettingTimeCastFragment().apply {
                this.roomDetails = roomDTO
            }
            return fragment
        }
    }

    private val binding by viewBinding(SettingTimeCastBindFunction)
    var roomDetails: RoomDTO by argument()
    @JvmField
    val scheduleListener = RoomPresenter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding
        super.onViewCreated(view, savedInstanceState)
        binding.btnActionLeft.setOnClickListener(RoomDetailClickListener(this, 0))

        // 予約種別に応じて表示するボタンを切り替える
        if (roomDetails.scheduleType == 0) {
            // Exactly one of the two buttons is made visible: scheduleType 0 gets btnLater, and
            // any other value, such as 1, gets btnRemove.
            val laterButton = binding.btnLater
            laterButton.visibility = View.VISIBLE
            laterButton.setOnClickListener(RoomDetailClickListener(this, 1))
        } else {
            val removeButton = binding.btnRemove
            removeButton.visibility = View.VISIBLE
            removeButton.setOnClickListener(RoomDetailClickListener(this, 2))
        }
        binding.btnCastOneTime.setOnClickListener(RoomDetailClickListener(this, 3))
        binding.btnCastRepeat.setOnClickListener(RoomDetailClickListener(this, 4))
        // Listens for results posted under this key; the ResultCallback bound to this fragment
        // handles each one while the fragment is at least started.
        setFragmentResultListener("UPDATE_SCHEDULE_ROOM_REQUEST", ResultCallback(this, 9))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onScheduleLoaded(schedule: RoomScheduleDTO) {
    }

    override fun onScheduleSaved(schedule: RoomScheduleDTO) {
        parentFragmentManager.popBackStack()
    }

    override fun onScheduleDeleted(schedule: RoomScheduleDTO) {
        parentFragmentManager.popBackStack()
    }

    /**
     * Any message also closes the screen, the same as a save or delete.
     */
    override fun showMessage(msg: String) {
        parentFragmentManager.popBackStack()
    }
}
