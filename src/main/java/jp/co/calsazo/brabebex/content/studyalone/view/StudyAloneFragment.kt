/*
 * Runs a solo study session screen on top of the shared study timer: each tick refreshes the
 * subject-time and study-time labels, the relax button toggles the break state and its look, and
 * the change-subject and exit buttons open dialogs. Times and break state survive recreation
 * through onSaveInstanceState and onViewCreated. The session can end through onCastExpired (also
 * reached from the exit dialog, which closes the cast and then calls saveSession), onCastReset
 * (straight to the report) or showMessage (back to the main tabs). When an activity is attached,
 * each route starts a MainTabsFragment and then finishes all content activities.
 */
package jp.co.calsazo.brabebex.content.studyalone.view

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.os.Parcel
import android.view.View
import app.base.StudyTimerFragment
import com.bumptech.glide.d_2
import com.evtetec.contentframe.ContentActivity
import com.evtetec.contentframe.Handlers.VoidCallHandler
import app.content.DebouncedClickListener
import databinding.FragmentStudyAloneBinding
import app.base.TimeFormatter
import jp.co.benesse.brabebex.R
import app.dialog2.MainTabsFragment
import app.observable.AppUtils
import app.dialog.CommonDialog
import app.subject.ChangeBookSubjectDialog
import app.ui2.ConfirmDialogListener
import app.ui2.ResultCallback

/**
 * Registers itself as backPressHandler in onCreate. Both exit paths set it back to null before
 * finishAll().
 */
class StudyAloneFragment : StudyTimerFragment(R.layout.fragment__study_alone), VoidCallHandler {

    // region View Bindings
    val binding: FragmentStudyAloneBinding by d_2.k0(this, FragmentStudyAloneBinding::bind)
    // endregion

    override fun showMessage(message: String?, code: Int?) {
        super.showMessage(message, code)
        val hc = AppUtils.getHttpClientInstance()

        // After the base handling, "user_cast_id_before" is reset to -1 and the user goes back to
        // the main tabs with no report arguments; if the fragment is detached, only the pref is
        // reset.
        val prefs = hc.prefs
        prefs.putInt(-1, "user_cast_id_before")
        val la = activity
        if (la != null) {
            ContentActivity.start(la, MainTabsFragment())
            if (backPressHandler != null) {
                backPressHandler = null
            }
            if (activity != null) {
                ContentActivity.finishAll()
            }
        }
    }

    override fun tick() {
        super.tick()

        // Labels are written only while isViewReady is true, so a tick without a ready view
        // changes only the base timer state.
        if (isViewReady()) {
            binding.footerText.text = TimeFormatter.formatTime(subjectTime)
            binding.labelThree.text = TimeFormatter.formatTime(studyTime)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun onCreate(bundle: Bundle?) {

        super.onCreate(bundle)
        showOverLockScreen()
        // Sensor landscape lets the screen turn between both landscape directions but never to
        // portrait.
        val la = lifecycleActivity
        if (la != null) {
            la.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
        backPressHandler = this
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCastExpired() {
        // Both the category and the label resource follow onBreak: the 1730 resources are used
        // while on break and the 1720 resources otherwise.
        AppUtils.logClickEvent(if (onBreak) R.string.CUA1730_ひとりで勉強 else R.string.CUA1720_ひとりで勉強,if (onBreak) R.string.LUA1730_ひとりで勉強_休憩中_終了 else R.string.LUA1720_ひとりで勉強_勉強中_終了)
        // saveSession is passed as the callback of sendCastAction(2), so saving happens when that
        // call invokes it, not immediately here.
        sendCastAction(2) { saveSession() }
    }

    /**
     * Sends the session's closed casts to the backend, as the call room does on its end (saveCasts),
     * then opens the report. Casts that fail to go stay on the device for the unsent-time resend.
     */
    fun saveSession() {
        viewModel.loadCasts(castId) { casts ->
            saveCasts(casts, {
                // On success the cast gets action 4 and castId is cleared to -1 before the report
                // opens; on failure castId is left unchanged and the report still opens.
                sendCastAction(4, null)
                castId = -1L
                showReportScreen()
            }, { showReportScreen() })
        }
    }

    override fun onCastReset() {
        showReportScreen()
    }

    /**
     * Opens the subject and material picker for the running session; the choice comes back under
     * "ACTION_CHANGE_CATEGORY" to ResultCallback case 13.
     */
    fun showSubjectSelection() {
        val dialog = ChangeBookSubjectDialog.newDialog(subjectId, bookId)
        dialog.show(parentFragmentManager, ChangeBookSubjectDialog::class.java.canonicalName)
        com.bumptech.glide.e_2.Q(dialog, "ACTION_CHANGE_CATEGORY", ResultCallback(this, 13))
    }

    /**
     * Asks before leaving the solo study. Confirming ends it as onCastExpired does: the end is
     * logged, the cast closed, then the report opens.
     */
    fun showExitConfirm() {
        CommonDialog.showConfirmDialog(
            requireContext(),
            R.string.label_text_confirm,
            getString(R.string.label_end_cast_2),
            false,
            object : ConfirmDialogListener {
                override fun onPositiveClick() {
                    onCastExpired()
                }

                // Cancelling keeps the session running.
                override fun onNegativeClick() {}

                override fun onFirstOptionClick() {}

                override fun onSecondOptionClick() {}
            },
            R.color.rgb_255_0_0
        )
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        // These three keys must match the ones read back in onViewCreated; super saves the base
        // state after them.
        bundle.putLong("subjectTime", this.subjectTime)
        bundle.putLong("studyTime", this.studyTime)
        bundle.putBoolean("isBreaking", this.onBreak)
        super.onSaveInstanceState(bundle)
    }

    override fun handle() {

    }

    override fun onViewCreated(view: View, bundle: Bundle?) {

        super.onViewCreated(view, bundle)
        // Restoring happens before updateRelaxButton and the label writes below, so a recreated
        // screen shows the saved break look and times.
        if (bundle != null) {
            subjectTime = bundle.getLong("subjectTime")
            studyTime = bundle.getLong("studyTime")
            onBreak = bundle.getBoolean("isBreaking")
        }
        updateRelaxButton()
        binding.valueText.text = subjectName
        binding.footerText.text = TimeFormatter.formatTime(subjectTime)
        binding.labelThree.text = TimeFormatter.formatTime(studyTime)
        binding.textViewChangeSubject.setOnClickListener(DebouncedClickListener(500L) { showSubjectSelection() })
        // The break toggle gets a 1000L debounce window, twice the 500L used for the two dialog
        // buttons.
        binding.textViewRelax.setOnClickListener(DebouncedClickListener(1000L) { toggleBreak() })
        binding.textViewExit.setOnClickListener(DebouncedClickListener(500L) { showExitConfirm() })

    }

    fun showReportScreen() {
        stopService()
        val bundle: Bundle = Bundle()
        // Worked cases: castDuration 18000 sets BUNDLE_SHOW_BG_NOTICE true and 17999 sets it
        // false; studyTime 300 adds the quick-report flag and room name, while 299 leaves both
        // out. ACTION_END_CAST and the report tab are set on every call.
        bundle.putBoolean("BUNDLE_SHOW_BG_NOTICE", castDuration >= 18000L)
        bundle.putString("BUNDLE_SELECT_TAB", "TAB_REPORT")
        bundle.putBoolean("ACTION_END_CAST", true)
        if (studyTime >= 300L) {
            bundle.putBoolean("ACTION_SHOW_QUICK_REPORT", true)
            bundle.putString("last_joined_room_name", "マイ勉強ルーム")
        }
        val la = lifecycleActivity
        val tabs = MainTabsFragment().apply { arguments = bundle }
        ContentActivity.start(la, tabs)
        if (backPressHandler != null) {
            backPressHandler = null
        }
        if (activity != null) {
            ContentActivity.finishAll()
        }
    }

    fun updateRelaxButton() {
        // Break state swaps the button text between "再開" and "休憩" and switches labelOne's colour
        // and the content background gradient; onViewCreated and toggleBreak both call this, so
        // the look follows onBreak.
        if (onBreak) {
            binding.textViewRelax.text = "再開"
            binding.labelOne.setTextColor(Color.parseColor("#26d3a4"))
            binding.contentLayout.setBackgroundResource(R.drawable.gradient_relax)
        } else {
            binding.textViewRelax.text = "休憩"
            binding.labelOne.setTextColor(Color.parseColor("#42c7f4"))
            binding.contentLayout.setBackgroundResource(R.drawable.gradient_study)
        }
    }

    override fun toggleBreak() {
        super.toggleBreak()
        updateRelaxButton()
        // The branch reads onBreak as it stands after super.toggleBreak(): when it is true, the
        // click is logged under the 1720 resources and the screen view under UA1730; otherwise the
        // reverse.
        val logName = if (onBreak) {
            AppUtils.logClickEvent(R.string.CUA1720_ひとりで勉強,R.string.LUA1720_ひとりで勉強_勉強中_休憩)
            lifecycleActivity to R.string.UA1730
        } else {
            AppUtils.logClickEvent(R.string.CUA1730_ひとりで勉強,R.string.LUA1730_ひとりで勉強_休憩中_再開)
            lifecycleActivity to R.string.UA1720
        }
        AppUtils.logScreenView(logName.first, logName.second)
    }

    companion object {

    }

    override fun onResume() {
        super.onResume()


        // A screen view is logged on every resume, using the same onBreak choice of UA1730 or
        // UA1720 that toggleBreak logs after a switch.
        AppUtils.logScreenView(lifecycleActivity, if (onBreak) R.string.UA1730 else R.string.UA1720)
    }

}
