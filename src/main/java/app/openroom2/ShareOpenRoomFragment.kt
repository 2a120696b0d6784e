/*
 * Fragment that shows the share screen for a room. The dynamic link and room name held in its
 * arguments are turned into a preview message, and four buttons hand off to
 * ShareOptionsClickListener. The arguments must be set before the view is created, as newInstance
 * does, because onViewCreated reads dynamicLink and roomName as soon as the view exists. Each
 * listener gets this fragment plus a code from 0 to 3 that tells it which button was pressed.
 * Resuming logs a screen view.
 */
package app.openroom2

import android.os.Bundle
import android.view.View
import app.args.ArgumentDelegates
import app.observable.AppUtils
import app.ui2.BaseFragment
import app.ui2.ContentDisplay
import app.ui2.StringConverter
import app.context.ApiUtils
import jp.co.benesse.brabebex.R

class ShareOpenRoomFragment : BaseFragment(
    R.layout.fragment_share_open_room
),
    ContentDisplay,
    StringConverter {

    private val binding by viewBinding(shareOpenRoomBindingFactory)

    var dynamicLink: String by ArgumentDelegates.argument(this)
    var roomName: String by ArgumentDelegates.argument(this)
    var roomId: Int by ArgumentDelegates.argument(this)
    var roomType: Int by ArgumentDelegates.argument(this)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The preview omits the heading; convertText delegates to ApiUtils.convert.
        binding.tvShareMessagePreview.text = convertText(dynamicLink, roomName, false)

        // Codes: 0 SNS, 1 copy, 2 enter room, 3 back to room list.
        binding.btnSns.setOnClickListener(ShareOptionsClickListener(this, 0))

        binding.btnCopy.setOnClickListener(ShareOptionsClickListener(this, 1))
        binding.btnEnterRoom.setOnClickListener(ShareOptionsClickListener(this, 2))
        binding.btnBackToListRoom.setOnClickListener(ShareOptionsClickListener(this, 3))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun convertText(link: String, roomName: String, withHeading: Boolean): String =
        ApiUtils.convert(link, roomName, withHeading)

    override fun onResume() {
        super.onResume()
        AppUtils.logScreenView(activity, R.string.UA3030)
    }

    companion object {
        fun newInstance(dynamicLink: String, roomName: String, roomId: Int, roomType: Int): ShareOpenRoomFragment =
            ShareOpenRoomFragment().apply {
                this.dynamicLink = dynamicLink
                this.roomName = roomName
                this.roomId = roomId
                this.roomType = roomType
            }
    }
}
