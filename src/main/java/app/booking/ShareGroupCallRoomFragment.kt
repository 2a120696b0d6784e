package app.booking

import android.os.Bundle
import android.view.View

import app.core.AppContextHolder

import app.ui2.BaseFragment
import app.ui2.TextFormatter

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent

import app.args.ArgumentDelegates

import jp.co.benesse.brabebex.R

import app.encoding.StringUtils

import app.observable.AppUtils

class ShareGroupCallRoomFragment :
    BaseFragment(R.layout.fragment_share_group_call_room),
    TextFormatter
{
    // Binding built by ShareGroupCallRoomBinder. A layout missing any required child throws on
    // first access.
    private val binding by com.bumptech.glide.d_2.k0(this, ShareGroupCallRoomBinder)

    // Declared var because onViewCreated overwrites it on every view creation, replacing any
    // passed-in value.
    private var dynamicLink : String by ArgumentDelegates.argument(this)
    var roomName : String by ArgumentDelegates.argument(this)
    var roomId : Int by ArgumentDelegates.argument(this)
    var scheduleTime: String? by ArgumentDelegates.optionalArgument(this)

    override fun onResume(){
        super.onResume()
        // Logged on every resume, and only while a content activity is attached.
        val mContext = contentActivity ?: return
        AppContextHolder.getAnalytics().logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "3-8-2_ルーム共有(勉強通話)")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, mContext.javaClass.canonicalName)
        }
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        val shareBinding = binding
        super.onViewCreated(v, savedInstanceState)
        // The second argument picks the action; each button gets its own kind, 0 to 4.
        shareBinding.btnLine.setOnClickListener(InviteClickListener(this, 0))
        shareBinding.btnCopy.setOnClickListener(InviteClickListener(this, 1))
        shareBinding.btnInviteInApp.setOnClickListener(InviteClickListener(this, 2))
        shareBinding.btnEnterRoom.setOnClickListener(InviteClickListener(this, 3))
        shareBinding.btnBackToListRoom.setOnClickListener(InviteClickListener(this, 4))

        // The link carries the room id and the current user's id as strings. For example, room 12
        // and user 34 give "12", "34".
        dynamicLink = StringUtils.createLink(
            "invite_room", *arrayOf(roomId.toString(), AppUtils.getHttpClientInstance().getUser().userId.toString())
        )

        // Must follow the link assignment so that the preview shows the freshly built link.
        binding.tvShareMessagePreview.text = formatText(dynamicLink, roomName, scheduleTime, false)
    }

    override fun formatText(prefix: String?, html: String?, label: String?, linkLabel: Boolean): String {
        return q7.b_2.J(prefix, html, label, linkLabel)
    }

    companion object
}
