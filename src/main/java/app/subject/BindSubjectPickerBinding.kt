/*
 * Builds the subject picker binding by finding four children under the given root in order: the
 * add button, the submit button, the subject list and the toolbar. A lookup that returns null
 * throws a NullPointerException naming the missing resource, so the first absent view stops the
 * binding.
 */
package app.subject

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import databinding.FragmentSubjectPickerBinding
import app.binding.UserFollowBinding
import androidx.viewbinding.ViewBindings as ViewFinder
import jp.co.benesse.brabebex.R

/**
 * Binds a view to [FragmentSubjectPickerBinding].
 */
object BindSubjectPickerBinding {
    fun bind(view: View): FragmentSubjectPickerBinding {
        val bAddSubjectId = R.id.btAddSubject
        // The cast is to a nullable type, so a missing view reaches the elvis throw, while a found
        // view of another type fails with a ClassCastException instead.
        val bAddSubject = ViewFinder.findChildViewById<View>(view, bAddSubjectId) as Button?
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(bAddSubjectId)}"
            )
        val bSubmitSubjectId = R.id.btSubmitSubject
        val bSubmitSubject = ViewFinder.findChildViewById<View>(view, bSubmitSubjectId) as Button?
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(bSubmitSubjectId)}"
            )
        val rvSubjectsId = R.id.rvSubjects
        val rvSubjects = ViewFinder.findChildViewById<View>(view, rvSubjectsId) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(rvSubjectsId)}"
            )
        val toolbarId = R.id.toolbar
        // No cast is made here because the toolbar is a nested layout and is wrapped on the next
        // step.
        val toolbarView = ViewFinder.findChildViewById<View>(view, toolbarId)
            ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(toolbarId)}"
            )
        // The toolbar is passed on as its own UserFollowBinding rather than as a raw view.
        val toolbar = UserFollowBinding.bind(toolbarView)

        // The root must be a LinearLayout, and any other root type fails this cast only after all
        // four children were found.
        return FragmentSubjectPickerBinding(
            view as LinearLayout,
            bAddSubject,
            bSubmitSubject,
            rvSubjects,
            toolbar
        )
    }
}
