/*
 * Runs the waiting room for a random match. onStart picks one of three paths: reopen the friend
 * room tab if the chat panel was shown, restart polling if a match was requested, or otherwise
 * delete this user's Firestore users document and hand its success to CountdownListener.
 * startMatchPolling listens to the user document, replaces the one-second polling task and calls
 * joinRandomQueue. postMatchRequest posts startCast with a JSON body. showChatPanel swaps to the
 * chat layout and listens to the match's message subcollection. onStop disposes the polling,
 * leaves the room, removes the listeners and clears isMatchRequested; isFriendUiShown, matchId and
 * competitorInfo survive recreation through the saved state.
 */
package app.battle

import android.content.pm.ActivityInfo
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager

import androidx.recyclerview.widget.r0_2

import io.reactivex.internal.disposables.DisposableHelper as DisposeHelper

import app.binding.FragmentWaitingRoomBinding

import com.bumptech.glide.k0

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.evtetec.contentframe.ContentActivity

import app.polling.PollingTask

import app.api.ApiClient

import app.observable.AppUtils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.BattleRoomMemberDTO

import app.dialog2.MainTabsFragment

import app.context.ApiUtils

import app.ui.link.VoidCallHandlerAdapter

import app.adapter.ModeAdapter

import org.json.JSONObject

import match.MatchCallback
import match.MatchPresenter

import app.args.argument
import okhttp3.MediaType.Companion.toMediaType

import okhttp3.RequestBody.Companion.toRequestBody

import app.ui2.BaseFragment

class WaitingRoomFragment : BaseFragment(R.layout.fragment_waiting_room) {

    val binding by k0(FragmentWaitingRoomBinding::bind)
    @JvmField
    val viewModel = MatchPresenter(this)
    private val firebaseAuth: FirebaseAuth by lazy { FirebaseAuth.getInstance() }
    /**
     * Read once when the fragment is constructed. listenToUserDocument uses this value, while
     * deleteUserDocument reads the user id afresh.
     */
    val mLocalUserId: Int = AppUtils.getHttpClientInstance().getUser().userId
    @JvmField
    var userListener: ListenerRegistration? = null
    @JvmField
    var messageListener: ListenerRegistration? = null
    var messageCollection: CollectionReference? = null
    var matchType: Int by argument()
    var subjectId: Int by argument()
    var subjectName: String by argument()
    var bookId: Int by argument()
    @JvmField
    var roomKey: String? = null
    @JvmField
    var matchId: String? = null
    @JvmField
    var pollingTask: PollingTask? = null
    var matchStartTimeSeconds: Long = 0L
    @JvmField
    var retryDelay = 10L
    /**
     * Set by showChatPanel and saved under "isPreparing". It makes onStart open the friend room
     * tab instead of matching.
     */
    var isFriendUiShown = false
    @JvmField
    var competitorInfo: String? = null
    var retryCount = 0
    /** Ticks left before CountdownListener loads the match detail; it loads on the tick that reads 0. */
    @JvmField
    var detailDelay = 2
    /**
     * Built on first use from requireContext, so that first use has to happen while the fragment
     * is attached.
     */
    val retryHandler: Handler by lazy { Handler(requireContext().mainLooper) }
    /**
     * onStop resets this to false, so a later onStart deletes the user document unless something
     * sets it again.
     */
    var isMatchRequested = false
    /** Key of the invite being shown; cleared when the invite is answered or dropped. */
    var dialogInvite: String? = null
    /** This player as a match member, built once from the stored account and the chosen subject. */
    val readyStatus = lazy(BattleResultAction(this, 3))
    /** Seconds left to answer the invite being shown; InviteCountDownConsumer lowers it. */
    var inviteCountDown = 0L
    /** The invite countdown's running timer, disposed before a new invite starts its own. */
    var countExec: io.reactivex.disposables.Disposable? = null

    companion object

    /** Returns true when a Firebase user exists; otherwise signs in anonymously and runs [onSignedIn] afterwards. */
    private fun ensureSignedIn(onSignedIn: () -> Unit): Boolean {
        // Callers return early on false. The callback reruns the caller once sign-in succeeds; if
        // sign-in fails, nothing is rerun.
        if (firebaseAuth.currentUser == null) {
            firebaseAuth.signInAnonymously().addOnSuccessListener { onSignedIn() }
                .addOnFailureListener { }
            return false
        }
        return true
    }

    fun openFriendRoomTab() {
        val bundle = Bundle().apply {
            putString("BUNDLE_SELECT_TAB", "TAB_FRIEND_ROOM")
        }
        ContentActivity.finishAll()
        ContentActivity.start(activity, MainTabsFragment.newInstance().apply {
            arguments = bundle
        })
    }

    fun startMatchPolling() {
        listenToUserDocument()
        // The old task is disposed before the new one, so only one interval feeds
        // CountdownListener. Errors go to onError.
        pollingTask?.let { DisposeHelper.dispose(it) }
        pollingTask = PollingTask(CountdownListener(this), io.reactivex.functions.Consumer<Throwable> { onError(it) }).also {
            // Ticks once per second on the main thread, and the first tick arrives after one
            // second.
            io.reactivex.Observable.interval(1, java.util.concurrent.TimeUnit.SECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(it)
        }
        val type = matchType
        // The timestamp is in whole epoch seconds, so 12345 ms becomes 12.
        ApiUtils.subscribe(
            viewModel,
            AppUtils.getRestService().joinRandomQueue(type, System.currentTimeMillis() / 1000),
            MatchCallback(viewModel, MatchEntryCallback(this, 0), 2)
        )
    }

    fun showChatPanel() {
        isFriendUiShown = true
        // The layout switches before the sign-in check, so the chat panel shows while sign-in is
        // pending. The rerun after sign-in repeats this and builds the emoji adapter again.
        binding.layoutWaiting.setVisibility(View.GONE)
        binding.layoutChat.setVisibility(View.VISIBLE)
        if (ensureSignedIn { showChatPanel() }) {
            // With no matchId, no message listener is added, but the emoji adapter is still set
            // up.
            matchId?.also {
                val battleGroup = Firebase.firestore.collection("battleGroups").document(it)
                val messages = battleGroup.collection("message")
                messageListener = messages.addSnapshotListener(RoomSnapshotListener(this, 1) as EventListener<QuerySnapshot>)
                messageCollection = messages
            }
        }

        // Every drawable is copied out before recycle, since the typed array cannot be read
        // afterwards.
        val icons = resources.obtainTypedArray(R.array.emoIcons)
        val emoIcons: Array<Drawable> = Array(icons.length()) { i -> icons.getDrawable(i) }
        icons.recycle()
        binding.rvEmoIcons.setAdapter(ModeAdapter(emoIcons, r0_2(this, 4)))
    }

    fun postMatchRequest(matchId: String, competitor: BattleRoomMemberDTO) {
        val type = matchType
        val categoryId = subjectId
        val curriculumId = bookId
        val callback = BattleRoomFragmentLauncher(this, matchId, competitor)
        val now = Date()
        // The start time is formatted in GMT+09 whatever the device zone is, using the
        // year-month-day hour:minute:second pattern.
        val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.JAPAN)
        dateFormat.timeZone = TimeZone.getTimeZone("GMT+09")
        val startAt = dateFormat.format(now)
        val json = JSONObject().also {
            it.put("group_uuid", matchId)
            it.put("group_type", type)
            it.put("category_id", categoryId)
            it.put("curriculum_id", curriculumId)
            it.put("start_at", startAt)
        }.toString()
        val body = x.a_2.o(json, u5.z_2.F("application/json; charset=utf-8"))
        // On success the launcher gets this matchId and competitor.
        ApiUtils.subscribe(
            viewModel,
            AppUtils.getRestService().startCast(body),
            MatchCallback(viewModel, callback, 4)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            // Forces sensor landscape and keeps the screen on for the host activity as soon as the
            // fragment is created.
            it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            it.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        // SDK 23 enters immersive mode here, newer SDKs do it in onViewCreated, and every version
        // does it again in onResume.
        if (Build.VERSION.SDK_INT == 23) enterImmersiveMode(this)
        backPressHandler = VoidCallHandlerAdapter(2)
    }

    override fun onStop() {
        // Nulled after disposal so the next startMatchPolling starts from no task.
        pollingTask?.let { DisposeHelper.dispose(it) }
        pollingTask = null
        roomKey?.let {
            // roomKey is cleared only in the leave callback, so it stays set until that callback
            // runs.
            viewModel.leaveRoom(it) { roomKey = null }
        }
        userListener?.remove()
        messageListener?.remove()
        // Cleared before super.onStop, so the next onStart does not resume polling by itself.
        isMatchRequested = false
        super.onStop()
    }

    override fun onFinished() {
        enterImmersiveMode(this)
        super.onFinished()
    }

    fun deleteUserDocument() {
        if (!ensureSignedIn { deleteUserDocument() }) return
        val userId = AppUtils.getHttpClientInstance().getUser().userId
        // The document id is the numeric user id as text. Success is passed to CountdownListener
        // and failure is ignored.
        Firebase.firestore.collection("users").document(userId.toString()).delete()
            .addOnSuccessListener(CountdownListener(this))
            .addOnFailureListener { }
    }

    fun listenToUserDocument() {
        if (!ensureSignedIn { listenToUserDocument() }) return
        val userDocument = Firebase.firestore.collection("users").document(mLocalUserId.toString())
        userListener = userDocument.addSnapshotListener(RoomSnapshotListener(this, 0) as EventListener<DocumentSnapshot>)
    }

    override fun onResume() {
        super.onResume()
        enterImmersiveMode(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under "isPreparing" and read back into isFriendUiShown in onViewStateRestored.
        outState.putBoolean("isPreparing", isFriendUiShown)
        outState.putString("matchId", matchId)
        outState.putString("competitorInfo", competitorInfo)
    }

    override fun onStart() {
        super.onStart()
        // The friend UI check comes first, so a shown chat panel wins over a pending match
        // request.
        when {
            isFriendUiShown -> openFriendRoomTab()
            isMatchRequested -> startMatchPolling()
            else -> deleteUserDocument()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (Build.VERSION.SDK_INT > 23) enterImmersiveMode(this)
        // Any type other than 1, 2 or 3 gives 0, which leaves no left drawable on the label.
        val labelDrawable = when (matchType) {
            1 -> R.drawable.ic_15_m_white
            2 -> R.drawable.ic_30_m_white
            3 -> R.drawable.ic_60_m_white
            else -> 0
        }
        binding.tvMatchType.setCompoundDrawablesWithIntrinsicBounds(labelDrawable, 0, 0, 0)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // On first creation the bundle is null and the field defaults stay.
        savedInstanceState?.let {
            isFriendUiShown = it.getBoolean("isPreparing")
            matchId = it.getString("matchId")
            competitorInfo = it.getString("competitorInfo")
        }
    }

    override fun onError(throwable: Throwable) {
        // Errors go to handleError with opening the friend room tab as the follow-up action.
        handleError(throwable) { openFriendRoomTab() }
    }
}
