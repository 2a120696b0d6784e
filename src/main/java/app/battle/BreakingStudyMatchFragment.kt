/*
 * Shows the break screen of a study match, reading the subject name, subject time and remaining
 * match time from fragment arguments and formatting them once in onViewCreated. It also registers
 * a result callback under "TIMER_REQUEST" and routes the resume click to the shared
 * ClickActionListener with kind 28.
 */
package app.battle

import android.os.Bundle
import android.view.View
import app.args.ArgumentDelegates
import app.binding.FragmentBreakingStudyMatchBinding
import app.time.TimeFormatter
import app.ui.action.ClickActionListener
import app.ui2.BaseFragment
import app.ui2.ResultCallback
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import jp.co.benesse.brabebex.R

public class BreakingStudyMatchFragment : BaseFragment(R.layout.fragment_breaking_study_match) {
    public val binding: FragmentBreakingStudyMatchBinding by d_2.k0(this, BreakingStudyMatchBinder)
    /**
     * These three properties are backed by fragment arguments, and onViewCreated reads all of
     * them, so each must be set before the view is created.
     */
    var subjectTime: Long by ArgumentDelegates.argument(this)
    var remainTime: Long by ArgumentDelegates.argument(this)
    var subjectName: String by ArgumentDelegates.argument(this)

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        e_2.Q(this, "TIMER_REQUEST", ResultCallback(this, 14))
        val btn = binding.btnResumeStudy
        btn.setOnClickListener(ClickActionListener(this, 28))
        binding.tvSubjectName.setText(subjectName)
        // The times are written only once here; nothing in this class refreshes them while the
        // screen is open.
        val subjectTimeText = TimeFormatter.formatTime(subjectTime, false)
        binding.tvSubjectTime.setText(subjectTimeText)
        val remainTimeText = TimeFormatter.formatTime(remainTime, false)
        binding.tvMatchTime.setText(remainTimeText)
    }

    companion object
}
