/*
 * Builds a DialogObleLiaBinding from the casting clock view by looking up each required child in a
 * fixed order. Before each lookup it records that view's id, so if a lookup returns null, the
 * exception names the first missing view. ObleLiaFragment uses it as the binder for its binding
 * property. Layouts and ids come from R, so a renamed id breaks this at run time rather than at
 * compile time.
 */
package app.oblelia

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.databinding.DialogObleLiaBinding

/**
 * Binds the views of the dialog__casting_clock layout.
 */
object ObleLiaBinder : (View) -> DialogObleLiaBinding {

    override fun invoke(view: View): DialogObleLiaBinding {
        // The id is updated just before each lookup, so it always names the view whose lookup
        // failed last.
        var missingViewId: Int = R.id.button_break
        val footerLayout: TextView? = ViewBindings.findChildViewById(view, R.id.button_break)
        if (footerLayout != null) {
            missingViewId = R.id.button_ChooseSubject
            val changeSubjectButton: TextView? = ViewBindings.findChildViewById(view, R.id.button_ChooseSubject)
            if (changeSubjectButton != null) {
                missingViewId = R.id.button_Exit
                val endButton: TextView? = ViewBindings.findChildViewById(view, R.id.button_Exit)
                if (endButton != null) {
                    missingViewId = R.id.imageView_Minimize
                    val minimizeButton: ImageView? = ViewBindings.findChildViewById(view, R.id.imageView_Minimize)
                    if (minimizeButton != null) {
                        // This cast runs only after the first four lookups succeed. A root that is
                        // not a RelativeLayout throws ClassCastException instead of the
                        // missing-view exception.
                        val rootView: RelativeLayout = view as RelativeLayout
                        missingViewId = R.id.layout_timer
                        val topLayout: RelativeLayout? = ViewBindings.findChildViewById(view, R.id.layout_timer)
                        if (topLayout != null) {
                            // layout_timer and linear_TimeCount must exist for the binding to be
                            // built, but neither is stored in it.
                            missingViewId = R.id.linear_TimeCount
                            val timeLayout: LinearLayout? = ViewBindings.findChildViewById(view, R.id.linear_TimeCount)
                            if (timeLayout != null) {
                                missingViewId = R.id.textView_StudyTime
                                val subjectTimeText: TextView? = ViewBindings.findChildViewById(view, R.id.textView_StudyTime)
                                if (subjectTimeText != null) {
                                    missingViewId = R.id.textView_SubjectName
                                    val subjectNameText: TextView? = ViewBindings.findChildViewById(view, R.id.textView_SubjectName)
                                    if (subjectNameText != null) {
                                        missingViewId = R.id.tvTotalTime
                                        val studyTimeText: TextView? = ViewBindings.findChildViewById(view, R.id.tvTotalTime)
                                        if (studyTimeText != null) {
                                            // The root is passed twice here: as the first argument
                                            // and again after minimizeButton.
                                            return DialogObleLiaBinding(rootView, footerLayout, changeSubjectButton, endButton, minimizeButton, rootView, subjectTimeText, subjectNameText, studyTimeText)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName gives the full package:id/name form. For example, if button_Exit is
        // absent, the first three lookups pass, missingViewId holds button_Exit, and that name
        // ends the message.
        val missingId: String = view.resources.getResourceName(missingViewId)
        // No partial binding is ever returned. Any missing view makes the fragment fail as soon as
        // binding is first read.
        throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }

}
