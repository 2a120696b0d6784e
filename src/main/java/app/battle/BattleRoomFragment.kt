/*
 * Runs a timed study match between the local user and a rival, and keeps a shared Firestore match
 * document in step with the local timer. onCreate picks the match length from the match type and
 * starts the timer service with it. onViewStateRestored fills both player panels, connects to the
 * "battleGroups" document (signing in anonymously first when there is no user) and sends the
 * chosen stamp. Each tick recomputes the remaining time, writes checkpoint study times, feeds the
 * break screen and ends the match at zero. onStop sets a flag so that the next tick resyncs with
 * the server and re-subscribes to messages.
 */
package app.battle

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.evtetec.contentframe.ContentActivity
import app.context.ApiUtils
import jp.co.calsazo.brabebex.model.dao.CastEntity
import app.core.AppContextHolder

import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.MainApplication
import jp.co.calsazo.brabebex.databinding.FragmentBattleRoomBinding
import jp.co.calsazo.brabebex.model.BattleRoomChatDTO
import jp.co.calsazo.brabebex.model.BattleRoomMemberDTO
import jp.co.calsazo.brabebex.model.RoomScheduleDTO

import app.badge.loadBadgeIcon
import app.base.StudyTimerFragment
import app.base.TimeFormatter
import app.common.AppHelper
import app.content.DataSource
import app.content.AppRequestManager
import app.observable.AppUtils
import app.dialog.CommonDialog
import app.dialog2.CallbackDispatcher
import app.dialog2.FragmentActionHandler
import app.dialog2.MainTabsFragment
import app.home.callbacks.DispatchingListener
import app.loading.LoadingDialogFragment
import match.MatchCallback
import match.MatchPresenter
import match.MatchRangesHolder
import app.permission.PermissionHelper
import app.report.ActionCallHandler
import app.room.RoomView
import app.ui2.StringConverter
import app.ui2.ViewPositionListener
import app.args.argument as bundleArgument
import app.text.formatScholastic as getScholasticName

import kotlin.math.max

class BattleRoomFragment : StudyTimerFragment(R.layout.fragment_battle_room),
    RoomView,
    ViewPositionListener,
    StringConverter,
    DataSource,
    MatchRangesHolder {

    val binding: FragmentBattleRoomBinding by com.bumptech.glide.d_2.k0(this, FragmentBattleRoomBinding::bind)

    /**
     * Created on first use with this fragment as its view; saveCasts, tick and onError all go
     * through it.
     */
    private val presenter: MatchPresenter by lazy {
        MatchPresenter(this)
    }

    private val firebaseAuth: FirebaseAuth by lazy {
        FirebaseAuth.getInstance()
    }

    /**
     * Read once when the fragment is built. It suffixes this user's time fields in the match
     * document and is the sender of stamp messages.
     */
    val userId: Int = AppUtils.getHttpClientInstance().getUser().userId

    var mMatchId: String by bundleArgument()

    var mMatchType: Int by bundleArgument()

    /**
     * When the rival is a computer player, connectMatchRoom writes the rival's totalTime as its
     * final time.
     */
    var mRivalInfo: BattleRoomMemberDTO by bundleArgument()

    var mLocalUserInfo: BattleRoomMemberDTO by bundleArgument()

    /**
     * Zero-based index into the stamp icon array; it is sent as a one-based key.
     */
    var mSelectedStampIdx: Int by bundleArgument()

    private val castList = ArrayList<Any>()

    /**
     * Stays null until connectMatchRoom runs, so until then sendChatMessage and subscribeMessages
     * do nothing.
     */
    private var messageCollection: CollectionReference? = null

    var messageListener: ListenerRegistration? = null

    /**
     * Set from the match type in onCreate and restored from saved state. remainTime is derived
     * from it on each tick and in restoreState.
     */
    private var matchDuration: Long = 0L
    private var remainTime: Long = 0L
    private var matchDocument: DocumentReference? = null
    /**
     * Set in onStop and cleared by the first tick after that, so the resync work runs once per
     * stop.
     */
    private var needsTimeCheck: Boolean = false
    /**
     * Only held for the setTimestamp and getTimestamp overrides.
     */
    private var elapsedTime = 0L
    var loadingDialog: LoadingDialogFragment? = null
    /** The subject picker last opened from this room; replaced on each open. */
    @JvmField
    var changeBookSubjectDialog: app.subject.ChangeBookSubjectDialog? = null
    /** The stamp picker last opened from this room; replaced on each open. */
    @JvmField
    var stampPickerDialog: StampPickerDialog? = null
    var timerDialog: androidx.fragment.app.DialogFragment? = null

    /**
     * Writes this user's time under a per-user field, merged into the match document so the
     * rival's fields stay untouched. Does nothing before connectMatchRoom sets matchDocument.
     */
    fun saveStudyTime(isFinal: Boolean = false, useRemain: Boolean = false) {
        // For example, with userId 42 a non-final save writes "checkpoint_time_42" and a final
        // save writes "final_time_42".
        val documentField = if (isFinal) {
            "final_time_"
        } else {
            "checkpoint_time_"
        } + userId
        // With useRemain while not on break, the full match length is written instead of the time
        // counted so far.
        val newTimeValue = if (useRemain && !onBreak) {
            matchDuration
        } else {
            studyTime
        }
        val timerData = hashMapOf(
            documentField to newTimeValue,
            "updateAt" to FieldValue.serverTimestamp()
        )
        matchDocument?.set(timerData, SetOptions.merge())?.addOnCompleteListener(
            CallbackDispatcher(9) as com.google.android.gms.tasks.OnCompleteListener<Void>
        )
    }

    fun connectMatchRoom() {
        // With no signed-in user, only the anonymous sign-in starts here and no document
        // references are made on this call.
        if (firebaseAuth.currentUser == null) {
            firebaseAuth.signInAnonymously()
                .addOnSuccessListener(DispatchingListener(this, 10))
                .addOnFailureListener(CallbackDispatcher(8))
        } else {
            val battleGroupsCollection = Firebase.firestore.collection("battleGroups")
            val matchDocument = battleGroupsCollection.document(mMatchId)
            val messageCollection = matchDocument.collection("message")

            this.messageCollection = messageCollection
            this.matchDocument = matchDocument

            // A computer rival has no client of its own, so its final time is put into the
            // document from the local data.
            if (mRivalInfo.isCOM) {
                val rivalTimeField = "final_time_${mRivalInfo.userId}"
                val timerData = hashMapOf(
                    rivalTimeField to mRivalInfo.totalTime
                )
                matchDocument.set(timerData, SetOptions.merge())
            }
            // Must come after both fields are set, because subscribeMessages reads
            // messageCollection.
            subscribeMessages()
        }
    }

    /**
     * Called from tick and restoreState once the remaining time reaches zero. It pauses the timer,
     * records the final study time, then opens the result screen.
     */
    fun endMatch() {
        sendPauseCommand()
        // The status action is sent only while studying, not during a break.
        if (!onBreak) {
            sendCastAction(2, null)
        }
        saveStudyTime(isFinal = true)
        // Copied before handing the DTO over, so the result screen gets the final study time.
        mLocalUserInfo.totalTime = studyTime
        val matchId = mMatchId
        val matchType = mMatchType
        val resultCastId = castId
        val userInfo = mLocalUserInfo
        val competitor = mRivalInfo
        val resultFragment = BattleResultFragment()
        resultFragment.mMatchId = matchId
        resultFragment.mMatchType = matchType
        resultFragment.mUserInfo = userInfo
        resultFragment.mCompetitor = competitor
        resultFragment.roomId = resultCastId
        addFragment(resultFragment, false)
        loadingDialog?.dismiss()
        timerDialog?.dismiss()
    }

    fun sendChatMessage(dto: BattleRoomChatDTO) {
        // Failures go to handleError with an empty follow-up.
        messageCollection?.add(dto)
            ?.addOnSuccessListener(CallbackDispatcher(6))
            ?.addOnFailureListener { e -> handleError(e) {} }
    }

    override fun saveCasts(
        casts: List<CastEntity?>,
        onSuccess: (() -> Unit)?,
        onFailure: ((Throwable?) -> Unit)?
    ) {
        // Sends the casts with the current castId and studyTime, wrapping the optional callbacks
        // so a null one is skipped.
        presenter.sendCastResult(
            castId, casts, null, studyTime, tc.a_2 { onSuccess?.invoke() }, tc.l_2 { onFailure?.invoke(it as Throwable?) }
        )
    }

    override fun showMessage(msg: String) {}

    override fun onScheduleLoaded(schedule: RoomScheduleDTO) {}

    override fun tick() {
        super.tick()
        // For example, a 1800 s match with 1750 s elapsed leaves 50. The value can go below zero
        // here, and the end check below uses <= 0.
        remainTime = matchDuration - timeElapsed
        // First tick after onStop. While time remains it reports a status (5 on a break; otherwise
        // a checkpoint is saved and 6 is sent), asks the server for the session time with the
        // current epoch seconds, and re-subscribes because onStop removed the listener.
        if (needsTimeCheck) {
            needsTimeCheck = false
            if (remainTime > 0L) {
                val status = if (onBreak) {
                    5
                } else {
                    saveStudyTime()
                    6
                }
                sendCastAction(status, null)
                ApiUtils.subscribe(
                    presenter,
                    AppUtils.getRestService().getCastSessionTime(castId, System.currentTimeMillis() / 1000),
                    MatchCallback(presenter, androidx.lifecycle.n0_2.X, 1)
                )
                subscribeMessages()
            }
        }
        // The view may be gone while the timer still ticks, so the labels are touched only when it
        // is ready.
        if (isViewReady()) {
            binding.tvRemainTime.text = TimeFormatter.formatTime(remainTime, true)
            if (!onBreak) {
                binding.tvSubjectTime.text = TimeFormatter.formatTime(subjectTime, false)
                binding.tvStudyTime.text = TimeFormatter.formatTime(studyTime, false)
            }
        }
        // Saves a checkpoint when studyTime hits 300, 600 and so on. The > 1 test skips zero,
        // since 0 % 300 is also 0.
        if (studyTime > 1L && !onBreak && studyTime % 300L == 0L) {
            saveStudyTime()
        }
        // During a break the break screen sits in childFragmentManager, and it gets the remaining
        // and subject times under "TIMER_REQUEST" on every tick.
        if (onBreak) {
            val sendFragmentResult = childFragmentManager
            val result = Bundle().apply {
                putLong("remain_time", remainTime)
                putLong("subjectTime", subjectTime)
            }
            sendFragmentResult.setFragmentResult("TIMER_REQUEST", result)
        }
        if (remainTime <= 0L) {
            endMatch()
        }
    }

    /**
     * onBreak is read after super.toggleBreak has run, so the branch follows the state that call
     * leaves.
     */
    override fun toggleBreak() {
        super.toggleBreak()
        if (onBreak) {
            // A checkpoint is saved when the break starts. The break screen gets the current
            // values once, then updates from tick's fragment results.
            saveStudyTime()
            val breakSubjectName = subjectName
            val breakSubjectTime = subjectTime
            val breakRemainTime = remainTime
            val breakingStudyMatchFragment = BreakingStudyMatchFragment()
            breakingStudyMatchFragment.subjectTime = breakSubjectTime
            breakingStudyMatchFragment.remainTime = breakRemainTime
            breakingStudyMatchFragment.subjectName = breakSubjectName
            addFragmentIfAbsent(this, breakingStudyMatchFragment, false, containerId = R.id.breaking_layout)
            binding.breakingLayout.visibility = View.VISIBLE
        } else {
            binding.breakingLayout.visibility = View.INVISIBLE
            binding.tvRemainTime.text = TimeFormatter.formatTime(remainTime, true)
        }
    }

    /**
     * Locks the activity to sensor landscape and shows it over the lock screen. On SDK 23
     * immersive mode is entered here, and on later SDKs in onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleActivity?.let {
            it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            showOverLockScreen()
        }
        if (Build.VERSION.SDK_INT == 23) {
            enterImmersiveMode(this)
        }
        backPressHandler = ActionCallHandler(this, 2)
        // Match length in seconds for each match type
        val duration = when (mMatchType) {
            // For example, type 3 gives 3600. Any other type gives 0, so the first tick finds no
            // time left and ends the match.
            1 -> 900L
            2 -> 1800L
            3 -> 3600L
            else -> 0L
        }
        matchDuration = duration
        remainTime = duration
        // The timer service gets the same length under "MATCH_DURATION".
        val serviceIntent = createServiceIntent().apply {
            putExtra("MATCH_DURATION", duration)
        }
        requireContext().startService(serviceIntent)
    }

    override fun onDestroyView() {
        // The listener is removed here as well as in onStop, so no snapshot reaches a destroyed
        // view.
        messageListener?.remove()
        CommonDialog.messageDialog?.dismiss()
        CommonDialog.confirmDialog?.dismiss()
        super.onDestroyView()
    }


    /**
     * The keys must match the ones read in onViewStateRestored. remainTime is not saved because
     * tick rebuilds it from matchDuration.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        with(outState) {
            putString("subjectName", subjectName)
            putInt("subjectId", subjectId)
            putInt("bookId", bookId)
            putLong("studyTime", studyTime)
            putLong("subjectTime", subjectTime)
            putBoolean("isBreaking", onBreak)
            putBoolean("checkRemainingTimeFlag", needsTimeCheck)
            putLong("matchDuration", matchDuration)
        }
        super.onSaveInstanceState(outState)
        // The break screen is looked up by its class's canonical name as the tag and saved by
        // reference so it can be put back on restore.
        val breakingFragment = childFragmentManager.findFragmentByTag(BreakingStudyMatchFragment::class.java.canonicalName)
        breakingFragment?.let {
            childFragmentManager.putFragment(outState, "breaking_fragment", it)
        }
    }

    override fun onStop() {
        super.onStop()
        // A status action with code 0 goes out only when the app stops during a break.
        if (onBreak) {
            sendCastAction(0, null)
        }
        messageListener?.remove()
        // Makes the next tick resync the time and re-subscribe to messages.
        needsTimeCheck = true
    }

    /**
     * Restores the timer fields and break screen, binds both player panels, then connects to the
     * match room and announces the chosen stamp. This runs on every view restore, so the stamp
     * message is sent each time.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let { bundle ->
            subjectName = bundle.getString("subjectName", "")
            subjectId = bundle.getInt("subjectId")
            bookId = bundle.getInt("bookId")
            studyTime = bundle.getLong("studyTime")
            subjectTime = bundle.getLong("subjectTime")
            onBreak = bundle.getBoolean("isBreaking")
            needsTimeCheck = bundle.getBoolean("checkRemainingTimeFlag")
            matchDuration = bundle.getLong("matchDuration")
            val breakingFragment = childFragmentManager.getFragment(bundle, "breaking_fragment")
            breakingFragment?.let {
                addFragmentIfAbsent(this, it, false, containerId = R.id.breaking_layout)
                binding.breakingLayout.visibility = View.VISIBLE
            }
        }
        with(binding) {
            // The title shows the match length in minutes, e.g. type 2 shows 30. An unknown type
            // shows 15 even though its duration is 0.
            tvRoomTitle.text = getString(
                R.string.fillable_matching_room,
                when (mMatchType) {
                    1 -> 15
                    2 -> 30
                    3 -> 60
                    else -> 15
                }
            )
            // Names longer than four characters keep the first four plus one escaped suffix
            // character, e.g. "abcdef" becomes "abcd" followed by that character.
            var limitedSubjectName = subjectName
            if (limitedSubjectName.length > 4) {
                limitedSubjectName = limitedSubjectName.substring(0, 4) + "\u2026"
            }
            tvSubjectName.text = limitedSubjectName
            val timeText = TimeFormatter.formatTime(remainTime, true)
            tvRemainTime.text = timeText
            tvNicknameLeft.text = mLocalUserInfo.nickname
            val leftAvatarContext = ivAvatarLeft.context
            (Glide.with(leftAvatarContext) as AppRequestManager).load(mLocalUserInfo.bigIconUrl)
                .placeholder(R.drawable.ic_anonymous).into(ivAvatarLeft)
            // The auth mark is shown only when isAuth is exactly 1.
            if (mLocalUserInfo.isAuth == 1) {
                ivAuthLeft.visibility = View.VISIBLE
            } else {
                ivAuthLeft.visibility = View.GONE
            }
            mLocalUserInfo.badgeId?.let {
                ivBadgeIconLeft.loadBadgeIcon(it)
            }
            // The local side shows the chosen stamp. The rival side starts with a random one (-1)
            // until onMessage shows the rival's stamp.
            ivStampLeft.showStamp(mSelectedStampIdx)
            tvCategoryLeft.setCategoryLabel(mLocalUserInfo)
            tvHashtagLeft.text = buildHashtags(requireContext(), mLocalUserInfo)
            val rivalInfo = mRivalInfo
            tvNicknameRight.text = rivalInfo.nickname
            val rightAvatarContext = ivAvatarRight.context
            (Glide.with(rightAvatarContext) as AppRequestManager).load(rivalInfo.bigIconUrl)
                .placeholder(R.drawable.ic_anonymous).into(ivAvatarRight)
            if (rivalInfo.isAuth == 1) {
                ivAuthRight.visibility = View.VISIBLE
            } else {
                ivAuthRight.visibility = View.GONE
            }
            rivalInfo.badgeId?.let {
                ivBadgeIconRight.loadBadgeIcon(it)
            }
            tvCategoryRight.setCategoryLabel(rivalInfo)
            tvHashtagRight.text = buildHashtags(requireContext(), rivalInfo)
            ivStampRight.showStamp(-1)
            btnChangeSubject.setOnClickListener(ActionClickListener(this@BattleRoomFragment, 0))
            btnBreak.setOnClickListener(ActionClickListener(this@BattleRoomFragment, 1))
            btnShowStamp.setOnClickListener(ActionClickListener(this@BattleRoomFragment, 2))
            btnEndSession.setOnClickListener(ActionClickListener(this@BattleRoomFragment, 3))
        }
        // Runs before the stamp is sent, so that messageCollection is already set when the user is
        // signed in; sendChatMessage needs it.
        connectMatchRoom()
        // Converts to a one-based key, e.g. index 0 is sent as "1". onMessage reverses this.
        val stampIdx = mSelectedStampIdx + 1
        val selectedStamp = BattleRoomChatDTO(
            userId = userId,
            chatType = "stamp",
            key = stampIdx.toString()
        )
        sendChatMessage(selectedStamp)
    }

    override fun restoreState(intent: Intent) {
        super.restoreState(intent)
        // Only a "STOPWATCH_STATUS" intent recomputes the remaining time, clamped at zero, e.g.
        // 900 - 950 becomes 0, which ends the match.
        if (intent.action == "STOPWATCH_STATUS") {
            remainTime = max(0L, (matchDuration - timeElapsed))
            if (remainTime == 0L) {
                endMatch()
            }
        }
    }

    /**
     * A stamp sent by the rival: key is its one-based stamp number, shown on the rival's side. A
     * key that is not a number shows a random stamp.
     */
    fun onMessage(key: String) {
        // For example, "3" gives index 2. "0" gives -1, and a key that is not a number also gives
        // -1.
        val index = key.toIntOrNull()?.minus(1) ?: -1
        binding.ivStampRight.showStamp(if (index < 0) -1 else index)
    }

    /**
     * Loads every drawable from the stamp array on each call and recycles the TypedArray before
     * picking one. Callers pass -1 or a non-negative index, because onMessage turns any negative
     * into -1.
     */
    fun ImageView.showStamp(index: Int) {
        val allStamps: TypedArray = requireContext().resources.obtainTypedArray(R.array.emoIcons)
        val stampCount = allStamps.length()
        val stampDrawables = Array<Drawable?>(stampCount) { null }
        stampDrawables.indices.forEach { i ->
            stampDrawables[i] = allStamps.getDrawable(i)
        }
        allStamps.recycle()
        // An index of -1 or out of range picks a random stamp
        if (index == -1 || index > stampDrawables.size - 1) {
            stampDrawables[(0..<stampCount).random()]
        } else {
            stampDrawables[index]
        }.also {
            com.bumptech.glide.d_2.I(this, it, false, 0.0f, 0, 30)
        }
    }

    /**
     * Pauses the timer, finishes all content activities and opens the main tabs on the report tab
     * with end-cast flags.
     */
    fun openReportScreen() {
        sendPauseCommand()
        val bundle = Bundle().apply {
            // The background notice flag is set when castDuration is at least 18000.
            putBoolean("BUNDLE_SHOW_BG_NOTICE", castDuration >= 18000L)
            putString("BUNDLE_SELECT_TAB", "TAB_REPORT")
            putBoolean("ACTION_END_CAST", true)
            // The quick report and the room name are added only when studyTime is at least 300.
            if (studyTime >= 300L) {
                putBoolean("ACTION_SHOW_QUICK_REPORT", true)
                putString("last_joined_room_name", "\u52c9\u5f37\u30de\u30c3\u30c1\u30eb\u30fc\u30e0")
            }
        }
        ContentActivity.finishAll()
        val activity = lifecycleActivity
        val mainTabsFragment = MainTabsFragment()
        mainTabsFragment.arguments = bundle
        ContentActivity.start(activity, mainTabsFragment)
    }

    override fun onFinished() {
        // Immersive mode is entered again before the base class handles the finish.
        enterImmersiveMode(this)
        super.onFinished()
    }

    fun subscribeMessages() {
        // The old listener is removed first, so at most one stays active. The chain yields null
        // when the room is not connected yet.
        messageListener?.remove()
        // Listens to the last 100 messages ordered by createAt, oldest first.
        messageListener = messageCollection
            ?.orderBy("createAt", Query.Direction.ASCENDING)
            ?.limitToLast(100)
            ?.addSnapshotListener(
                com.google.firebase.firestore.e_2(this, 2)
            )
    }

    fun showEndCastDialog() {
        val ctx = requireContext()
        val message = getString(R.string.label_end_cast_2)
        // A two-button confirm dialog with a red text colour. Its result goes to
        // FragmentActionHandler(this, 8).
        CommonDialog.showConfirmDialog(
            context = ctx,
            title = R.string.label_text_confirm,
            message = message,
            isSingleButton = false,
            listener = FragmentActionHandler(this, 8),
            textColorResId = R.color.rgb_255_0_0)
    }

    override fun onScheduleSaved(schedule: RoomScheduleDTO) {
    }

    override fun onCastExpired() {
        // Sends status 2 and runs the follow-up task from the action's callback.
        sendCastAction(2) { BattleRoomActionTask(this, 1).invoke() }
    }

    override fun onCastReset() {
        // A reset cast leaves the room for the report screen.
        openReportScreen()
    }

    override fun setTimestamp(timestamp: Long) {
        elapsedTime = timestamp
    }

    override fun onScheduleDeleted(schedule: RoomScheduleDTO) {
    }

    override fun getTimestamp(): Long {
        return elapsedTime
    }

    override fun onItemClick(
        v: View,
        position: Int
    ) {

    }

    override fun convertText(text: String, pattern: String, flag: Boolean): String {
        return ApiUtils.convert(text, pattern, flag)
    }

    override fun onPause() {
        // While time remains and the cast is active, pausing writes the full match length as the
        // checkpoint, or studyTime if on a break. This runs before super.onPause.
        if (remainTime > 0L && isCastActive) {
            saveStudyTime(useRemain = true)
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        enterImmersiveMode(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Covers SDK versions above 23; SDK 23 already entered immersive mode in onCreate.
        if (Build.VERSION.SDK_INT > 23) {
            enterImmersiveMode(this)
        }
    }

    override fun getItems(): ArrayList<Any> {
        // Returns the same list instance, not a copy.
        return castList
    }

    fun onScheduleUpdated(schedule: RoomScheduleDTO) {

    }

    fun requestPermission(
        context: Context,
        listener: Any?
    ): Boolean {
        return PermissionHelper.requestPermission(this, context, listener)
    }

    override fun onError(throwable: Throwable) {
        // The error is handled first, then the follow-up task runs.
        handleError(throwable) { BattleRoomActionTask(this, 2).invoke() }
    }

    companion object {

        /**
         * Category 2 looks up the member's grade position in school_grade_id and groups it into
         * stages. Only the first stage (position 3 or lower) gets the junior_math label. A grade
         * not in the array gives position -1, which also falls in that stage.
         */
        fun TextView.setCategoryLabel(dto: BattleRoomMemberDTO) {
            val isJuniorMath = if (dto.categoryId == 2) {
                val gradeIndex = AppContextHolder.getAppContext().resources
                    .getIntArray(R.array.school_grade_id)
                    .indexOf(dto.scholastic)
                // Group the grade position into its school stage
                val gradeGroup = when {
                    gradeIndex <= 3 -> 3
                    gradeIndex <= 6 -> 6
                    gradeIndex <= 10 -> 10
                    gradeIndex <= 13 -> 13
                    else -> 14
                }
                gradeGroup == 3
            } else {
                false
            }
            text = if (isJuniorMath) {
                resources.getString(R.string.junior_math)
            } else {
                // Other categories show at most three characters of the name. A null name leaves
                // the text empty.
                dto.categoryName?.let { if (it.length > 3) it.substring(0, 3) else it }
            }

            // Labels of zero to two characters get size 10; longer ones get 8.
            textSize = when (text.length) {
                in 0..2 -> 10f
                3 -> 8f
                else -> 8f
            }
            // Any parse failure, including a missing colour, falls back to lightGreyBlueTwo.
            val categoryColor = try {
                Color.parseColor(dto.categoryColor)
            } catch (e: Exception) {
                resources.getColor(R.color.lightGreyBlueTwo, null)
            }
            background = GradientDrawable().apply {
                // 7 dp of corner radius and a 1 dp stroke, cut to whole pixels; e.g. at density
                // 2.625 the radius is 18.
                cornerRadius = (7f * Resources.getSystem().displayMetrics.density).toInt().toFloat()
                setStroke((1f * Resources.getSystem().displayMetrics.density).toInt(), categoryColor)
            }
            setTextColor(categoryColor)
        }

        /**
         * Each tag ends with a space, and the last one is dropped at the end. The grade tag is
         * always added, so the builder is never empty when deleteCharAt runs.
         */
        private fun buildHashtags(context: Context, dto: BattleRoomMemberDTO): String {
            val builder = StringBuilder().apply {
                // The school tag, with an escaped suffix, needs a non-empty name and a nonzero
                // isPublicSchool.
                if (!dto.schoolName.isNullOrEmpty() && dto.isPublicSchool != 0) {
                    append("#${dto.schoolName}\u5fd7\u671b ")
                }
                append("#${getScholasticName(context, dto.scholastic, false)} ")
                if (!dto.clubName.isNullOrEmpty()) {
                    append("#${dto.clubName} ")
                }
                if (!dto.prefectureName.isNullOrEmpty()) {
                    append("#${dto.prefectureName} ")
                }
            }
            return builder.deleteCharAt(builder.lastIndex).toString()
        }
    }
}
