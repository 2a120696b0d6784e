/*
 * Shows a screen for editing a room's name. onCreate reads the room id, the current name and a
 * from-create flag from the arguments and creates the presenter. onViewCreated then sets up the
 * toolbar, prefills the name field, and attaches a text watcher and two click listeners, each
 * given this fragment and a code. Because onCreate runs before onViewCreated, the presenter and
 * the arguments are ready before any listener can fire.
 */
package app.booking

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.z1_2
import app.binding.FragmentCastRoomEditRoomNameBinding
import app.binding.UserFollowBinding
import app.jalvomex.RoomPresenter
import app.observable.AppUtils
import app.ui2.BaseFragment
import app.ui2.ContentDisplay
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import jp.co.benesse.brabebex.R

class EditRoomNameFragment : BaseFragment(R.layout.fragment__cast_room_edit_room_name),
    ContentDisplay {
    /**
     * roomId and roomName start as empty strings but become null if the bundle lacks their keys,
     * because Bundle.getString returns null for a missing key.
     */
    var roomId: String? = ""
    var adapter: RoomEditFragment? = null
    var presenter: RoomPresenter? = null

    /**
     * Produced by EditRoomNameBinder from the fragment's view, so it can be used only once that
     * view exists.
     */
    val binding: FragmentCastRoomEditRoomNameBinding by d_2.k0(this, EditRoomNameBinder)
    var roomName: String? = ""
    var isFromCreate = false

    fun screenId(): Int {
        return 35
    }

    override fun showContent(parent: RelativeLayout, title: String, hideBackArrow: Boolean) {
        e_2.A(parent, title, hideBackArrow)
    }

    override fun showDialogContent(
        parent: UserFollowBinding,
        title: String,
        hideBackArrow: Boolean,
        hideCollapse: Boolean
    ) {
        e_2.B(this, parent, title, hideBackArrow, hideCollapse)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, the defaults remain: empty id and name, and isFromCreate false.
        val bundle = arguments
        if (bundle != null) {
            roomId = bundle.getString("BUNDLE_ROOM_ID")
            roomName = bundle.getString("BUNDLE_ROOM_NAME_EDIT")
            isFromCreate = bundle.getBoolean("BUNDLE_IS_FROM_CREATE")
        }
        presenter = RoomPresenter(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        AppUtils.logScreenView(activity, R.string.UA1420)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both the back arrow and the collapse control are hidden in this toolbar.
        showDialogContent(
            binding.toolbar,
            getString(R.string.update_room_name),
            hideBackArrow = true,
            hideCollapse = true
        )
        binding.edtRoomName.setText(roomName)
        binding.edtRoomName.addTextChangedListener(z1_2(this, 5))

        // Submit uses code 0 and the toolbar icon uses code 1 on the same listener class.
        binding.btnSubmit.setOnClickListener(RoomNameClickListener(this, 0))

        (binding.toolbar.authUserIcon as ImageView).setOnClickListener(
            RoomNameClickListener(
                this,
                1
            )
        )
    }
}
