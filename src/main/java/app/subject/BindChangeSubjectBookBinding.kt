/*
 * Wraps the root view in a FragmentChangeSubjectBookBinding, passing the same RecyclerView as both
 * constructor arguments.
 */
package app.subject

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentChangeSubjectBookBinding

/**
 * Binds a view to [FragmentChangeSubjectBookBinding].
 */
object BindChangeSubjectBookBinding {
    fun bind(view: View): FragmentChangeSubjectBookBinding {
        // The root itself must be a RecyclerView, because any other view type makes this cast
        // throw a ClassCastException.
        val recyclerView = view as RecyclerView
        return FragmentChangeSubjectBookBinding(
            recyclerView,
            recyclerView
        )
    }
}
