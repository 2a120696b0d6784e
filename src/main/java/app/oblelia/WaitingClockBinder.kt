/*
 * Builds a DialogWaitingClockBinding from the waiting clock view by looking up each required child
 * in turn. The id recorded just before each lookup lets the exception name the first view that is
 * missing. WaitingClockFragment uses it for its binding property.
 */
package app.oblelia

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.databinding.DialogWaitingClockBinding

/**
 * Binds the views of the dialog__waiting_clock layout.
 */
object WaitingClockBinder : (View) -> DialogWaitingClockBinding {

    override fun invoke(view: View): DialogWaitingClockBinding {
        // Holds the id of the lookup currently being tried, so the error names the exact view that
        // failed.
        var missingViewId: Int = R.id.imageView_Minimize
        val minimizeButton: ImageView? = ViewBindings.findChildViewById(view, R.id.imageView_Minimize)
        if (minimizeButton != null) {
            missingViewId = R.id.textView_Begin
            val beginButton: TextView? = ViewBindings.findChildViewById(view, R.id.textView_Begin)
            if (beginButton != null) {
                missingViewId = R.id.textView_ChangeSubject
                val changeSubjectButton: TextView? = ViewBindings.findChildViewById(view, R.id.textView_ChangeSubject)
                if (changeSubjectButton != null) {
                    missingViewId = R.id.textView_Exit
                    val endButton: TextView? = ViewBindings.findChildViewById(view, R.id.textView_Exit)
                    if (endButton != null) {
                        missingViewId = R.id.textView_ReadyTittle
                        // textView_ReadyTittle must be present, but it is not passed into the
                        // binding.
                        val readyTitleText: TextView? = ViewBindings.findChildViewById(view, R.id.textView_ReadyTittle)
                        if (readyTitleText != null) {
                            missingViewId = R.id.textView_SubjectName
                            val subjectNameText: TextView? = ViewBindings.findChildViewById(view, R.id.textView_SubjectName)
                            if (subjectNameText != null) {
                                missingViewId = R.id.textView_TimeClock
                                val timeText: TextView? = ViewBindings.findChildViewById(view, R.id.textView_TimeClock)
                                if (timeText != null) {
                                    // The root is cast only after all seven lookups succeed. A
                                    // root that is not a RelativeLayout throws ClassCastException.
                                    val rootView: RelativeLayout = view as RelativeLayout
                                    return DialogWaitingClockBinding(rootView, minimizeButton, beginButton, changeSubjectButton, endButton, subjectNameText, timeText)
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if textView_Begin is missing, the minimize lookup passes, missingViewId
        // holds textView_Begin, and the message ends with its package:id/name.
        val missingId: String = view.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

}
