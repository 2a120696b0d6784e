/*
 * Builds the break screen's view binding from its root, throwing a NullPointerException that names
 * the resource as soon as an expected child is missing. Only the resume control and three text
 * views are passed on. The card, background, subject row and total-time label are checked for
 * presence and then dropped.
 */
package app.battle

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.binding.FragmentBreakingStudyMatchBinding
import androidx.viewbinding.ViewBindings as ViewFinder
import jp.co.benesse.brabebex.R

object BreakingStudyMatchBinder : (View) -> FragmentBreakingStudyMatchBinding {
    override fun invoke(view: View): FragmentBreakingStudyMatchBinding {
        // The resume control is looked up as a TextView rather than a Button, so the layout's view
        // with this id must be a TextView or a subclass of it.
        val btnResumeStudy = ViewFinder.findChildViewById(view, R.id.btnResumeStudy) as TextView? ?:
        view.missing(R.id.btnResumeStudy)

        ViewFinder.findChildViewById(view, R.id.cardView) as CardView? ?:
        view.missing(R.id.cardView)

        ViewFinder.findChildViewById<View>(view, R.id.layout_Background) ?:
        view.missing(R.id.layout_Background)

        ViewFinder.findChildViewById(view, R.id.linear_Subject) as LinearLayout? ?:
        view.missing(R.id.linear_Subject)

        ViewFinder.findChildViewById(view, R.id.textView_LabelTotalTime) as TextView? ?:
        view.missing(R.id.textView_LabelTotalTime)

        val tvMatchTime = ViewFinder.findChildViewById(view, R.id.tvMatchTime) as TextView? ?:
        view.missing(R.id.tvMatchTime)

        val tvSubjectName = ViewFinder.findChildViewById(view, R.id.tvSubjectName) as TextView? ?:
        view.missing(R.id.tvSubjectName)

        val tvSubjectTime = ViewFinder.findChildViewById(view, R.id.tvSubjectTime) as TextView? ?:
        view.missing(R.id.tvSubjectTime)

        // The root must be a RelativeLayout or this cast throws ClassCastException.
        return FragmentBreakingStudyMatchBinding(view as RelativeLayout, btnResumeStudy, tvMatchTime, tvSubjectName, tvSubjectTime)
    }

    private fun View.missing(id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
}
