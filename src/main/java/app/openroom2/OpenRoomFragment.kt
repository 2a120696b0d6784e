/*
 * Shows the management screen for one open room. Its RoomPresenter is created lazily through
 * OpenRoomCallback and is loaded with roomId once the views exist. Every tappable row shares one
 * click listener class, told apart by an index. Analytics logs a screen view on each resume while
 * the fragment is attached.
 */
package app.openroom2

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import app.core.AppContextHolder
import alarm2.MultiLambda
import app.context.ApiUtils
import app.core.ConfigurableFactory
import app.args.argument
import app.room.RoomPresenter
import app.room.RoomView
import app.ui2.BaseFragment
import app.ui2.ContentDisplay
import app.ui2.StringConverter
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.databinding.FragmentOpenRoomManagementBinding
import app.binding.UserFollowBinding
import jp.co.calsazo.brabebex.model.RoomDTO
import jp.co.calsazo.brabebex.model.RoomScheduleDTO

class OpenRoomFragment : BaseFragment(R.layout.fragment__open_room_management), RoomView, ContentDisplay, StringConverter {

    /**
     * The binding comes from OpenRoomBinder, which throws on the first required view missing from
     * the layout.
     */
    val binding: FragmentOpenRoomManagementBinding by com.bumptech.glide.d_2.k0(this, OpenRoomBinder)

    var room: RoomDTO? = null

    /**
     * OpenRoomCallback with level 2 returns a new RoomPresenter. Every use casts value, and the
     * same instance serves loading here and deletion in OpenRoomCallback.
     */
    val roomViewModel: Lazy<Any> = lazy(OpenRoomCallback(this, 2))

    /**
     * OpenRoomCallback passes this id to deleteRoom, and onViewCreated passes it to loadRoom.
     */
    var roomId: Int by argument()

    var roomLabel: String = ""

    /**
     * The schedule and message callbacks from RoomView are left empty on this screen.
     */
    override fun onScheduleLoaded(room: RoomScheduleDTO) {
    }

    override fun onScheduleSaved(room: RoomScheduleDTO) {
    }

    override fun onScheduleDeleted(room: RoomScheduleDTO) {
    }

    override fun showMessage(message: String) {
    }

    override fun onResume() {
        super.onResume()
        // lifecycleActivity is null when the fragment is detached, and then nothing is logged.
        val activity = lifecycleActivity
        if (activity != null) {
            val firebaseAnalytics = AppContextHolder.getAnalytics()
                Bundle().also { paramsBundle ->
                    paramsBundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "3-9-1_ルーム編集(オープンルーム)")
                    // The canonical name of the host activity is logged as the screen class.
                    paramsBundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.javaClass.canonicalName)
                    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, paramsBundle)
                }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.let { viewBinding ->
            viewBinding.toolbar.let { toolbar ->
                com.bumptech.glide.e_2.C(this, toolbar, "", false, true, 4)
            }
            // All rows share one listener class, and the second argument selects the action. These
            // indices must stay in step with RoomActionClickListener.
            viewBinding.`roomNameLayout`.setOnClickListener(RoomActionClickListener(this, 0))
            // Index 1 is the schedule row and index 0 the room name row above.
            viewBinding.`scheduleLayout`.setOnClickListener(RoomActionClickListener(this, 1))
            viewBinding.`btnSns`.setOnClickListener(RoomActionClickListener(this, 2))
            viewBinding.`btnCopy`.setOnClickListener(RoomActionClickListener(this, 3))
            viewBinding.`labelDeleteRoom`.setOnClickListener(RoomActionClickListener(this, 4))
        }
        (roomViewModel.value as RoomPresenter).let { presenter ->
            presenter.loadRoom(roomId, MultiLambda(this, 13))
        }
    }

    /**
     * Delegates unchanged to a shared helper.
     */
    override fun showContent(layout: RelativeLayout, accessMode: String, isVideo: Boolean) {
        com.bumptech.glide.e_2.A(layout, accessMode, isVideo)
    }

    override fun showDialogContent(toolbar: UserFollowBinding, accessMode: String, isVideo: Boolean, useHtmlFormatting: Boolean) {
        com.bumptech.glide.e_2.B(this, toolbar, accessMode, isVideo, useHtmlFormatting)
    }

    /**
     * Returns whatever ApiUtils.convert produces for the same three arguments.
     */
    override fun convertText(format: String, content: String, code: Boolean): String {
        return ApiUtils.convert(format, content, code)
    }
}
