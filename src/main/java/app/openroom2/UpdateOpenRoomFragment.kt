/*
 * Lets the user rename a room: the field is prefilled with roomName, and the save button is
 * enabled only while the text is not blank. The toolbar shows the update title with a back button
 * and a follow button made visible. Each resume logs a screen view. RoomPresenter is created
 * lazily on first access. The four RoomView callbacks are all empty, so nothing here reacts to its
 * results.
 */
package app.openroom2

import app.args.argument
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.ViewModelProvider
import app.binding.FragmentUpdateOpenRoomBinding
import app.observable.AppUtils
import app.room.RoomPresenter
import app.room.RoomView
import app.ui.action.ClickActionListener
import app.ui2.BaseFragment
import app.ui2.ContentDisplay
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.RoomScheduleDTO

class UpdateOpenRoomFragment : BaseFragment(R.layout.fragment__update_open_room), ContentDisplay, RoomView {

    companion object {
        fun newInstance(roomName: String?, roomId: Int): UpdateOpenRoomFragment {
            val fragment = UpdateOpenRoomFragment().apply {
                this.roomName = roomName
                this.roomId = roomId
            }
            return fragment
        }
    }

    val binding by viewBinding(FragmentUpdateOpenRoomBinding::bind)
    private val viewModel by lazy { ViewModelProvider(this)[UpdateOpenRoomViewModel::class.java] }
    private var roomName: String? by argument()
    var roomId: Int by argument()

    /** Sends the renamed room; the save button's ClickActionListener calls it. */
    val presenter by lazy { RoomPresenter(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showContent(binding.toolbar.root as RelativeLayout, getString(R.string.update_room_name), true)
        binding.apply {
            edtRoomName.setText(roomName)
            // Registered after setText, so the prefilled name does not trigger it; only later
            // edits toggle the button. For example, text of only spaces disables it.
            edtRoomName.addTextChangedListener {
                saveButton.isEnabled = !it.isNullOrBlank()
            }
            saveButton.setOnClickListener(ClickActionListener(this@UpdateOpenRoomFragment, 16))
        }
    }

    override fun showContent(layout: RelativeLayout?, title: String, showBackButton: Boolean) {
        super.showContent(layout, title, showBackButton)
        binding.toolbar.followButton.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        AppUtils.logScreenView(lifecycleActivity, R.string.UA3050)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onScheduleLoaded(schedule: RoomScheduleDTO) {
    }

    override fun onScheduleSaved(schedule: RoomScheduleDTO) {
    }

    override fun onScheduleDeleted(schedule: RoomScheduleDTO) {
    }

    override fun showMessage(msg: String) {
    }
}
