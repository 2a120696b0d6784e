/*
 * Wraps an inflated root, which must be a RecyclerView, in FragmentMyDataBinding, passing that one
 * view as both the root and the list.
 */
package app.ranking

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentMyDataBinding

object MyDataBinder : (View) -> FragmentMyDataBinding {
    override fun invoke(view: View): FragmentMyDataBinding {
        val recyclerView = view as RecyclerView
        return FragmentMyDataBinding(
            recyclerView,
            recyclerView
        )
    }
}
