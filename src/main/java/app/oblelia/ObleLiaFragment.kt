/*
 * Shows the casting clock. It fills the subject name and two formatted times from the base class's
 * argument properties and attaches a click listener to each button. It sets the break button's
 * label and the root background from isBreaking. The screen is forced to sensor landscape when
 * created, and a screen view is logged each time it resumes.
 */
package app.oblelia

import actions.FragmentAction
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import app.content.DebouncedClickListener
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.databinding.DialogObleLiaBinding
import app.observable.AppUtils
import app.base.TimeFormatter

class ObleLiaFragment : BaseClockFragment(R.layout.dialog__casting_clock) {

    /**
     * The binding is built by ObleLiaBinder, which throws if any required view is missing
     * from the layout.
     */
    val binding: DialogObleLiaBinding by com.bumptech.glide.d_2.k0(this, ObleLiaBinder)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textViewSubjectName.text = subjectName
        // The CastRoomClickListener index picks the action: 0 for choose-subject, 1 for exit and 2
        // for minimize.
        binding.buttonChooseSubject.setOnClickListener(CastRoomClickListener(this, 0))
        binding.buttonExit.setOnClickListener(CastRoomClickListener(this, 1))
        binding.buttonBreak.setOnClickListener(
            DebouncedClickListener(
                500L,
                FragmentAction(this, 3),
            )
        )
        binding.imageViewMinimize.setOnClickListener(CastRoomClickListener(this, 2))
        // The names cross over: tvTotalTime shows studyTime, while textView_StudyTime shows
        // subjectTime. refreshTimes keeps the same mapping.
        binding.tvTotalTime.text = TimeFormatter.formatTime(studyTime)
        binding.textViewStudyTime.text = TimeFormatter.formatTime(subjectTime)
        // Called last so that the label and background match isBreaking as the arguments hold it
        // at view creation.
        updateButtonStyle()
    }

    override fun refreshTimes() {
        binding.tvTotalTime.text = TimeFormatter.formatTime(studyTime)
        binding.textViewStudyTime.text = TimeFormatter.formatTime(subjectTime)
    }

    /**
     * This reads binding, so it may be called only while the view exists. It has to be called
     * again after isBreaking changes, because nothing here observes that flag.
     */
    fun updateButtonStyle() {
        if (isBreaking) {
            binding.buttonBreak.text = getString(R.string.btn_resume)
            binding.layoutRoot.setBackgroundResource(R.drawable.bg_boder_round_rectangular_breaking_room)
        } else {
            binding.buttonBreak.text = getString(R.string.btn_break)
            binding.layoutRoot.setBackgroundResource(R.drawable.bg_boder_round_rectangular_casting_room)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, so the orientation is requested before the view is inflated.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    override fun onResume() {
        super.onResume()
        // The waiting screen logs UA1610 at the same point.
        AppUtils.logScreenView(activity, R.string.UA1630)
    }

    companion object
}
