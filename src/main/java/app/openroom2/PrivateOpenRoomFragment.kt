/*
 * Runs a private study room screen. On view restore it reloads the timer and subject state, loads
 * the room and its paged member list through RoomPresenter, wires the buttons, and subscribes to
 * the room's Firestore chat, signing in anonymously first when no Firebase user exists. Every chat
 * post, whether a login or logout notice or a study-time milestone, goes through sendChatMessage,
 * which writes nothing until subscribeChat has set messageCollection. The inherited tick and
 * checkElapsedTime post one message per 30-minute study boundary and keep a checkpoint in prefs so
 * the two paths agree. Ending the session stops the service and reopens the main tabs on the
 * report tab.
 */
package app.openroom2

import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.r0_2

import com.bumptech.glide.d_2

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.evtetec.contentframe.ContentActivity

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.databinding.FragmentPrivateOpenRoomBinding
import jp.co.calsazo.brabebex.model.CategoryDTO
import jp.co.calsazo.brabebex.model.OpenRoomCastingDTO
import jp.co.calsazo.brabebex.model.OpenRoomChatDTO
import jp.co.calsazo.brabebex.model.OpenRoomMemberDTO
import jp.co.calsazo.brabebex.model.RoomDTO
import jp.co.calsazo.brabebex.model.RoomScheduleDTO

import app.base.StudyTimerFragment
import app.ui2.StringConverter
import app.ui2.ViewPositionListener
import app.content.DataSource
import app.context.ApiUtils
import app.content.DebouncedClickListener
import app.observable.AppUtils
import app.home.adapter.HomeAdapter
import app.openroom.ChatAdapter
import app.openroom.MemberAdapter
import app.dialog2.MainTabsFragment
import app.dispatch.ListenerAdapter
import app.args.ArgumentDelegates
import app.room.RoomPresenter
import app.room.RoomView
import app.ui.link.VoidCallHandlerAdapter
import app.ui2.BaseFragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.firestore.QuerySnapshot
import app.base.TimeFormatter

class PrivateOpenRoomFragment : StudyTimerFragment(R.layout.fragment__private_open_room), RoomView, ViewPositionListener, StringConverter, DataSource {

    val binding: FragmentPrivateOpenRoomBinding by d_2.k0(this, FragmentPrivateOpenRoomBinding::bind)

    val presenter: RoomPresenter by lazy { RoomPresenter(this) }
    private val firebaseAuth: FirebaseAuth by lazy { FirebaseAuth.getInstance() }
    /**
     * Read once, when the fragment is constructed, from the HTTP client's current user. It is used
     * as the chat author id and to ignore taps on the user's own member row.
     */
    val memberPublicId: Int = AppUtils.getHttpClientInstance().getUser().userId

    /**
     * Removed in onDestroyView so that a registered Firestore listener does not outlive the view.
     */
    var listenerRegistration: ListenerRegistration? = null
    /**
     * Stays null until subscribeChat reaches its signed-in branch, so any message sent before then
     * is dropped without error.
     */
    private var messageCollection: CollectionReference? = null
    var roomInfo: RoomDTO? = null

    var hostMember :Int = 0

    var scrollListener: LoadMoreScrollListener? = null
    /**
     * When true, onResume refreshes the member list through reloadMembers.
     */
    private var bUpdate = false
    var pageIndex = 0

    /**
     * Carries only the user id. It is serialized to JSON into the userInfo field of login and
     * logout notices.
     */
    val currentMember: OpenRoomMemberDTO by lazy { OpenRoomMemberDTO(userId = memberPublicId) }
    val memberItem: MemberAdapter by lazy { MemberAdapter(members, this) }
    val members = arrayListOf<OpenRoomMemberDTO>()
    private val schedules = arrayListOf<RoomScheduleDTO>()

    /**
     * Read from the fragment arguments. It supplies the roomId used by every Firestore path and
     * presenter call, and it supplies hostUserId.
     */
    var mOpenRoomDTO: OpenRoomCastingDTO by ArgumentDelegates.argument(this)
    var bLogEnterSent = false
    private var nTimestamp: Long = 0

    companion object{
        /**
         * LOADING_MEMBER_ADD is the growth step for member reloads. INIT_CHAT_LIMIT caps the first
         * chat fetch to the newest 100 messages.
         */
        const val LOADING_MEMBER_ADD = 20
        const val INIT_CHAT_LIMIT = 100L
    }

    /**
     * Builds one OpenRoomChatDTO from the map and stores it under a new uppercased random UUID.
     * The same id is kept inside the DTO, so the document key and the message id match. The date
     * uses pattern Z with a UTC zone, so the offset always renders as +0000. Write failures go to
     * handleError, and success does nothing.
     */
    fun sendChatMessage(id: Long, map: HashMap<String, String?>){
        val documentId = UUID.randomUUID().toString().uppercase(Locale.getDefault())
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC") // タイムゾーンを設定
        val dateString = sdf.format(Date()) // UTCの形式で日付をフォーマット

        messageCollection?.let {
            // A null userId entry gives a null publicId. A non-numeric entry throws
            // NumberFormatException before anything is written.
            val publicId = map["userId"]?.toInt()
            val chatMessage = OpenRoomChatDTO(documentId, map["avatar"],
                map["nickname"], publicId, map["userInfo"], map["message"], id, dateString)

            it.document(documentId).set(chatMessage)
                .addOnSuccessListener { _ ->

                }
                .addOnFailureListener { e ->
                    handleError(e) {}
                }
        }
    }

    /**
     * After the shared error handling, it posts a login notice (bLogout false) to the chat.
     */
    override fun onError(throwable: Throwable) {
        handleError(throwable){
            sendAccountNotice(false)
        }
    }

    /**
     * Posts as the app's bot nickname with an empty avatar, but under this user's id. The time
     * argument arrives in minutes from tick and checkElapsedTime.
     */
    private fun postStudyTimeMessage(time: Long){
        val user = AppUtils.getHttpClientInstance().getPublicAccount()
        val message = getString(R.string.bot_log_study_time_message, user?.name, time)

        val map = hashMapOf<String, String?>(
            "avatar"    to "",
            "nickname"  to getString(R.string.brabebex),
            "message" to message,
            "userId"    to memberPublicId.toString())

        sendChatMessage(0, map)
    }

    /**
     * Without a Firebase user, it signs in anonymously and calls itself again only on success; a
     * failed sign-in leaves the chat unsubscribed. Otherwise it installs a fresh ChatAdapter and
     * points messageCollection at privateGroups/{roomId}/message. It then runs a one-time get
     * whose result is handed to ListenerAdapter.
     */
    fun subscribeChat() {
        if (firebaseAuth.currentUser == null) {
            firebaseAuth.signInAnonymously().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // 匿名認証に成功
                    subscribeChat()
                }
            }
        } else{
            val target = binding.chatLayout.rvOpenRoomChat
            val adapter = ChatAdapter()
            target.adapter = adapter
            target.setHasFixedSize(false)

            messageCollection = Firebase.firestore
                .collection("privateGroups")
                .document(mOpenRoomDTO.roomId.toString())
                .collection("message")

            messageCollection?.let {
                // Firestore's limitToLast needs an orderBy, so ascending createAt order returns
                // the newest 100 messages oldest-first.
                val query = it.orderBy("createAt", Query.Direction.ASCENDING)
                    .limitToLast(INIT_CHAT_LIMIT)

                query
                    .get()
                    .addOnCompleteListener(ListenerAdapter(this, query, adapter, target, 5) as OnCompleteListener<QuerySnapshot>)
            }
        }
    }

    /**
     * MemberListCallback receives the page and the reset flag, so a reset result can replace the
     * list rather than append to it.
     */
    fun loadMembers(page: Int, count: Int, reset: Boolean) {
        presenter.loadMembers(mOpenRoomDTO.roomId, page, count, MemberListCallback(this, page, reset))
    }

    /**
     * Refetches from page 0 enough rows to cover the current list plus 20, capped at 500. An empty
     * list asks for 20, 35 members ask for 55, and 490 members ask for 510, which is capped to
     * 500.
     */
    fun reloadMembers() {
        pageIndex = 0
        var count = LOADING_MEMBER_ADD
        if (members.isNotEmpty()) {
            count += members.size
        }
        loadMembers(0, if (count > 500) 500 else count, true)
    }

    fun sendAccountNotice(bLogout: Boolean) {
        val user = AppUtils.getHttpClientInstance().getPublicAccount()
        val avatar : String? = user?.iconUrl
        val nickname : String? = user?.name // nickname
        val userId: String? = memberPublicId.toString()
        // currentMember is serialized here, so the notice carries the member JSON alongside the
        // plain fields.
        val userInfo : String? = Gson().toJson(currentMember)

        val map = hashMapOf<String, String?>(
            "avatar"    to avatar,
            "nickname"  to nickname,
            "userId"    to userId,
            "userInfo"  to userInfo)
        // The flag only picks the text; both notices go out with id 0 through sendChatMessage.
        map["message"] = if (bLogout)
            getString(R.string.notice_logout_open_room)
        else
            getString(R.string.notice_login_open_room)

        sendChatMessage(0, map)
    }

    /**
     * Does the main view setup and is also called on first creation with a null bundle. Keys that
     * onSaveInstanceState skipped for being zero or empty come back as 0, or as "" for
     * subjectName.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        savedInstanceState?.let {
            subjectName = it.getString("subjectName", "")
            subjectId = it.getInt("subjectId")
            bookId = it.getInt("bookId")

            this.studyTime = it.getLong("studyTime")
            this.subjectTime = it.getLong("subjectTime")
            this.onBreak = it.getBoolean("isBreaking")
            this.bLogEnterSent = it.getBoolean("isLogEnterSent")

            // While on a break, tick returns before painting the counters, so the frozen values
            // are shown once here.
            updateStampButton(onBreak)
            if (onBreak) {
                binding.leftSectionLayout.thirdCountText.text = TimeFormatter.formatTime(subjectTime, false)
                binding.leftSectionLayout.fourthCountText.text = TimeFormatter.formatTime(studyTime, false)
            }
        }

        this.hostMember = mOpenRoomDTO.hostUserId

        presenter.loadRoom(mOpenRoomDTO.roomId, tc.l_2 { OpenRoomCallbackLambda(this, 2).invoke(it) })

        binding.leftSectionLayout.listRecycler.adapter = memberItem
        // Disabling the item animator stops change animations when reloads rewrite the member
        // rows.
        binding.leftSectionLayout.listRecycler.itemAnimator = null
        val listener = LoadMoreScrollListener(this)
        scrollListener = listener
        binding.leftSectionLayout.listRecycler.addOnScrollListener(listener)

        // Names longer than four characters are cut and marked: "Mathematics" becomes "Math…",
        // while "Art" is left unchanged.
        binding.leftSectionLayout.secondCountText.text = if(subjectName.length > 4) subjectName.substring(0 ,4) + "…" else subjectName
        binding.leftSectionLayout.btnChangeSubject.setOnClickListener(DebouncedClickListener(500, OpenRoomCallbackLambda(this, 3)))
        binding.leftSectionLayout.btnToggleBreak.setOnClickListener(DebouncedClickListener(1000, OpenRoomCallbackLambda(this, 4)))
        binding.leftSectionLayout.btnEndSession.setOnClickListener(DebouncedClickListener(500, OpenRoomCallbackLambda(this, 5)))

        binding.chatLayout.btnSend.setOnClickListener(RoomInfoClickListener(this, 0))
        binding.stampLayout.btnStamp.setOnClickListener(RoomInfoClickListener(this, 1))
        binding.leftSectionLayout.labelText.setOnClickListener(RoomInfoClickListener(this, 2))
        binding.leftSectionLayout.thumbnailImage.setOnClickListener(RoomInfoClickListener(this, 3))

        // Copies each emoji drawable out of the TypedArray before recycle(), because the array
        // must not be read after it is recycled.
        val resIds: TypedArray = resources.obtainTypedArray(R.array.emoIcons)
        val res = arrayOfNulls<Drawable>(resIds.length())
        val len = resIds.length()
        for (i in 0 until len) {
            res[i] = resIds.getDrawable(i)
        }
        resIds.recycle()

        // The stamp grid is looked up on the inflated view and is skipped when the layout lacks
        // rvStamps.
        view?.let {
            val recyclerView = it.findViewById<RecyclerView>(R.id.rvStamps)
            if (recyclerView != null) {
                recyclerView.setHasFixedSize(true)
                recyclerView.adapter = HomeAdapter(res, r0_2(this, 2))
            }
        }

        // Chat subscription comes last, after the adapters and listeners are in place.
        subscribeChat()
    }

    /**
     * isMorning receives onBreak. True shows the end-break label and the relax background; false
     * shows the break label and the studying background.
     */
    private fun updateStampButton(isMorning: Boolean) {
        if (isMorning) {
            binding.leftSectionLayout.btnToggleBreak.text = getString(R.string.end_breaking)
            binding.leftSectionLayout.actionLayout.setBackgroundResource(R.drawable.bg_bottom_bar_open_room_relax)
        } else {
            binding.leftSectionLayout.btnToggleBreak.text = getString(R.string.btn_break)
            binding.leftSectionLayout.actionLayout.setBackgroundResource(R.drawable.bg_bottom_bar_open_room_studying)
        }
    }

    /**
     * Keeps the button and background in sync with the break state that the superclass has just
     * flipped.
     */
    override fun toggleBreak() {
        super.toggleBreak()
        updateStampButton(onBreak)
    }

    /**
     * Thresholds are in seconds. A cast of 18000 or more (five hours) sets the background-notice
     * flag, and a study time of 300 or more (five minutes) requests the quick report with the room
     * name.
     */
    fun reportEndCast() {
        stopService()

        val args = Bundle()
        args.putBoolean("BUNDLE_SHOW_BG_NOTICE", castDuration >= 5 * 60 * 60)
        args.putString("BUNDLE_SELECT_TAB", "TAB_REPORT")
        args.putBoolean("ACTION_END_CAST", true)
        if(studyTime >= 5 * 60) {
            args.putBoolean("ACTION_SHOW_QUICK_REPORT", true)
            args.putString("last_joined_room_name", roomInfo?.name)
        }
        args.putBoolean("ACTION_OPEN_ROOM_CLOSE", true)
        ContentActivity.finishAll()
        ContentActivity.start(lifecycleActivity, MainTabsFragment().apply {
            arguments = args
        })
    }

    /**
     * Forces sensor landscape and lock-screen display. On API 23 immersive mode is entered here,
     * newer versions enter it in onViewCreated, and onResume re-enters it every time.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleActivity?.let {
            it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            showOverLockScreen()
        }

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            BaseFragment.enterImmersiveMode(this)
        }

        backPressHandler = VoidCallHandlerAdapter(1)
    }

    /**
     * Zero or empty values are not written, and the read defaults in onViewStateRestored stand in
     * for them.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (subjectName.isNotEmpty()) {
            outState.putString("subjectName", subjectName)
        }
        if (subjectId != 0) {
            outState.putInt("subjectId", subjectId)
        }
        if (bookId != 0) {
            outState.putInt("bookId", bookId)
        }
        if (studyTime > 0) {
            outState.putLong("studyTime", studyTime)
        }
        if (subjectTime > 0) {
            outState.putLong("subjectTime", subjectTime)
        }
        outState.putBoolean("isBreaking", onBreak)
        outState.putBoolean("isLogEnterSent", bLogEnterSent)

        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        listenerRegistration?.remove()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            BaseFragment.enterImmersiveMode(this)
        }
    }

    /**
     * Returns early while on a break, so the counters and milestones freeze. When studyTime is a
     * multiple of 1800, it posts that time in minutes and stores the boundary index; 3600 posts 60
     * and stores 2.
     */
    override fun tick() {
        super.tick()

        if (onBreak) return

        if (isViewReady()) {
            binding.leftSectionLayout.thirdCountText.text = TimeFormatter.formatTime(subjectTime, false)
            binding.leftSectionLayout.fourthCountText.text = TimeFormatter.formatTime(studyTime, false)
        }

        if (studyTime > 1) {
            if (!onBreak && (studyTime % (30 * 60) == 0L)) {
                postStudyTimeMessage(studyTime / 60L)
                AppUtils.getHttpClientInstance().prefs.putLong(studyTime / (30 * 60), "STUDY_TIME_CHECK_POINT")
            }
        }
    }

    /**
     * Catch-up path: if study time has crossed boundaries beyond the stored checkpoint, it saves
     * the new index and posts only the latest boundary. With a checkpoint of 1 and a studyTime of
     * 5500, the index is 3, so 90 minutes is posted and 60 is skipped. It returns true regardless.
     */
    override fun checkElapsedTime(): Boolean {
        super.checkElapsedTime()

        val prefs = AppUtils.getHttpClientInstance().prefs
        // A read failure, for example a stored value of a different type, falls back to checkpoint
        // 0.
        val lastCheckPoint = try {
            prefs.prefs.getLong("STUDY_TIME_CHECK_POINT", 0)
        } catch (e: Exception) {
            0L
        }
        val newCheckPoint = studyTime / (30 * 60)
        if (newCheckPoint > lastCheckPoint) {
            AppUtils.getHttpClientInstance().prefs.putLong(newCheckPoint, "STUDY_TIME_CHECK_POINT")
            postStudyTimeMessage((newCheckPoint * 30 * 60) / 60)
        }
        return true
    }

    override fun onResume() {
        super.onResume()

        BaseFragment.enterImmersiveMode(this)
        if (bUpdate) {
            reloadMembers()
        }

        AppUtils.logScreenView(lifecycleActivity, R.string.UA3081)
    }

    /**
     * Makes the tapped row unclickable for 500 ms to absorb repeat taps. Out-of-range positions,
     * members without an id and the user's own row open nothing; any other row opens the profile
     * dialog.
     */
    override fun onItemClick(view: View?, position: Int) {
        if (view != null) {
            view.isClickable = false
            view.postDelayed({
                view.isClickable = true
            }, 500)
        }

        val item = members.getOrNull(position) ?: return
        val userId = item.userId ?: return
        if (userId == memberPublicId) return

        MemberProfileDialog.newInstance(userId, mOpenRoomDTO.roomId)
            .show(parentFragmentManager, MemberProfileDialog::class.java.canonicalName)
    }

    /**
     * Immersive mode is restored before the superclass finishes its handling.
     */
    override fun onFinished() {
        BaseFragment.enterImmersiveMode(this)
        super.onFinished()
    }

    /**
     * Only GONE counts as hidden, so a picker that is INVISIBLE is treated as shown and gets
     * hidden. The button swaps its text, color, background and smile icon to match.
     */
    fun toggleStampPicker() {
        val layoutStampPicker =
            view?.findViewById<View>(R.id.sticker_picker_layout)
        val toogle = view?.findViewById<TextView>(R.id.btnShowStamp)
        if (layoutStampPicker != null) {
            if (layoutStampPicker.visibility == View.GONE) {
                layoutStampPicker.visibility = View.VISIBLE
                toogle?.let {
                    it.setText(R.string.label_action_cancel)
                    it.setTextColor(it.context.getColor(R.color.red19))
                    it.setBackgroundResource(R.drawable.bg_open_room_hide_stamp)
                    it.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            } else {
                layoutStampPicker.visibility = View.GONE
                toogle?.let {
                    it.setText(R.string.stamp)
                    it.setTextColor(it.context.getColor(R.color.black_22))
                    it.setBackgroundResource(R.drawable.bg_round_16_stroke_221_solid_250)
                    it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_smile, 0, 0, 0)
                }
            }
        }
    }

    /**
     * Returns the live schedules list itself, not a copy.
     */
    override fun getItems(): ArrayList<RoomScheduleDTO> {
        return schedules
    }

    /**
     * Returns null when no saved category matches subjectId.
     */
    fun getCategoryColor(): String? {
        val category: CategoryDTO? = AppUtils.getHttpClientInstance()
            .getSavedSubjects()
            .findCategoryById(subjectId)

        return category?.color
    }

    override fun showMessage(msg: String) {
    }

    override fun onScheduleLoaded(dto: RoomScheduleDTO) {
    }

    override fun onScheduleSaved(dto: RoomScheduleDTO) {
    }

    override fun onScheduleDeleted(dto: RoomScheduleDTO) {
    }

    override fun onCastExpired() {
        sendCastAction(2) {
            // The session's casts go to the backend (saveCasts), then they are ended (4) and the report opens.
            OpenRoomActionLambda(this, 1)()
        }
    }

    /**
     * Goes straight to the report without the sendCastAction step that onCastExpired takes.
     */
    override fun onCastReset() {
        reportEndCast()
    }

    override fun convertText(link: String, roomName: String, withHeading: Boolean): String {
        return ApiUtils.convert(link, roomName, withHeading)
    }

    override fun setTimestamp(timestamp: Long) {
        nTimestamp = timestamp
    }

    override fun getTimestamp(): Long {
        return nTimestamp
    }
}
