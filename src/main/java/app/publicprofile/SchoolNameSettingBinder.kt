/*
 * Builds a RadioFormBinding for the school-name settings screen. It finds each required child
 * under the root in a fixed order and passes the results by position to the binding's constructor.
 * Any lookup that returns null throws a NullPointerException whose message ends with the missing
 * id's resource name, so only the first absent view is reported. The toolbar is found as a plain
 * View and bound on its own with UserFollowBinding. The root itself must be a ConstraintLayout.
 */
package app.publicprofile

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.RadioFormBinding
import app.binding.UserFollowBinding
import jp.co.benesse.brabebex.R

object SchoolNameSettingBinder : (View) -> RadioFormBinding {
    /**
     * Each check resolves the id's resource name only on failure, so a successful bind does no
     * name lookups.
     */
    override fun invoke(rootView: View): RadioFormBinding {
        val bottomLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.bottom_layout)
        if (bottomLayout == null) {
            val name = rootView.resources.getResourceName(R.id.bottom_layout)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }

        // btnSkip and btnSubmit share the Button type, so the compiler cannot catch their
        // positions being swapped in the constructor call below.
        val btnSkip = ViewBindings.findChildViewById<Button>(rootView, R.id.btnSkip)
        if (btnSkip == null) {
            val name = rootView.resources.getResourceName(R.id.btnSkip)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }

        val btnSubmit = ViewBindings.findChildViewById<Button>(rootView, R.id.btn_submit)
        if (btnSubmit == null) {
            val name = rootView.resources.getResourceName(R.id.btn_submit)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }

        // edtSchoolName is the only EditText bound here, and it is where the school name is typed.
        val edtSchoolName = ViewBindings.findChildViewById<EditText>(rootView, R.id.edtSchoolName)
        if (edtSchoolName == null) {
            val name = rootView.resources.getResourceName(R.id.edtSchoolName)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }

        // The four RadioButtons share one type; the constructor takes them as rbHighLevel,
        // rbJuniorLevel, rbPrivateOption, rbPublicOption, and swapping any two would still compile
        // but bind the wrong view.
        val rbHighLevel = ViewBindings.findChildViewById<RadioButton>(rootView, R.id.rb_high_level)
        if (rbHighLevel == null) {
            val name = rootView.resources.getResourceName(R.id.rb_high_level)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }

        val rbJuniorLevel = ViewBindings.findChildViewById<RadioButton>(rootView, R.id.rb_junior_level)
        if (rbJuniorLevel == null) {
            val name = rootView.resources.getResourceName(R.id.rb_junior_level)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }

        val rbPrivateOption = ViewBindings.findChildViewById<RadioButton>(rootView, R.id.rb_private_option)
        if (rbPrivateOption == null) {
            val name = rootView.resources.getResourceName(R.id.rb_private_option)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }

        val rbPublicOption = ViewBindings.findChildViewById<RadioButton>(rootView, R.id.rb_public_option)
        if (rbPublicOption == null) {
            val name = rootView.resources.getResourceName(R.id.rb_public_option)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }

        // The two RadioGroups are bound as separate fields apart from the RadioButtons, so both
        // the groups and their buttons reach RadioFormBinding.
        val rdgLevelSelector = ViewBindings.findChildViewById<RadioGroup>(rootView, R.id.rdg_level_selector)
        if (rdgLevelSelector == null) {
            val name = rootView.resources.getResourceName(R.id.rdg_level_selector)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }

        val rdgPrivacySelector = ViewBindings.findChildViewById<RadioGroup>(rootView, R.id.rdg_privacy_selector)
        if (rdgPrivacySelector == null) {
            val name = rootView.resources.getResourceName(R.id.rdg_privacy_selector)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }

        // Only the RecyclerView itself is bound; no adapter or layout manager is attached here.
        val rvSchoolSuggest = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.rvSchoolSuggest)
        if (rvSchoolSuggest == null) {
            val name = rootView.resources.getResourceName(R.id.rvSchoolSuggest)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }

        // school_info_layout is the second LinearLayout after bottom_layout, and the two take
        // different constructor slots.
        val schoolInfoLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.school_info_layout)
        if (schoolInfoLayout == null) {
            val name = rootView.resources.getResourceName(R.id.school_info_layout)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }

        // The id is the shared scrollView id in the app's R. The layout's ScrollView must carry
        // that id for the lookup to succeed.
        val scrollView = ViewBindings.findChildViewById<ScrollView>(rootView, R.id.scrollView)
        if (scrollView == null) {
            val name = rootView.resources.getResourceName(R.id.scrollView)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }

        // The toolbar is fetched as a plain View because only its presence is checked here; its
        // children are bound in the next step.
        val toolbarView = ViewBindings.findChildViewById<View>(rootView, R.id.toolbar)
        if (toolbarView == null) {
            val toolbarId = rootView.resources.getResourceName(R.id.toolbar)
            throw NullPointerException("Missing required view with ID: ".plus(toolbarId))
        }
        // The nested UserFollowBinding, not the raw toolbar view, is what goes into
        // RadioFormBinding.
        val toolbar = UserFollowBinding.bind(toolbarView)

        // txtPrefecture and txtPrefectureId are both TextViews and sit next to each other in the
        // constructor, so their order there must match these lookups.
        val txtPrefecture = ViewBindings.findChildViewById<TextView>(rootView, R.id.txtPrefecture)
        if (txtPrefecture == null) {
            val name = rootView.resources.getResourceName(R.id.txtPrefecture)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }

        val txtPrefectureId = ViewBindings.findChildViewById<TextView>(rootView, R.id.txtPrefectureId)
        if (txtPrefectureId == null) {
            val name = rootView.resources.getResourceName(R.id.txtPrefectureId)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }

        // This is the last lookup; once it passes, every value given to the constructor has passed
        // a null check.
        val txtSchoolSelectionMessage = ViewBindings.findChildViewById<TextView>(rootView, R.id.txtSchoolSelectionMessage)
        if (txtSchoolSelectionMessage == null) {
            val name = rootView.resources.getResourceName(R.id.txtSchoolSelectionMessage)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }

        // Arguments are positional and follow RadioFormBinding's parameter order, and the root
        // cast fails unless the inflated layout's root is a ConstraintLayout.
        return RadioFormBinding(
                rootView as ConstraintLayout,
                btnSkip,
                btnSubmit,
                edtSchoolName,
                rbHighLevel,
                rbJuniorLevel,
                rbPrivateOption,
                rbPublicOption,
                rdgLevelSelector,
                rdgPrivacySelector,
                rvSchoolSuggest,
                scrollView,
                toolbar,
                txtPrefecture,
                txtPrefectureId,
                txtSchoolSelectionMessage
        )
    }
}
