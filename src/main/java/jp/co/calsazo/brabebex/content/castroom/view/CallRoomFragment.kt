/*
 * Runs a landscape video study room: once camera and microphone are granted, it builds a peer,
 * joins a room and shows up to three remote members plus this device's own preview, with mute,
 * camera-off and camera-switch buttons. The lifecycle methods work in pairs. onResume registers
 * the network, headset and Bluetooth listeners and sets the audio mode; onStop unregisters them,
 * tears down streams, room and peer through releaseResources, and sets wasStopped so that
 * checkElapsedTime builds a new peer on the next start. The state field (1 at start, 2 after
 * onStateChanged moves to it) picks the timer display, the child clock fragment and the analytics
 * labels. endCast releases everything and opens the main tabs on the report tab.
 */
package jp.co.calsazo.brabebex.content.castroom.view

import android.Manifest
import android.app.Dialog
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.core.AppContextHolder
import app.args.ArgumentDelegates
import androidx.core.os.bundleOf
import app.booking.AudioRouteReceiver
import app.booking.CallRoomCallback
import app.booking.CallRoomClickListener
import app.booking.CallRoomLambda
import app.booking.CallRoomLayoutTask
import app.booking.CallRoomTask
import app.booking.RoomActionCallback
import app.castroom.CallRoomView
import app.oblelia.BaseClockFragment
import app.oblelia.ObleLiaFragment
import app.oblelia.WaitingClockFragment
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.evtetec.contentframe.ContentActivity
import com.evtetec.contentframe.Handlers.VoidCallHandler
import com.makeramen.roundedimageview.RoundedImageView
import app.network.ConnectionCallback
import app.common.AppHelper
import app.ui2.BaseFragment
import app.ui2.TransitionStyle
import app.jalvomex.CastPresenter
import app.base.TimeFormatter
import io.skyway.Peer.Browser.Canvas
import io.skyway.Peer.Browser.MediaStream
import io.skyway.Peer.Browser.Navigator
import io.skyway.Peer.Peer
import io.skyway.Peer.PeerOption
import io.skyway.Peer.Room
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.MemberCast
import jp.co.calsazo.brabebex.model.UserDTO
import jp.co.calsazo.brabebex.model.message_room.CameraEventMessage
import jp.co.calsazo.brabebex.model.message_room.RoomEventMessage
import jp.co.calsazo.brabebex.model.view.ViewCameraMute
import jp.co.calsazo.brabebex.model.view.ViewIconUser
import jp.co.calsazo.brabebex.support.IconUserCustom
import kotlinx.android.parcel.Parcelize
import app.dialog2.MainTabsFragment
import app.context.ApiUtils
import app.brabebex.presenter.RoomResponseHandler as PresenterCallback
import app.brabebex.presenter.RoomPresenter
import jp.co.calsazo.brabebex.model.dao.CastEntity
import app.base.RoomActionLambda
import app.base.StudyTimerFragment
import app.observable.AppUtils
import app.content.DialogButtonListener

@Parcelize
class CallRoomFragment : StudyTimerFragment(R.layout.fragment__room_cast), CallRoomView, VoidCallHandler {
    /**
     * Room id read from the fragment arguments; it is sent to startRoom and to the room-session
     * request in checkElapsedTime.
     */
    var roomId: Int by ArgumentDelegates.argument(this)

	// *********************************************************** //	
	// Member Variables                                              //	
    // **********************************************************  //
	
    // List of Member Casts Utilities
    @JvmField
    val memberCasts                      = ArrayList<MemberCast?>()
    /**
     * Three slots for remote members, where null marks an empty slot. onViewCreated and
     * releaseResources refill the list with three nulls, so indexes 0 to 2 always exist, and the
     * mic buttons 1 to 3 read those slots.
     */
    @JvmField
    val cameraMuteViews                  = ArrayList<ViewCameraMute>()
    /**
     * Remote stream views that updateStreamLayout reads by index 0 to 2. The list must hold at
     * least three entries before that method runs, or the index lookups throw.
     */
    @JvmField
    val streamViews                      = ArrayList<Canvas?>()
    /**
     * Pairs each mic image with its user icon for the three remote slots. onTabClick reads the
     * icon tag as an open or closed flag and animates the paired image.
     */
    @JvmField
    val iconUsers                        = ArrayList<ViewIconUser>()
	
    // Utilities
    private var counterLayout: LinearLayout?            = null
    private var timerView: TextView?                     = null

    @JvmField
    var rootLayout: RelativeLayout?           = null
    private var utilitiesLayout: LinearLayout?        = null


    @JvmField
    var memberWidget: FrameLayout?                = null
    private var memberImage1: RoundedImageView?        = null
    private var memberImage2: RoundedImageView?        = null
    private var memberImage3: RoundedImageView?        = null

    @JvmField
    var streamView1: Canvas?                     = null
    @JvmField
    var streamView2: Canvas?                     = null
    @JvmField
    var streamView3: Canvas?                     = null
    @JvmField
    var streamView4: Canvas?                     = null

    private var userIcon1: IconUserCustom?          = null
    private var userIcon2: IconUserCustom?          = null
    private var userIcon3: IconUserCustom?          = null

    private var micro1: ImageView?                       = null
    private var micro2: ImageView?                       = null
    private var micro3: ImageView?                       = null
    @JvmField
    var micro4: ImageView?                       = null

    @JvmField
    var camMute1: ImageView?                     = null
    @JvmField
    var camMute2: ImageView?                     = null
    @JvmField
    var camMute3: ImageView?                     = null
    @JvmField
    var camMute4: ImageView?                     = null

    @JvmField
    var camMuteLayout1: RelativeLayout?           = null
    @JvmField
    var camMuteLayout2: RelativeLayout?           = null
    @JvmField
    var camMuteLayout3: RelativeLayout?           = null
    @JvmField
    var camMuteLayout4: RelativeLayout?           = null

    @JvmField
    var camMuteButton: ImageView?                = null
    private var camSwitchButton: ImageView?              = null

    @JvmField
    var streamNullView: ImageView?               = null
    @JvmField
    var mediaStream: MediaStream?                = null
    /**
     * The single active peer. createPeer destroys any earlier one before assigning, and
     * releaseResources and endCast set it back to null once it is disconnected and destroyed.
     */
    @JvmField
    var peer: Peer?                            = null
    @JvmField
    var room: Room?                            = null
    @JvmField
    var myPeerId: String?                        = null
    /**
     * Set in onStop. checkElapsedTime uses it to build a new peer, since releaseResources has
     * destroyed the old one.
     */
    @JvmField
    var wasStopped                                   = false
    /**
     * When true, onResume leaves the speakerphone off so audio stays on the headset.
     */
    @JvmField
    var headsetRequested                             = false
    /**
     * Tracks whether streamView4 is mirrored. It starts true with the view's mirror flag, and each
     * camera switch flips both together.
     */
    @JvmField
    var mirrorCamera                                 = false

    @JvmField
    var leftWidth                                    = 0
	@JvmField
	var rightWidth                                   = 0
    @JvmField
    var centerWidth                                  = 0
	@JvmField
	var bottomWidth                                  = 0

    // List of users and camera states
    @JvmField
    val listUsers                        = ArrayList<UserDTO>()
    /**
     * Enabled flag passed to setEnableAudioTrack, keyed by a remote stream's peer id;
     * toggleMicrophone writes it on every toggle.
     */
    @JvmField
    val micStates                        = HashMap<String, Boolean>()
    /**
     * Camera on/off messages kept for the room. setCameraEnabled removes this peer's earlier
     * entries before adding a new one, so this peer has at most one entry after each call.
     */
    @JvmField
    val cameraEvents                     = ArrayList<CameraEventMessage?>()
    /**
     * Users behind the member images. refreshMemberIcons draws from this list, and removeUser
     * shrinks it; listUsers is separate and is only searched by peer id in assignUserIcon.
     */
    @JvmField
    val userList                         = ArrayList<UserDTO>()

    @JvmField
    val presenter                               = RoomPresenter(this)
    /**
     * The two receivers differ only in their mode argument: this one listens for headset plugging,
     * the other for Bluetooth link changes. Both are registered in onResume and unregistered in
     * onStop.
     */
    private val headsetReceiver = AudioRouteReceiver(this, 1)
    private val bluetoothReceiver = AudioRouteReceiver(this, 0)
	
    /** Log tag of this screen, read by its room and audio callbacks. */
    val TAG: String = "CallRoomFragment"

    @JvmField
    var lastRoomName: String? = null

	/**
	 * Room phase. It starts at 1 and only onStateChanged changes it. tick advances time only in
	 * phase 2, and onStop reports the cast action only in phase 2.
	 */
	var state = 1
		private set

    /**
     * Prepared layout params. 1 to 3 are the default spots of the three remote views, 4 is view 0
     * when it is the only remote, and 5 and 6 are the local preview when one or no remote member
     * is present.
     */
    @JvmField
    var layoutParams1: RelativeLayout.LayoutParams? = null
    @JvmField
    var layoutParams2: RelativeLayout.LayoutParams? = null
    @JvmField
    var layoutParams3: RelativeLayout.LayoutParams? = null
    @JvmField
    var layoutParams4: RelativeLayout.LayoutParams? = null
    @JvmField
    var layoutParams5: RelativeLayout.LayoutParams? = null
    @JvmField
    var layoutParams6: RelativeLayout.LayoutParams? = null
    @JvmField
    var layoutParams7: RelativeLayout.LayoutParams? = null

	@JvmField
	var countDownTimer: CountDownTimer? = null
    /**
     * Created lazily and then reused, so that unregistering in onStop passes the same object that
     * onResume registered.
     */
    private var connectionCallback: ConnectionCallback? = null

// ********************************************************* //
    // Lifecycle Functions                                         //
    // *********************************************************  //

    override fun onCreate(savedInstanceState: Bundle?) {
        // The orientation is requested before super.onCreate, so the screen is landscape from the
        // start.
        activity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        super.onCreate(savedInstanceState)
        showOverLockScreen()
        // Back presses now go to handle(), which opens the end-cast confirmation.
        backPressHandler = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.memberWidget = view.findViewById(R.id.callMemberWidget)
        this.memberImage1 = view.findViewById(R.id.imgMember1)
        this.memberImage2 = view.findViewById(R.id.imgMember2)
        this.memberImage3 = view.findViewById(R.id.imgMember3)

        this.rootLayout = view.findViewById(R.id.layout_Root)
        this.utilitiesLayout = view.findViewById(R.id.layout_MyUtilities)

        this.streamView1 = view.findViewById(R.id.view_Stream1)
        this.streamView2 = view.findViewById(R.id.view_Stream2)
        this.streamView3 = view.findViewById(R.id.view_Stream3)

        this.streamView1?.requestLayout()
        this.streamView2?.requestLayout()
        this.streamView3?.requestLayout()

        this.streamView4 = view.findViewById(R.id.view_Stream4)
        // streamView4 shows this device's own camera and starts mirrored; mirrorCamera must match
        // this flag, because the camera-switch branch reads it to decide the next flip.
        this.streamView4?.mirror = true
        this.mirrorCamera = true

        this.timerView = view.findViewById(R.id.textView_Timer)
        this.counterLayout = view.findViewById(R.id.button_Counter)

        this.userIcon1 = view.findViewById(R.id.icon_User1)
        this.userIcon2 = view.findViewById(R.id.icon_User2)
        this.userIcon3 = view.findViewById(R.id.icon_User3)

        this.micro1 = view.findViewById(R.id.image_Micro1)
        this.micro2 = view.findViewById(R.id.image_Micro2)
        this.micro3 = view.findViewById(R.id.image_Micro3)
        this.micro4 = view.findViewById(R.id.image_Micro4)

        // onTabClick compares these tags with "Active", so every icon starts as closed.
        this.userIcon1?.tag = "Inactive"
        this.userIcon2?.tag = "Inactive"
        this.userIcon3?.tag = "Inactive"

        this.camMute1 = view.findViewById(R.id.image_CamMute1)
        this.camMute2 = view.findViewById(R.id.image_CamMute2)
        this.camMute3 = view.findViewById(R.id.image_CamMute3)
        this.camMute4 = view.findViewById(R.id.image_CamMute4)

        this.camMuteLayout1 = view.findViewById(R.id.layout_CamMute1)
        this.camMuteLayout2 = view.findViewById(R.id.layout_CamMute2)
        this.camMuteLayout3 = view.findViewById(R.id.layout_CamMute3)
        this.camMuteLayout4 = view.findViewById(R.id.layout_CamMute4)

        this.camMuteButton = view.findViewById(R.id.image_CamMute)
        this.camSwitchButton = view.findViewById(R.id.image_CamSwitch)


        this.micro1?.setOnClickListener(this::onButtonClick)
        this.micro2?.setOnClickListener(this::onButtonClick)
        this.micro3?.setOnClickListener(this::onButtonClick)
        this.micro4?.setOnClickListener(this::onButtonClick)

        this.camMuteButton?.setOnClickListener(this::onButtonClick)
        this.camSwitchButton?.setOnClickListener(this::onButtonClick)

        // Selected means the next tap turns the camera on, because onButtonClick passes the
        // selected flag to setCameraEnabled as its enable argument.
        this.camMuteButton?.setSelected(true)

        // setupIcon and these property reads use !!, so all three icon views must exist in the
        // layout or this throws.
        this.setupIcon(
            this.userIcon1,
            this.userIcon1!!.CORNER_BOTTOM_RIGHT,
            this.userIcon1!!.TOP_LEFT_SIDE
        )

        this.setupIcon(
                this.userIcon2,
                this.userIcon2!!.CORNER_BOTTOM_LEFT,
                this.userIcon2!!.TOP_RIGHT_SIDE
        )

        this.setupIcon(
                this.userIcon3,
                this.userIcon3!!.CORNER_TOP_RIGHT,
                this.userIcon3!!.BOTTOM_LEFT_SIDE
        )

        this.userIcon1?.setOnClickListener(this::onTabClick)
        this.userIcon2?.setOnClickListener(this::onTabClick)
        this.userIcon3?.setOnClickListener(this::onTabClick)

        this.counterLayout?.setOnClickListener(CallRoomClickListener(this, 9))
        // The counter and timer start hidden, with the lobby background, until a clock or a state
        // change shows them.
        this.updateTimerControls(View.INVISIBLE, View.INVISIBLE, R.drawable.bg_boder_circle_lobby)

        this.streamNullView = view.findViewById(R.id.image_StreamNull)

        this.memberCasts.clear()
        // Three null slots keep the index reads in onButtonClick and updateStreamLayout in range
        // before any member arrives.
        this.memberCasts.addAll(listOf(null, null, null))

        this.iconUsers.run {
            clear()
            addAll(listOf(
                    ViewIconUser(micro1, this@CallRoomFragment.userIcon1),
                    ViewIconUser(micro2, this@CallRoomFragment.userIcon2),
                    ViewIconUser(micro3, this@CallRoomFragment.userIcon3))
            )
        }
        // The camera-off overlays, slot 3 being this device's, are listed now: the peer's
        // registration can answer before the layout pass below lists them again, sized.
        this.cameraMuteViews.clear()
        this.cameraMuteViews.addAll(listOf(ViewCameraMute(camMute1, camMuteLayout1), ViewCameraMute(camMute2, camMuteLayout2),
            ViewCameraMute(camMute3, camMuteLayout3), ViewCameraMute(camMute4, camMuteLayout4)))

        // Runs after the root has been laid out, when view sizes are known.
        this.rootLayout?.post(CallRoomLayoutTask(this, 0))

        // Check for permissions
        val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val permList: MutableList<String> = ArrayList()
        // Collects only the permissions not yet granted; if the list is empty, the peer is created
        // at once.
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                permList.add(permission)
            }
        }

        if (permList.size > 0) {
            for (permission in permList) {
                // No rationale means either the first ask or a permanent denial. The stored flag
                // tells them apart: it defaults to true and becomes false once
                // onRequestPermissionsResult has run for that permission.
                val permNegado = !shouldShowRequestPermissionRationale(permission)
                if (permNegado) {
                    var isFirstCall = true
                    try {
                        isFirstCall = requireContext().getSharedPreferences("SHARED_PREFS_STUDY_CAST", Context.MODE_PRIVATE).getBoolean(permission, true)
                    }
                    catch (ex: Exception) {
                    }

                    // Example: camera was denied with "don't ask again", so there is no rationale
                    // and the stored flag is false. A settings dialog is shown instead, and the
                    // return skips both the request and createPeer.
                    if (!isFirstCall) {
                        val context = requireContext()
                        val text = getString(R.string.msg_setting_permissions_call_room)
                        AppHelper.showConfirmDialog(AppHelper.defaultHelper, context, R.string.btn_setting_action, text, false,
                            RoomActionCallback(this, 3), false, 0, false, 0, null, 0)
                        return
                    }
                }
            }
            val array = permList.toTypedArray()
            // 296 is the request code that onRequestPermissionsResult checks before it creates the
            // peer.
            requestPermissions(array, 296)
        }
        else {
            createPeer()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Empty arrays mean the request was interrupted, and then nothing is stored or started.
        if (permissions.isNotEmpty() && grantResults.isNotEmpty()) {
            for (permission in permissions) {
                // Every permission that was asked is stored as false whatever the result, which is
                // what makes onViewCreated show the settings dialog on a later permanent denial.
                val editor = requireContext().getSharedPreferences("SHARED_PREFS_STUDY_CAST", Context.MODE_PRIVATE).edit()
                editor.putBoolean(permission, false)
                editor.apply()
            }

            if (requestCode == 296) {
                var allAllowed = true
                for (result in grantResults) {
                    // AND over all results: a single denial sends the user to the alert and no
                    // peer is created.
                    allAllowed = allAllowed and (result == PackageManager.PERMISSION_GRANTED)
                }
                if (!allAllowed) {
                    AppHelper.showAlertDialog(this.requireContext(), R.string.label_action_ok,
                            resources.getString(R.string.msg_setting_permissions_call_room), false, Gravity.CENTER,
                            RoomActionCallback(this, 2))
                } else {
                    this.createPeer()
                }
            }
        }
    }

    private fun createPeer() {
        // Destroys any earlier peer first, so that a repeated call from checkElapsedTime or the
        // permission result leaves only one peer alive.
        this.peer?.destroy()

        val options = PeerOption().apply {
            this.key = "YOUR_SKYWAY_API_KEY"
            this.domain = "brabebex"
        }

        // Only OPEN, CLOSE and ERROR get handlers here; CallRoomCallback is told which one by its
        // index 0, 1 or 2.
        this.peer = Peer(this.context, options).apply {
            this.on(Peer.PeerEventEnum.OPEN, CallRoomCallback(this@CallRoomFragment, 0))
            this.on(Peer.PeerEventEnum.CLOSE, CallRoomCallback(this@CallRoomFragment, 1))
            this.on(Peer.PeerEventEnum.ERROR, CallRoomCallback(this@CallRoomFragment, 2))
        }
    }

    override fun onResume() {
        super.onResume()
        BaseFragment.enterImmersiveMode(this)

        // false means register; onStop calls this again with true to unregister.
        this.setConnectivityCallback(false)

        // Registered on every resume and unregistered in onStop, which catches the exception
        // thrown when a receiver is not registered.
        this.activity().registerReceiver(this.headsetReceiver, IntentFilter(Intent.ACTION_HEADSET_PLUG))

        /* Registra um broadcast receiver para escuta do dispositivo bluetooth */
        this.activity().registerReceiver(this.bluetoothReceiver, IntentFilter().apply {
            addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
            addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED)
            addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        })

        val activity = activity()
        if (activity != null) {
            val analytics = AppContextHolder.getAnalytics()
            val bundle = bundleOf("screen_name" to "3-4-1_\u30ea\u30a2\u53cb\u52c9\u5f37\u30eb\u30fc\u30e0")
            bundle.putString("screen_class", activity.javaClass.canonicalName)
            analytics.logEvent("screen_view", bundle)
        }

        val manager = activity().getSystemService(Context.AUDIO_SERVICE) as? AudioManager

        // Communication mode with the speaker on, unless headsetRequested asks for the headset;
        // onPause turns the speaker off again.
        manager?.mode = AudioManager.MODE_IN_COMMUNICATION
        manager?.isSpeakerphoneOn = !this.headsetRequested
    }

    override fun onPause() {
        this.activity().getSystemService(Context.AUDIO_SERVICE).run {
            (this as AudioManager).isSpeakerphoneOn = false
        }

        this.activity().volumeControlStream = AudioManager.USE_DEFAULT_STREAM_TYPE
        super.onPause()
    }

    override fun onStop() {
        // Teardown order: listeners first, then the room and media through releaseResources, and
        // wasStopped last, so that the next checkElapsedTime builds a new peer.
        this.setConnectivityCallback(true)

        try {
            this.activity().unregisterReceiver(this.headsetReceiver)
            this.activity().unregisterReceiver(this.bluetoothReceiver)
        }
        catch (ex: Exception) {
            ex.printStackTrace()
        }

        this.releaseResources()
        this.wasStopped = true

        // Only a real cast (positive castId) in phase 2 reports action 2 when the screen stops.
        if (this.castId > 0L && this.state == 2) {
            this.sendCastAction(2, null)
        }

        super.onStop()
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

    fun reload() {
        BaseFragment.enterImmersiveMode(this)
    }

    private fun releaseResources() {
        // Closes each remote stream and puts back three empty slots, so the index-based code still
        // finds three entries.
        this.memberCasts.forEach {
            it?.stream?.close()
        }
        this.memberCasts.clear()
        this.memberCasts.addAll(listOf(null, null, null))

        this.cameraEvents.clear()

        this.room?.close()

        Navigator.terminate()

        // Handlers are cleared before disconnect and destroy, so no peer event raised during
        // teardown reaches this fragment's callbacks.
        this.peer?.let { peer1 ->
            detachPeerListeners(peer1)
            if (!peer1.isDisconnected) {
                peer1.disconnect()
            }
            if (!peer1.isDestroyed) {
                peer1.destroy()
            }
        }

        this.peer = null

        // Dismisses the shared dialog only when it is showing; a failed cancel is printed and the
        // dialog reference is kept.
        AppHelper.lastDialog?.run {
            if (this.isShowing) {
                try {
                    AppHelper.lastDialog?.cancel()
                    AppHelper.lastDialog = null
                }
                catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }

        this.mediaStream?.let { mediaStream1 ->
            mediaStream1.removeVideoRenderer(this.streamView4, 0)
            mediaStream1.close()
        }

        this.mediaStream = null
    }

    override fun tick() {
        // Nothing happens while waiting in phase 1 or on a break. In phase 2 the timer advances
        // first, and then the display and the child clocks get the new values.
        if (this.state != 1 && !onBreak) {
            if (this.state == 2) {
                super.tick()
            }

            // Posta o valor aos fragments filhos para a atualizacao dos display do relógio
            val mTime = this.studyTime
            this.timerView?.text = TimeFormatter.formatTime(mTime)

            val manager = childFragmentManager
            val bundle = Bundle().apply {
                putLong("studyTime", this@CallRoomFragment.studyTime)
                putLong("subjectTime", subjectTime)
            }

            // Child clock fragments read studyTime and subjectTime from this result under the key
            // TIMER_REQUEST.
            manager.setFragmentResult("TIMER_REQUEST", bundle)
        }
    }

    fun onStateAction(action: Int, forOnBreak: Boolean) {
        // A break action only changes visibility: action 1 shows the counter and removes the timer
        // text, and any other action shows both.
        if (forOnBreak) {
            if (action == 1) {
                this.updateTimerControls(View.VISIBLE, View.GONE, -1)
            }
            else {
                this.updateTimerControls(View.VISIBLE, View.VISIBLE, -1)
            }

            return
        }

        when (action) {
            2 -> {
                val data = RoomEventMessage(2, 2)
                // Tells the other room members about the event as JSON, then restarts the room
                // with join event 1; CallRoomTask index 6 runs when that start completes.
                this.room?.send(Gson().toJson(data))
                this.startRoomWithCallback(1, CallRoomTask(this, 6))
            }
            3, 4 -> {
                // Toggles the break first, so the background below is picked from the new onBreak
                // value: relax while on a break, study otherwise.
                super.toggleBreak()
                this.updateTimerControls(View.GONE, View.GONE, if (onBreak) R.drawable.bg_boder_circle_relax else R.drawable.bg_boder_circle_study)
            }
            5 -> this.showEndCastDialog()
            6 -> this.endCast()
        }
    }

    fun sendCastMembers(members: List<CastEntity?>) {
        saveCasts(members, CallRoomTask(this, 0), RoomActionLambda(3, this, members))
    }

// ****************************************************** //
    // User Actions                                          //
    // *********************************************************  //
    fun onButtonClick(view: View) {
        // These are the analytics labels logged at the end. The camera and local-mic branches
        // replace them according to state and onBreak, and any state other than 1 or 2 returns
        // without logging.
        var subject = R.string.CUA1655_キャストルーム_休憩中
        var name = R.string.LUA1615_キャストルーム_待機中_カメラオフ

        when (view.getId()) {
            R.id.image_CamMute -> {
                // The selected flag is the enable argument: a selected button turns the camera on,
                // and setCameraEnabled then deselects it.
                this.setCameraEnabled(view, view.isSelected)
                when (this.state) {
                    1 -> {
                        subject = R.string.CUA1615_キャストルーム_待機中
                        name = R.string.LUA1615_キャストルーム_待機中_カメラオフ
                    }
                    2 -> {
                        if (onBreak) {
                            subject = R.string.CUA1655_キャストルーム_休憩中
                            name = R.string.LUA1655_キャストルーム_休憩中_カメラオフ
                        }
                        else {
                            subject = R.string.CUA1620_キャストルーム_キャスト中
                            name = R.string.LUA1620_キャストルーム_キャスト中_カメラオフ
                        }
                    }
                    else -> return
                }
            }
            R.id.image_CamSwitch -> {
                this.mediaStream?.let { mediaStream1 ->
                    mediaStream1.switchCamera()
                    if (this.mirrorCamera) {
                        this.streamView4!!.mirror = false
                        this.mirrorCamera = false

                        if (this.view != null && streamView4 != null) {
                            this.mediaStream?.removeVideoRenderer(this.streamView4, 0)
                            this.mediaStream?.addVideoRenderer(this.streamView4, 0)
                        }
                    }
                    else {
                        this.streamView4!!.mirror = true
                        this.mirrorCamera = true

                        if (this.view != null && streamView4 != null) {
                            this.mediaStream?.removeVideoRenderer(this.streamView4, 0)
                            this.mediaStream?.addVideoRenderer(this.streamView4, 0)
                        }
                    }
                }
                when (this.state) {
                    1 -> {
                        subject = R.string.CUA1615_キャストルーム_待機中
                        name = R.string.LUA1615_キャストルーム_待機中_カメラ切替
                    }
                    2 -> {
                        if (onBreak) {
                            subject = R.string.CUA1655_キャストルーム_休憩中
                            name = R.string.LUA1655_キャストルーム_休憩中_カメラ切替
                        }
                        else {
                            subject = R.string.CUA1620_キャストルーム_キャスト中
                            name = R.string.LUA1620_キャストルーム_キャスト中_カメラ切替
                        }
                    }
                    else -> return
                }
            }
            // The remote mic buttons return early, so no click event is logged for them.
            R.id.image_Micro1 -> {
                this.toggleMicrophone(this.memberCasts[0]?.stream, view)
                return
            }
            R.id.image_Micro2 -> {
                this.toggleMicrophone(this.memberCasts[1]?.stream, view)
                return
            }
            R.id.image_Micro3 -> {
                // When the third slot is empty, this button acts on the first member's stream.
                if (this.memberCasts[2] == null) {
                    this.toggleMicrophone(this.memberCasts[0]?.stream, view)
                }
                else {
                    this.toggleMicrophone(this.memberCasts[2]?.stream, view)
                }

                return
            }
            R.id.image_Micro4 -> {
                val x = view.isSelected

                // Same selected-means-enable rule for this device's own audio track, but no entry
                // goes into micStates.
                this.mediaStream?.setEnableAudioTrack(0, x)
                view.isSelected = !x

                when (this.state) {
                    1 -> {
                        subject = R.string.CUA1615_キャストルーム_待機中
                        name = R.string.LUA1615_キャストルーム_待機中_ミュート
                    }
                    2 -> {
                        if (onBreak) {
                            subject = R.string.CUA1655_キャストルーム_休憩中
                            name = R.string.LUA1655_キャストルーム_休憩中_ミュート
                        }
                        else {
                            subject = R.string.CUA1620_キャストルーム_キャスト中
                            name = R.string.LUA1620_キャストルーム_キャスト中_ミュート
                        }
                    }
                    else -> return
                }
            }
            else -> return
        }

        AppUtils.logClickEvent(subject, name)
    }

    /**
     * Does nothing for an empty slot, so the button keeps its look. Otherwise it enables the track
     * when the view was selected, records that value under the stream's peer id, and flips the
     * selection.
     */
    private fun toggleMicrophone(mediaStream: MediaStream?, view: View) {
        if (mediaStream != null) {
            val selected = view.isSelected
            mediaStream.setEnableAudioTrack(0, selected)

            val userId = mediaStream.getPeerId()
            this.micStates[userId] = selected

            view.isSelected = !view.isSelected
        }
    }

    fun endCast() {
        // Releases the room, peer, dialog and local stream like releaseResources, but leaves the
        // remote member streams and the memberCasts slots as they are.
        stopService()
        this.room?.close()
        Navigator.terminate()

        if (this.peer != null) {
            this.detachPeerListeners(this.peer!!)
            if (!this.peer?.isDisconnected!!) {
                this.peer?.disconnect()
            }
            if (!this.peer?.isDestroyed!!) {
                this.peer?.destroy()
            }
        }

        this.peer = null

        AppHelper.lastDialog?.run {
            if (this.isShowing) {
                try {
                    AppHelper.lastDialog?.cancel()
                    AppHelper.lastDialog = null
                }
                catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }

        if (this.mediaStream != null) {
            this.mediaStream?.removeVideoRenderer(this.streamView4, 0)
            this.mediaStream!!.close()
        }

        Bundle().apply {
            // Thresholds are 5*60*60 = 18000 for castDuration and 60*5 = 300 for studyTime. For
            // example, studyTime 299 sends no quick report and no room name.
            putBoolean("BUNDLE_SHOW_BG_NOTICE", (this@CallRoomFragment.castDuration >= 5 * 60 * 60))
            putBoolean("ACTION_END_CAST", true)
            if (this@CallRoomFragment.studyTime >= 60 * 5) {
                putBoolean("ACTION_SHOW_QUICK_REPORT", true)
                putString("last_joined_room_name", lastRoomName)
            }
            putString("BUNDLE_SELECT_TAB", "TAB_REPORT")

            MainTabsFragment().let { fragment ->
                fragment.arguments = this
                ContentActivity.start(activity(), fragment)
            }
        }

        // Cleared before finishing, so that a back press no longer opens the end dialog.
        this.backPressHandler = null
        activity().apply {
            ContentActivity.finishAll()
        }
    }

// ****************************************************** //
    // ANIMATION TABS                                        //
    // *********************************************************  //
    fun onTabClick(view: View) {
		// Each call loads all four animations but uses only two. Icons 1 and 3 use the left-side
		// pair and icon 2 the right-side pair, matching the sides given in setupIcon.
		val transportInLeftToRight = AnimationUtils.loadAnimation(activity(), R.anim.animation__in_left_to_right)
		val transportInRightToRight = AnimationUtils.loadAnimation(activity(), R.anim.animation__in_right_to_right)
		val transportInLeftToLeft = AnimationUtils.loadAnimation(activity(), R.anim.animation__in_left_to_left)
		val transportInRightToLeft = AnimationUtils.loadAnimation(activity(), R.anim.animation__in_right_to_left)

		when (view.id) {
			R.id.icon_User1 -> {
				// Reads the tag set in onViewCreated; each tap plays the opposite slide and flips
				// the tag between Active and Inactive.
				val isOpen = this.iconUsers[0].icon.tag.toString() == "Active"

				if (!isOpen) {
					this.iconUsers[0].image.startAnimation(transportInLeftToLeft)
					this.iconUsers[0].icon.tag = "Active"
				} else {
					this.iconUsers[0].image.startAnimation(transportInLeftToRight)
					this.iconUsers[0].icon.tag = "Inactive"
				}
			}
			R.id.icon_User2 -> {
				val isOpen = this.iconUsers[1].icon.tag.toString() == "Active"

				if (!isOpen) {
					this.iconUsers[1].image.startAnimation(transportInRightToRight)
					this.iconUsers[1].icon.tag = "Active"
				} else {
					this.iconUsers[1].image.startAnimation(transportInRightToLeft)
					this.iconUsers[1].icon.tag = "Inactive"
				}
			}
			R.id.icon_User3 -> {
				val isOpen = this.iconUsers[2].icon.tag.toString() == "Active"

				if (!isOpen) {
					this.iconUsers[2].image.startAnimation(transportInLeftToLeft)
					this.iconUsers[2].icon.tag = "Active"
				} else {
					this.iconUsers[2].image.startAnimation(transportInLeftToRight)
					this.iconUsers[2].icon.tag = "Inactive"
				}
			}
		}
    }

// ***************************************************** //
    // Stream Functions                                     //
    // *********************************************************  //
    fun setCameraEnabled(view: View?, check: Boolean) {
        // check true enables video and false disables it. In both cases this peer's older camera
        // events are replaced by one new event that is broadcast to the room, and the local
        // overlay in slot 3 is updated even when no stream exists yet.
        if (check) {
            if (this.mediaStream != null) {
                // A stream with no video track gets the preview renderer attached before its track
                // is enabled.
                if (this.mediaStream!!.videoTracks == 0) {
                    this.mediaStream?.addVideoRenderer(this.streamView4, 0)
                }
                this.mediaStream?.setEnableVideoTrack(0, true)
                val eventsCount = this.cameraEvents.size
                // Walks from the end, so a removal does not shift the lower indexes still to be
                // visited. Example: entries [other, mine, mine] become [other], then the new event
                // is added.
                var index = eventsCount - 1
                if (index >= 0) {
                    while (true) {
                        if (this.cameraEvents[index]!!.peerId == this.myPeerId) {
                            this.cameraEvents.remove(this.cameraEvents[index])
                        }
                        if (index - 1 < 0) {
                            break
                        }
                        --index
                    }
                }

                val data = CameraEventMessage(this.myPeerId, true, 3)
                this.cameraEvents.add(data)
                this.room?.send(Gson().toJson(data))
            }
            this.cameraMuteViews[3].layout.setVisibility(View.INVISIBLE)
        } else {
            if (this.mediaStream != null) {
                this.mediaStream?.setEnableVideoTrack(0, false)
                val eventsCount = this.cameraEvents.size
                var index = eventsCount - 1
                if (index >= 0) {
                    while (true) {
                        if (this.cameraEvents[index]?.peerId == this.myPeerId) {
                            this.cameraEvents.remove(this.cameraEvents[index])
                        }
                        if (index - 1 < 0) {
                            break
                        }
                        --index
                    }
                }
                val data = CameraEventMessage(this.myPeerId, false, 3)
                this.cameraEvents.add(data)
                this.room?.send(Gson().toJson(data))
            }
            this.cameraMuteViews[3].layout.setVisibility(View.VISIBLE)
        }
        // Leaves the button selected after turning the camera off, so the next tap turns it back
        // on.
        view?.isSelected = !check
    }

    fun loadPeerIcon(image: ImageView, friendPeerId: String) {
        // Asks the REST service for the user behind a peer id; the reply goes through the
        // presenter callback of kind 2 to a lambda that holds the image.
        val callback = RoomActionLambda(4, image, this)
        ApiUtils.subscribe(presenter, AppUtils.getRestService().getUserByPeerId(friendPeerId), PresenterCallback(presenter, callback, 2))
    }

    private fun refreshMemberIcons() {
        // An empty list hides the whole widget, and this method has no branch that shows it again.
        if (userList.isEmpty()) {
            memberWidget?.visibility = View.GONE
            return
        }

        memberImage1?.visibility = View.INVISIBLE
        memberImage2?.visibility = View.INVISIBLE
        memberImage3?.visibility = View.INVISIBLE

        val count = userList.size
        // Index 0 uses image 1, index 1 uses image 2, and every later index reuses image 3.
        // Example: with four users, image 3 is loaded for user 3 and then for user 4, so it ends
        // with the last one.
        for (i in 0 until count) {
            val imageIcon = userList[i].imageIcon
            val emptyIconPic = (imageIcon == null || imageIcon.isEmpty())

            val imgv: RoundedImageView? = when (i) {
                0 -> {
                    memberImage1?.visibility = View.VISIBLE
                    memberImage1
                }
                1 -> {
                    memberImage2?.visibility = View.VISIBLE
                    memberImage2
                }
                else -> {
                    memberImage3?.visibility = View.VISIBLE
                    memberImage3
                }
            }

            // The slot is still shown when there is no icon URL, but nothing is loaded into it, so
            // it keeps whatever it showed before.
            if (emptyIconPic) continue

            Glide.with(imgv!!).load(imageIcon).centerCrop().into(imgv)
        }
    }

    /**
     * The corner radius is 14 scaled by the screen density; at density 3.0 that is 42 pixels. The
     * path is rebuilt before invalidate so the redraw uses the new corners and side.
     */
    private fun setupIcon(personalizedIcon: IconUserCustom?, cornerFlags: Int, currentSide: String) {
        val icon = personalizedIcon!!
        val density = requireContext().resources.displayMetrics.density
        icon.cornerRadius = (14 * density).toInt()
        icon.cornerFlags = cornerFlags
        icon.currentSide = currentSide
        icon.updatePath()
        icon.invalidate()
    }

    // ****************************************************** //
    // Room/Subscription                                    //
    // *********************************************************  //

    fun updateStreamLayout() {
        // Starts from the default spots and then narrows. With member 1 absent, view 0 takes
        // params 4 and the preview params 5. With member 0 also absent, every remote view is
        // hidden and the preview takes params 6.
        setLayoutParams(this.streamViews[0], layoutParams1)
        setLayoutParams(this.streamViews[1], layoutParams2)
        setLayoutParams(this.streamViews[2], layoutParams3)

        if (this.memberCasts[1] == null) {
            this.streamViews[1]!!.visibility = View.GONE
            this.streamViews[2]!!.visibility = View.GONE
            setLayoutParams(this.streamViews[0], layoutParams4)
            setLayoutParams(this.streamView4, layoutParams5)
        }

        if (this.memberCasts[0] == null) {
            this.streamViews[0]!!.visibility = View.GONE
            this.streamViews[1]!!.visibility = View.GONE
            this.streamViews[2]!!.visibility = View.GONE
            setLayoutParams(this.streamView4, layoutParams6)
        }
    }

    fun setLayoutParams(view: View?, params: RelativeLayout.LayoutParams?) {
        view?.layoutParams = params
        view?.requestLayout()
    }

    fun setIconUserState(user: ViewIconUser, visibility: Int, selected: Boolean) {
        user.image.visibility = visibility
        user.icon.visibility = visibility
        user.image.isSelected = selected
    }

    /**
     * Removes only the first matching user and refreshes the images; when no id matches, nothing
     * changes.
     */
    fun removeUser(userId: Int) {
        for (index in userList.indices) {
            if (userId == userList[index].userId) {
                userList.removeAt(index)
                refreshMemberIcons()
                return
            }
        }
    }

    fun assignUserIcon(memberCast: MemberCast, wIconUser: IconUserCustom) {
        // Does not stop at the first match, so when several users share the peer id, the last one
        // sets the id and the image.
        for (k in listUsers.indices) {
            val user = listUsers[k]
            if (memberCast.peerId == user.peerId) {
                memberCast.idUser = user.userId
                wIconUser.loadImage(user.imageIcon, false, 0.0f, R.drawable.avatar_default)
            }
        }
    }

    fun showObleLia() {
        val subjectName = this.subjectName
        val subjectId = this.subjectId
        val fenvinexId = this.bookId
        val studyTime = this.studyTime
        val subjectTime = this.subjectTime
        val onBreak = this.onBreak

        // The clock gets a snapshot of the timer values taken now; later ticks reach it through
        // the TIMER_REQUEST result.
        val clock: BaseClockFragment = ObleLiaFragment()
        clock.subjectName = subjectName
        clock.subjectId = subjectId
        clock.fenvinexId = fenvinexId
        clock.studyTime = studyTime
        clock.subjectTime = subjectTime
        clock.isBreaking = onBreak
        clock.callRoomFragment = this@CallRoomFragment

        // Added only when absent, into the time control container. The counter stays invisible
        // (still taking space), and the timer text is removed.
        BaseFragment.addFragmentIfAbsent(this, clock, transitionStyle = TransitionStyle.NONE, containerId = R.id.time_control_layout)
        updateTimerControls(View.INVISIBLE, View.GONE, -1)
    }

    fun showWaitingClock() {
        val subjectName = this.subjectName
        val subjectId = this.subjectId
        val subjectTime = this.subjectTime
        val fenvinexId = this.bookId

        // The waiting clock gets no study time or break flag, only the subject, book and
        // subject-time values.
        val clock: BaseClockFragment = WaitingClockFragment()
        clock.subjectName = subjectName
        clock.subjectId = subjectId
        clock.subjectTime = subjectTime
        clock.fenvinexId = fenvinexId
        clock.callRoomFragment = this@CallRoomFragment

        BaseFragment.addFragmentIfAbsent(this, clock, transitionStyle = TransitionStyle.NONE, containerId = R.id.time_control_layout)
        updateTimerControls(View.INVISIBLE, View.GONE, -1)
    }

    // *********************************************************//
    // Custom Events                                               //
    // **********************************************************//

    fun onEndCastRequested() {
        showEndCastDialog()
    }

    override fun onCastExpired() {
        // Without a positive castId there is nothing to report, so the cast ends at once.
        // Otherwise action 2 is sent, and CallRoomTask index 3 runs afterwards.
        if (this.castId <= 0L) {
            endCast()
            return
        }
        sendCastAction(2, CallRoomTask(this, 3))
    }

    override fun onCastReset() {
        endCast()
    }

    override fun onError(ex: Throwable) {
        // Skipped once the fragment is detached or its activity is finishing.
        if (isAdded && !activity().isFinishing) {
            handleError(ex, CallRoomTask(this, 5))
        }
    }

    // ****************************************************** //
    // Exclusive Functions                                    //
    // *********************************************************  //

    private fun updateTimerControls(visibilityButton: Int, vititibilityTextView: Int, backgroundId: Int) {
        this.timerView?.visibility = vititibilityTextView
        this.counterLayout?.visibility = visibilityButton
        // -1 means keep the current background.
        if (backgroundId != -1) {
            this.counterLayout?.setBackgroundResource(backgroundId)
        }
    }

    private fun showEndCastDialog() {
        val context = activity()
        val msg = getString(R.string.label_end_cast_2)
        val callback = RoomActionCallback(this, 0)
        val current = AppHelper.currentDialog
        // AppHelper.currentDialog is shared, so while any dialog stored there is showing, no
        // second confirmation is opened.
        if (current == null || !current.isShowing) {
            val dialog = Dialog(context)
            AppHelper.currentDialog = dialog
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog__confirm)
            dialog.window?.let { window ->
                window.setGravity(Gravity.CENTER)
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window.attributes.windowAnimations = R.style.DialogAnimation
            }
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            val content = dialog.findViewById<TextView>(R.id.tv_content)
            content.text = msg
            content.gravity = content.gravity
            // Both buttons report to the same RoomActionCallback and are told apart by index, 0
            // for cancel and 1 for confirm.
            dialog.findViewById<TextView>(R.id.btn_cancel).setOnClickListener(DialogButtonListener(dialog, callback, 0))
            val confirm = dialog.findViewById<TextView>(R.id.btn_confirm)
            confirm.text = context.getString(R.string.label_text_confirm)
            confirm.setOnClickListener(DialogButtonListener(dialog, callback, 1))
            confirm.setTextColor(Color.parseColor("#ff0000"))
            dialog.show()
        }
    }

    fun onStateChanged(newState: Int) {
        when(newState) {
            1 -> {
                // Going back to waiting pops the top child entry and adds the waiting clock. The
                // last call overrides showWaitingClock's visibility, so the timer text is
                // invisible instead of gone.
                if (state == 2) {
                    childFragmentManager.popBackStack()
                }
                this.showWaitingClock()
                updateTimerControls(View.INVISIBLE, View.INVISIBLE, R.drawable.bg_boder_circle_lobby)
            }
            2 -> {
                // Moving to phase 2 pops the waiting clock, resets the text to the formatted value
                // of 0, and shows the study controls. 2 to 2 and any other value change only the
                // field.
                if (state == 1) {
                    childFragmentManager.popBackStack()
                    timerView?.text = TimeFormatter.formatTime(0L)
                    updateTimerControls(View.VISIBLE, View.VISIBLE, R.drawable.bg_boder_circle_study)
                }
            }
        }

        state = newState
    }

    private fun setConnectivityCallback(disconnect: Boolean) {
        if (this.connectionCallback == null) {
            this.connectionCallback = ConnectionCallback(this, 1)
        }

        val activity = this.lifecycleActivity

        var service: ConnectivityManager? = null
        val obj = activity?.getSystemService(Context.CONNECTIVITY_SERVICE)
        if (obj is ConnectivityManager) {
            service = obj
        }

        this.connectionCallback?.let { callback ->
            try {
                if (disconnect) {
                    // true unregisters and returns. Unregistering a callback that is not
                    // registered throws IllegalArgumentException, which the catch below handles.
                    service?.unregisterNetworkCallback(callback)
                    return
                }
                // On API level 24 and later the default-network callback is used; older versions
                // register for a request with no extra requirements.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    service?.registerDefaultNetworkCallback(callback)
                } else {
                    val request = NetworkRequest.Builder().build()
                    service?.registerNetworkCallback(request, callback)
                }

            }
            catch (ex: IllegalArgumentException) {
                ex.printStackTrace()
            }
        }
    }

    fun startRoomWithCallback(roomEventJoin: Int, callback: (() -> Any?)?) {
        // Wraps the caller's callback, which may be null, so that it runs after startRoom answers;
        // roomEventJoin is passed through to startRoom unchanged.
        val onStarted = RoomActionLambda(5, this, callback)
        (repository as CastPresenter).startRoom(this.roomId, this.subjectId, this.bookId, null, roomEventJoin,
            tc.l_2 { onStarted.invoke(it) })
    }

    /** Back during the call asks to end it, as the end button does. */
    override fun handle() {
        onEndCastRequested()
    }

     override fun checkElapsedTime(): Boolean {
        // Runs on every start. When the timer's own check passes, a fresh peer is made if the
        // fragment was stopped, and then the room's session is read (waiting or casting), with
        // the current time in Unix seconds.
        if(super.checkElapsedTime()) {
            if (this.wasStopped) {
                this.createPeer()
            }

            val roomId = this.roomId
            val callback = CallRoomLambda(this, 1)
            ApiUtils.subscribe(presenter, AppUtils.getRestService().getRoomSession(roomId, System.currentTimeMillis() / 1000),
                PresenterCallback(presenter, callback, 1))
        }
        // Returns true whether or not the timer check passed.
        return true
    }

    /**
     * Clears the handlers of six peer events, including three that createPeer never sets.
     */
    private fun detachPeerListeners(peer1: Peer) {
        if(peer == null) {
            return
        }
        peer1.on(Peer.PeerEventEnum.OPEN, null)
        peer1.on(Peer.PeerEventEnum.CONNECTION, null)
        peer1.on(Peer.PeerEventEnum.CALL, null)
        peer1.on(Peer.PeerEventEnum.CLOSE, null)
        peer1.on(Peer.PeerEventEnum.DISCONNECTED, null)
        peer1.on(Peer.PeerEventEnum.ERROR, null)
    }
}
