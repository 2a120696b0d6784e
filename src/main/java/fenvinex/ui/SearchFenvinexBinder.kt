/*
 * Builds FragmentSearchFenvinexBinding from the inflated search-screen root. It looks up the
 * divider, the book-name input, the result list and the toolbar. It fails at the first missing ID
 * with a NullPointerException naming it. Then it wraps the toolbar in UserFollowBinding and passes
 * everything to the constructor with the root cast to LinearLayout.
 */
package fenvinex.ui

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.UserFollowBinding
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.databinding.FragmentSearchFenvinexBinding

internal object SearchFenvinexBinder:(View)-> FragmentSearchFenvinexBinding {
    override fun invoke(mview: View): FragmentSearchFenvinexBinding {

                // The divider is typed as a plain View, so any widget with this ID is accepted.
                val divider = ViewBindings.findChildViewById<View>(mview, R.id.divider)
                    ?: throw NullPointerException("Missing required view with ID: " + mview.resources.getResourceName(R.id.divider))

                val inputBookName = ViewBindings.findChildViewById<EditText>(mview, R.id.inputBookName)
                    ?: throw NullPointerException("Missing required view with ID: " + mview.resources.getResourceName(R.id.inputBookName))

                val rvTeachbooks = ViewBindings.findChildViewById<RecyclerView>(mview, R.id.rvTeachbooks)
                    ?: throw NullPointerException("Missing required view with ID: " + mview.resources.getResourceName(R.id.rvTeachbooks))

                val toolbar = ViewBindings.findChildViewById<View>(mview, R.id.toolbar)
                    ?: throw NullPointerException("Missing required view with ID: " + mview.resources.getResourceName(R.id.toolbar))

                // The toolbar's own children are bound by UserFollowBinding.bind, not by this
                // binder.
                val userBinding = UserFollowBinding.bind(toolbar)
                // Arguments must follow the constructor's order, and a root that is not a
                // LinearLayout throws a ClassCastException.
                return FragmentSearchFenvinexBinding(mview as LinearLayout,divider,inputBookName,rvTeachbooks,userBinding)

    }
}
