/*
 * An abstract study-timer screen that keeps a stopwatch in a foreground service in step with
 * session records ("casts") kept through the view model's castDao. onStart registers local
 * receivers for STOPWATCH_STATUS and STOPWATCH_TICK, then either opens a cast or checks time
 * already elapsed, and tells the service to START. onStop closes and reopens the cast (action 6)
 * before unregistering. sendCastAction is the single dispatcher for cast changes and relies on
 * currentCast as shared state; that field survives recreation through the saved instance state.
 * Subclasses react through onCastExpired and onCastReset.
 */
package app.base

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.battle.BattleRoomFragment
import app.jalvomex.CastPresenter
import app.jalvomex.RoomRepository
import app.common.AppHelper
import app.dialog2.FragmentActionHandler
import app.ui2.BaseFragment
import app.ui2.CastRepository
import app.ui2.ErrorConsumer
import app.ui2.ResultForwarder
import app.ui2.FallbackResultHandler
import app.args.argument
import app.lazy.LazyValue
import eventloop.ListUtils
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.content.base_study.StudyForegroundService
import jp.co.calsazo.brabebex.content.castroom.view.CallRoomFragment
import jp.co.calsazo.brabebex.model.dao.CastEntity
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

abstract class StudyTimerFragment(containerId: Int) :
    BaseFragment(
        containerId = containerId,
    ) {

    var subjectId: Int by argument()

    var subjectName: String by argument()

    /**
     * castId -1 means no active cast (see isCastActive); any value up to 0 makes sendCastAction do
     * nothing.
     */
    var castId: Long by argument()

    var bookId: Int by argument()

    /**
     * Both receivers are assigned only in registerReceivers(false); unregistering before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var statusReceiver: IntentReceiver
    lateinit var timeReceiver: IntentReceiver

    val repository: RoomRepository by LazyValue {
        ServiceProviderLambda(this, 0).invoke() as RoomRepository
    }

    /**
     * The open cast, or null when none is open; action 0 sets it and actions 2 and 5 clear it.
     */
    @JvmField
    var currentCast: CastEntity? = null

    val viewModel: CastRepository by LazyValue {
        ServiceProviderLambda(this, 1).invoke() as CastRepository
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The completion callback is empty; failures go to ErrorConsumer.
        viewModel.observeCompletable(viewModel.castDao.deleteCastPermanently(), {}, ErrorConsumer(viewModel))

        if (savedInstanceState != null) {
            // Restored only on recreation, so a fresh screen starts with no open cast and onStart
            // opens one.
            currentCast = savedInstanceState.getParcelable("currentCast")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("currentCast", currentCast)
    }

    /**
     * These counters are seconds: restoreState overwrites them from service extras, and
     * checkElapsedTime adds whole seconds to them.
     */
    @JvmField
    var timeElapsed: Long = 0
    @JvmField
    var studyTime: Long = 0
    @JvmField
    var subjectTime: Long = 0
    @JvmField
    var castDuration: Long = 0

    /**
     * While true, tick and checkElapsedTime stop early and onStart neither opens a cast nor starts
     * the stopwatch.
     */
    @JvmField
    var onBreak = false
    @JvmField
    var hasFailed = false
    /** Set when a push (type 10) reports that the battle opponent declined. */
    @JvmField
    var enemyDeclined = false

    /**
     * The repository must also be a CastPresenter, or the cast throws ClassCastException; each
     * callback is optional.
     */
    open fun saveCasts(
        casts: List<CastEntity?>,
        onSuccess: (() -> Unit)?,
        onFailure: ((Throwable?) -> Unit)?,
    ) {
        (this.repository as CastPresenter).sendCasts(
            this.castId, casts, tc.a_2 { onSuccess?.invoke() }, tc.l_2 { onFailure?.invoke(it as Throwable?) }
        )
    }

    open fun checkElapsedTime(): Boolean {
        // Returns true at once when no cast is open or its start time is null.
        val castStartTime = this.currentCast?.castStartTime ?: return true

        // An empty or unparsable start time leaves the epoch, so the elapsed time is huge and the
        // five-hour branch runs.
        var castStartDate = Date(0)
        if (!TextUtils.isEmpty(castStartTime)) {
            try {
                val simpleDateFormat = SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss", Locale.JAPAN
                )
                simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT+09")
                castStartDate = simpleDateFormat.parse(castStartTime) ?: Date(0)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        // Example: a cast started at 10:00 JST and checked at 11:30 gives 5400000 ms, so
        // castDuration becomes 5400 and both totals grow by 5400.
        val dateElapsed = Date().time - castStartDate.time

        if (this.onBreak) return true

        // A cast is capped at five hours (18000 seconds).
        if (dateElapsed >= 1000 * 60 * 60 * 5) {
            // The stopwatch is paused first, then castDuration is pinned to the cap so a later
            // close gets flag 1; false tells the caller the cast ended.
            this.sendPauseCommand()
            this.castDuration = 60 * 60 * 5
            this.onCastExpired()
            return false
        }

        // A start time in the future is not counted; the cast is just closed and reopened.
        if (dateElapsed < 0) {
            this.sendCastAction(6, null)
            return true
        }

        val understudy = dateElapsed / 1000
        this.castDuration = understudy
        this.studyTime += understudy
        this.subjectTime += understudy
        this.sendCastAction(6, null)
        return true
    }

    @JvmField
    val maxPollCount = 50

    /**
     * When hasFailed is set, the stopwatch is paused, an active cast is closed and, if the screen
     * is alive and attached, an error dialog is shown.
     */
    open fun tick() {
        if (this.hasFailed) {
            sendPauseCommand()
            if (this.isCastActive) {
                this.sendCastAction(2, null)
            }
            if (this.isAlive) {
                val context = this.context
                if (context != null) {
                    var message = this.getString(R.string.msg_default_error)
                    AppHelper.showAlertDialogDefaults(
                        context,
                        R.string.label_action_ok,
                        message,
                        false,
                        FragmentActionHandler(this, 1),
                        16,
                    )
                }
            }
            return
        }

        if (this.onBreak) {
            return
        }

        val castDuration = this.castDuration
        // Example: at 600 seconds both checks pass, so action 1 saves the duration and action 6
        // then closes and reopens the cast, except in CallRoomFragment; at 120 only action 1 runs.
        if (castDuration > 1) {
            if (castDuration % 60 == 0L) {
                this.sendCastAction(1, null)
            }
            if (castDuration % 600 == 0L && this !is CallRoomFragment) {
                this.sendCastAction(6, null)
            }
        }
    }

    /**
     * Actions 2 and 5 fall through to clear currentCast at the end; every other branch returns
     * before it.
     */
    fun sendCastAction(action: Int, onFailure: (() -> Unit)?) {
        if (this.castId <= 0) {
            return
        }
        when (action) {
            // Zeroes the cast duration here and in the service, builds a cast stamped with the
            // current JST time, stores it as currentCast and inserts it.
            0 -> {
                this.castDuration = 0
                val serviceIntent = this.createServiceIntent()
                serviceIntent.putExtra("STOPWATCH_ACTION", "RESET_CAST_DURATION")
                this.requireContext().startService(serviceIntent)
                val castId = this.castId
                val subjectId = this.subjectId
                val bookId = this.bookId
                val date = Date()
                val locale = Locale.JAPAN
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale)
                simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT+09")
                val castEntity = CastEntity(
                    castId = castId,
                    categoryId = subjectId,
                    appBookId = bookId,
                    castStartTime = simpleDateFormat.format(date)
                )
                this.currentCast = castEntity
                this.viewModel.observeCompletable(
                    this.viewModel.castDao.newCast(castEntity), {}, ErrorConsumer(this.viewModel)
                )

                this.viewModel.loadCasts(this.castId, RoomActionLambda(1, this, castEntity))
                return
            }
            1 -> {
                val currentCast = this.currentCast
                if (currentCast != null) {
                    this.viewModel.observeCompletable(
                        this.viewModel.castDao.updateCastDuration(currentCast.uid, this.castDuration),
                        {},
                        ErrorConsumer(this.viewModel),
                    )
                }
                return
            }

            2 -> {
                // With no open cast nothing is closed; only onFailure runs, if given.
                val uid = this.currentCast?.uid ?: run {
                    if (onFailure != null) {
                        onFailure()
                        return
                    }
                    return
                }
                val date = Date()
                val locale = Locale.JAPAN
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale)
                simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT+09")
                // onFailure also serves as the completion callback of the close; the last argument
                // is 1 once the duration reaches the 18000-second cap.
                this.viewModel.observeCompletable(
                    this.viewModel.castDao.closeCast(
                        uid,
                        simpleDateFormat.format(date),
                        this.castDuration,
                        if (this.castDuration >= 18000) 1 else 0,
                    ),
                    onFailure ?: {},
                    ErrorConsumer(this.viewModel),
                )
            }

            // Close the running cast and start a new one.
            3, 6 -> {
                // The order matters: 2 closes the cast held in currentCast and clears it, then 0
                // replaces it; reversed, the new cast would be the one closed.
                this.sendCastAction(2, null)
                this.sendCastAction(0, null)
                return
            }

            4 -> {
                this.viewModel.finishAllCasts(this.castId)
                return
            }

            5 -> {
                val currentCast = this.currentCast
                if (currentCast != null) {
                    // The single uid is wrapped in a list for finishCasts.
                    viewModel.finishCasts(arrayListOf(currentCast.uid))
                }
            }

            else -> {
                return
            }
        }
        this.currentCast = null
    }

    fun sendPauseCommand() {
        val intent = this.createServiceIntent()
        intent.putExtra("STOPWATCH_ACTION", "PAUSE")
        this.requireContext().startService(intent)
    }

    /**
     * Final so subclasses cannot skip receiver registration; example: with no open cast, not on
     * break and castId 7, a cast is opened and START is sent.
     */
    final override fun onStart() {
        super.onStart()
        this.registerReceivers(false)
        if (this.currentCast == null && !this.onBreak && this.isCastActive) {
            this.sendCastAction(0, null)
        } else if (this !is BattleRoomFragment) {
            this.checkElapsedTime()
        } else {
            val intent2 = this.createServiceIntent()
            intent2.putExtra("STOPWATCH_ACTION", "GET_STATUS")
            this.requireContext().startService(intent2)
        }
        if (!this.onBreak && this.isCastActive) {
            val intent3 = this.createServiceIntent()
            intent3.putExtra("STOPWATCH_ACTION", "START")
            this.requireContext().startService(intent3)
        }
    }

    override fun onStop() {
        if (!this.onBreak) {
            // Closes and reopens so the duration so far is saved while the screen is stopped.
            this.sendCastAction(6, null)
        }
        this.registerReceivers(true)
        super.onStop()
    }

    /**
     * Each registration makes new receiver instances; the unregister path removes the last ones
     * made.
     */
    fun registerReceivers(unregister: Boolean) {
        if (unregister) {
            LocalBroadcastManager.getInstance(this.requireContext()).unregisterReceiver(
                this.statusReceiver
            )
            LocalBroadcastManager.getInstance(this.requireContext()).unregisterReceiver(
                this.timeReceiver
            )
            return
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction("STOPWATCH_STATUS")
        this.statusReceiver = IntentReceiver(this, 0)
        LocalBroadcastManager.getInstance(this.requireContext()).registerReceiver(
            this.statusReceiver, intentFilter
        )
        val intentFilter2 = IntentFilter()
        intentFilter2.addAction("STOPWATCH_TICK")
        this.timeReceiver = IntentReceiver(this, 1)
        LocalBroadcastManager.getInstance(this.requireContext()).registerReceiver(
            this.timeReceiver, intentFilter2
        )
    }

    fun createServiceIntent(): Intent {
        return Intent(requireContext(), StudyForegroundService::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Only the value -1 counts as no cast here.
     */
    val isCastActive: Boolean
        get() = this.castId != -1L

    fun stopService() {
        this.requireContext().stopService(this.createServiceIntent())
    }

    abstract fun onCastExpired()

    /**
     * Leaves the session from this side: the stopwatch is paused, an open cast is closed (2), the
     * service stops and the screen moves on through onCastReset.
     */
    fun exitAsSelf() {
        this.sendPauseCommand()
        if (!this.onBreak && this.isCastActive) {
            this.sendCastAction(2, null)
        }
        this.stopService()
        this.onCastReset()
    }

    open fun toggleBreak() {
        // The service is sent the new break state; entering a break closes the cast (2) and
        // leaving it opens a new one (0).
        this.onBreak = !this.onBreak
        val intent = this.createServiceIntent()
        intent.putExtra("STOPWATCH_ACTION", "TOGGLE_BREAK")
        intent.putExtra("BREAK_STATUS", this.onBreak)
        this.requireContext().startService(intent)
        val boolean = this.onBreak
        val cast_action = if (boolean) 2 else 0
        this.sendCastAction(cast_action, null)
    }

    open fun restoreState(intent: Intent) {
        // Extras the service did not send default to 0.
        this.timeElapsed = intent.getLongExtra("TIME_ELAPSED", 0L)
        this.studyTime = intent.getLongExtra("STUDY_TIME", 0L)
        this.subjectTime = intent.getLongExtra("SUBJECT_TIME", 0L)
        this.castDuration = intent.getLongExtra("CAST_DURATION", 0L)
    }

    abstract fun onCastReset()

    fun showSubjectTime(textView: TextView?) {
        // Sums stored time for this cast and subject; the result and any failure go through the
        // callbacks, which are built with the given view.
        val callback = RoomActionLambda(0, this, textView)
        viewModel.observeSingle(
            viewModel.castDao.sumSubjectTime(this.castId, this.subjectId),
            ResultForwarder(1, callback),
            FallbackResultHandler(callback, viewModel, 1),
        )
    }


}
