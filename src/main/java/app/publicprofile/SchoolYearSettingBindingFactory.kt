/*
 * Builds a SchoolYearSettingBinding from the school year screen by looking up the submit text, the
 * notice text, the toolbar and the school year text, in that order. The toolbar is wrapped in its
 * own UserFollowBinding, and the root must be a LinearLayout or the cast throws.
 */
package app.publicprofile

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import app.binding.SchoolYearSettingBinding
import app.binding.UserFollowBinding
import views.ViewFinder

import jp.co.benesse.brabebex.R

object SchoolYearSettingBindingFactory : (View) -> SchoolYearSettingBinding {
    override fun invoke(view: View): SchoolYearSettingBinding {
        // Id of the view that is checked last, reported when it is missing
        var id: Int = R.id.btn_submit
        val view2 = ViewFinder.findChildViewById(view, R.id.btn_submit) as TextView?
        if (view2 != null) {
            id = R.id.text_select_school_year_notice
            val textView = ViewFinder.findChildViewById(view, R.id.text_select_school_year_notice) as TextView?
            if (textView != null) {
                id = R.id.toolbar
                val toolbarView = ViewFinder.findChildViewById(view, R.id.toolbar)
                if (toolbarView != null) {
                    val toolbar: UserFollowBinding = UserFollowBinding.bind(toolbarView)
                    // Set before the lookup, so a missing school year view is reported under
                    // tv_school_year. Likewise, a missing notice is reported under
                    // text_select_school_year_notice, because its id was also set before its
                    // lookup.
                    id = R.id.tv_school_year
                    val schoolYearView = ViewFinder.findChildViewById(view, R.id.tv_school_year) as TextView?
                    if (schoolYearView != null) {
                        return SchoolYearSettingBinding(
                            view as LinearLayout,
                            view2,
                            textView,
                            toolbar,
                            schoolYearView
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
