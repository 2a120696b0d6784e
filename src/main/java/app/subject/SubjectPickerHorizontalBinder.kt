/*
 * Builds a binding whose root view is itself the RecyclerView, passing the same view as both root
 * and list.
 */
package app.subject

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import databinding.FragmentSubjectPickerHorizontalBinding

object SubjectPickerHorizontalBinder : (View) -> FragmentSubjectPickerHorizontalBinding {
    override fun invoke(view: View): FragmentSubjectPickerHorizontalBinding {
        val recyclerView = view as RecyclerView
        return FragmentSubjectPickerHorizontalBinding(recyclerView, recyclerView)
    }
}
