/*
 * Shows the outcome of a timed match between this user and a competitor. onViewCreated fills both
 * sides' name, icon, auth mark and time, seeds the win counters from the per-type totals and draws
 * the badges. Against a COM competitor it takes the competitor's stored time and calls showResult
 * at once; otherwise it listens to the battleGroups document for mMatchId, signing in anonymously
 * first if needed. showResult compares the two times, marks the winner or both on a tie, raises
 * the counters, redraws the badges, reveals the next button and then loads casts for roomId.
 * onStart and onStop attach and remove the listener and the timer, and the next button leaves for
 * the report tab.
 */
package app.battle

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import app.call.listeners.IncomingCallTimer

import app.binding.FragmentBattleResultBinding

import com.bumptech.glide.I
import com.bumptech.glide.k0

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.e_2
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.evtetec.contentframe.ContentActivity

import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.BattleRoomMemberDTO

import app.dialog2.MainTabsFragment

import app.badge.loadBadgeIcon
import app.badge.loadMatchBadge

import match.MatchPresenter

import app.args.argument

import app.ui2.BaseFragment
import app.ui2.CastRepository

import app.time.TimeFormatter

open class BattleResultFragment : BaseFragment(R.layout.fragment_battle_result) {

    private val binding by k0(FragmentBattleResultBinding::bind)

    var mUserInfo: BattleRoomMemberDTO by argument()
    var mCompetitor: BattleRoomMemberDTO by argument()
    var mMatchId: String by argument()
    var mMatchType: Int by argument()

    @JvmField
    var matchListener: ListenerRegistration? = null
    /**
     * Rival's total time as used by showResult; for a COM competitor onViewCreated copies it from
     * mCompetitor.totalTime.
     */
    var finalTotalTimeSeconds: Long? = null
    var userTotalTimeSeconds: Long? = null
    /**
     * Starts at 1; showResult sets it to 2 only when the user's time is the shorter one.
     */
    var resultType = 1
    val viewModel = MatchPresenter(this)
    /**
     * Seeded from the per-match-type totals in onViewCreated, raised by showResult, and passed to
     * the badge loaders as the win count.
     */
    var myWin = 0
    var rivalWin = 0
    /**
     * When set, navigateToReport sends first as match_type and second as win_count inside a
     * NEW_ACHIEVEMENT bundle.
     */
    var newlyMatchWins: Pair<Int, Int>? = null
    var roomId: Long = 0
    val matchDao: CastRepository by lazy { MatchResultUpdater(this, 1).invoke() as CastRepository }
    private var timerCountDown: IncomingCallTimer? = null

    companion object Helpers {
        /**
         * Caps the display at one hour: 3599 goes through TimeFormatter, while 3600 or 5000 both
         * show "1:00:00".
         */
        fun formatTime(seconds: Long): String {
            return if (seconds >= 3600) "1:00:00" else TimeFormatter.formatDuration(seconds, true)
        }
    }

    fun showResult() {
        val binding = binding
        // Falls back from the final time to userTotalTimeSeconds and then to 0, so with neither
        // set any positive user time counts as a win.
        val finalSeconds = finalTotalTimeSeconds ?: userTotalTimeSeconds ?: 0L
        binding.tvRivalTime.text = formatTime(finalSeconds)

        // A longer total time wins; a tie counts as a win for both sides.
        val userTimeSeconds = mUserInfo.totalTime
        val mIvIconOneWin = binding.ivUserWin
        val mIvIconCrown = binding.ivUserBg
        // Example: user 1800 and rival 1500 take the first branch, so myWin goes up by one; 1800
        // against 1800 gives both sides a win.
        when {
            userTimeSeconds > finalSeconds -> {
                mIvIconCrown.setImageResource(R.drawable.img_bg_winner)
                mIvIconOneWin.visibility = View.VISIBLE
                myWin += 1
            }
            userTimeSeconds == finalSeconds -> {
                mIvIconCrown.setImageResource(R.drawable.img_bg_winner)
                binding.ivRivalBg.setImageResource(R.drawable.img_bg_winner)
                mIvIconOneWin.visibility = View.VISIBLE
                binding.ivRivalWin.visibility = View.VISIBLE
                myWin += 1
                rivalWin += 1
            }
            else -> {
                resultType = 2
                binding.ivRivalWin.visibility = View.VISIBLE
                binding.ivRivalBg.setImageResource(R.drawable.img_bg_winner)
                rivalWin += 1
            }
        }
        // Runs after the counters change, so the badges fall back to win-count images that include
        // this match.
        updateBadges()

        // A visible btnNext tells onStart that a result is already shown, so no listener is
        // reattached.
        binding.btnNext.visibility = View.VISIBLE
        binding.viewWaiting.visibility = View.INVISIBLE

        // matchDao is lazy, so this first access builds it.
        matchDao.loadCasts(roomId) { MatchStartCallback(this, 1).invoke(it) }
    }

    fun navigateToReport() {
        val bundle = Bundle().apply {
            putString("BUNDLE_SELECT_TAB", "TAB_REPORT")
            putBoolean("ACTION_END_CAST", true)
            // The quick-report flags are added only for a total time of at least 300; at 299 they
            // are left out.
            if (mUserInfo.totalTime >= 300) {
                putBoolean("ACTION_SHOW_QUICK_REPORT", true)
                putString("last_joined_room_name", "\u52c9\u5f37\u30de\u30c3\u30c1\u30eb\u30fc\u30e0")
            }
            newlyMatchWins?.let {
                putBundle("NEW_ACHIEVEMENT", Bundle().apply {
                    putInt("match_type", it.first)
                    putInt("win_count", it.second)
                })
            }
        }
        ContentActivity.finishAll()
        ContentActivity.start(activity, MainTabsFragment.newInstance().apply {
            arguments = bundle
        })
    }

    fun listenToMatchDocument() {

        val firebaseAuth = FirebaseAuth.getInstance()

        // With no Firebase user, this signs in anonymously and calls itself again on success. On
        // failure nothing happens and no listener is attached.
        if (firebaseAuth.currentUser == null) {
            firebaseAuth.signInAnonymously()
                .addOnSuccessListener {
                    listenToMatchDocument()
                }
                .addOnFailureListener { }
            return
        }
        val matchRef = Firebase.firestore.collection("battleGroups").document(mMatchId)
        // Removes any earlier registration first, so only one snapshot listener stays on the
        // document.
        matchListener?.remove()
        matchListener = matchRef.addSnapshotListener(e_2(this, 1))
    }

    private fun loadBadgeIcon(view: ImageView, badgeId: String?, wins: Int) {
        // A null id and an empty id are handled alike. Both fall back to the match-type badge for
        // the given win count, loaded as not enabled.
        val url = badgeId?.takeIf { it.isNotEmpty() }
        if (url != null) {
            view.loadBadgeIcon(url)
        } else {
            setBadgeImage(view, mMatchType, wins, false)
        }
    }

    override fun onStart() {
        super.onStart()
        // Only non-COM matches use the timer and listener. The old timer is cancelled before a new
        // one starts, and the listener is reattached only when none is held and no result is
        // shown.
        if (!mCompetitor.isCOM) {
            timerCountDown?.cancel()
            timerCountDown = IncomingCallTimer(this, 2).also { it.start() }
            if (matchListener == null && binding.btnNext.visibility != View.VISIBLE) {
                listenToMatchDocument()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding

        com.bumptech.glide.d_2.I(binding.ivUserIcon, mUserInfo.imageIcon, false, 0.0f, 0, 30)

        com.bumptech.glide.d_2.I(binding.ivRivalIcon, mCompetitor.imageIcon, false, 0.0f, 0, 30)

        binding.tvUserName.text = mUserInfo.nickname

        binding.tvRivalName.text = mCompetitor.nickname

        // Only isAuth equal to 1 shows the mark; any other value hides it.
        binding.ivUserAuth.visibility = if (mUserInfo.isAuth == 1) View.VISIBLE else View.GONE

        binding.ivRivalAuth.visibility = if (mCompetitor.isAuth == 1) View.VISIBLE else View.GONE

        binding.tvUserTime.text = formatTime(mUserInfo.totalTime)

        binding.btnNext.setOnClickListener {
            navigateToReport()
        }

        // Types 1, 2 and 3 pick the 15m, 30m and 60m totals, with null read as 0. Any other type
        // leaves both counters at their initial 0.
        when (mMatchType) {
            1 -> {
                myWin = mUserInfo.match15mWins ?: 0
                rivalWin = mCompetitor.match15mWins ?: 0
            }
            2 -> {
                myWin = mUserInfo.match30mWins ?: 0
                rivalWin = mCompetitor.match30mWins ?: 0
            }
            3 -> {
                myWin = mUserInfo.match60mWins ?: 0
                rivalWin = mCompetitor.match60mWins ?: 0
            }
        }

        updateBadges()

        // A COM competitor's time is already known, so the result is shown without waiting on
        // Firestore.
        if (mCompetitor.isCOM) {
            finalTotalTimeSeconds = mCompetitor.totalTime
            this.binding.tvRivalTime.text = formatTime(finalTotalTimeSeconds ?: 0L)
            showResult()
        } else {
            listenToMatchDocument()
        }
    }

    override fun onFinished() {
        enterImmersiveMode(this)
        super.onFinished()
    }

    private fun setBadgeImage(ivMedal: ImageView, matchType: Int, winCount: Int, enabled: Boolean) {
        loadMatchBadge(ivMedal, matchType, winCount, enabled)
    }

    override fun onStop() {
        super.onStop()
        // The listener is removed here and reattached on a later onStart while no result is shown.
        matchListener?.remove()
        // Cleared so that onStart's null check sees no registration and can listen again.
        matchListener = null
        timerCountDown?.cancel()
    }

    /**
     * Called from onViewCreated with the seeded counts and again from showResult after a win or
     * tie is added.
     */
    fun updateBadges() {
        val myBadgeView = binding.ivUserBadge
        loadBadgeIcon(myBadgeView, mUserInfo.badgeId, myWin)

        val rivalBadgeView = binding.ivRivalBadge
        loadBadgeIcon(rivalBadgeView, mCompetitor.badgeId, rivalWin)
    }
}
