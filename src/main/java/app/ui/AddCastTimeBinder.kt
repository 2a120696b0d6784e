/*
 * Builds the view binding for the add-cast-time screen from its inflated root by looking up five
 * child views in a fixed order. The toolbar is wrapped in its own UserFollowBinding. The root must
 * be a RelativeLayout, or the cast throws ClassCastException. The first lookup that returns null
 * ends the chain, and the call then throws with that view's resource name.
 */
package app.ui

import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.databinding.FragmentAddCastTimeBinding
import app.binding.UserFollowBinding

object AddCastTimeBinder : (View) -> FragmentAddCastTimeBinding {
    override fun invoke(view: View): FragmentAddCastTimeBinding {
        // Id of the view that is looked up last, reported when it is missing
        var missingId = R.id.btnSubmit
        val btnSubmit = view.findViewById<Button>(R.id.btnSubmit)
        if (btnSubmit != null) {
            missingId = R.id.rvTeachbooks
            val rvTeachbooks = view.findViewById<RecyclerView>(R.id.rvTeachbooks)
            if (rvTeachbooks != null) {
                missingId = R.id.toolbar
                val toolbar = view.findViewById<View>(R.id.toolbar)
                if (toolbar != null) {
                    val userBinding = UserFollowBinding.bind(toolbar)
                    missingId = R.id.tvStudyTime
                    val tvStudyTime = view.findViewById<TextView>(R.id.tvStudyTime)
                    if (tvStudyTime != null) {
                        missingId = R.id.tvSubject
                        val tvSubject = view.findViewById<TextView>(R.id.tvSubject)
                        if (tvSubject != null) {
                            return FragmentAddCastTimeBinding(
                                view as RelativeLayout,
                                btnSubmit,
                                rvTeachbooks,
                                userBinding,
                                tvStudyTime,
                                tvSubject
                            )
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if missingId is not a valid resource
        // id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
