/*
 * Shows the waiting clock: the subject name and subjectTime, formatted once when the view is
 * created. Begin, exit and minimize go through WaitRoomClickListener, and change-subject goes
 * through ViewActionListener with the binding. Orientation and screen logging match the casting
 * screen.
 */
package app.oblelia

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.databinding.DialogWaitingClockBinding
import app.ui.action.ViewActionListener
import app.observable.AppUtils
import app.base.TimeFormatter

class WaitingClockFragment : BaseClockFragment(R.layout.dialog__waiting_clock) {

    private val binding: DialogWaitingClockBinding by com.bumptech.glide.d_2.k0(this, WaitingClockBinder)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textViewSubjectName.text = subjectName
        binding.textViewChangeSubject.setOnClickListener(ViewActionListener(4, this, binding))
        binding.textViewBegin.setOnClickListener(WaitRoomClickListener(this, 0))
        binding.textViewExit.setOnClickListener(WaitRoomClickListener(this, 1))
        binding.imageViewMinimize.setOnClickListener(WaitRoomClickListener(this, 2))
        binding.textViewTimeClock.text = TimeFormatter.formatTime(subjectTime)
        // Begin is enabled again every time the view is recreated.
        binding.textViewBegin.isEnabled = true
    }

    /**
     * Left empty, so the time text keeps the value set in onViewCreated.
     */
    override fun refreshTimes() {
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    override fun onResume() {
        super.onResume()
        AppUtils.logScreenView(activity, R.string.UA1610)
    }

    companion object
}
