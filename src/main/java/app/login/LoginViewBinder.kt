/*
 * Converts the inflated fragment_login root into a FragmentLoginBinding by looking up each
 * required child by id and failing fast when one is absent. Six views are kept and passed to the
 * binding, while confirm_tos_layout and pager_indicator are looked up only to check that they
 * exist. The root itself must be a ConstraintLayout, or the final cast throws ClassCastException.
 */
package app.login

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings as ViewLookup
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.databinding.FragmentLoginBinding

/**
 * Implemented as a function type so the object can be passed directly where a View-to-binding
 * factory is expected, as LoginFragment does.
 */
object LoginViewBinder : (View) -> FragmentLoginBinding {
    override fun invoke(view: View): FragmentLoginBinding {
        // findChildViewById returns null when no descendant has the id. The elvis then throws
        // NullPointerException naming the resource, so a layout missing any of these views fails
        // at bind time rather than on first use.
        val btnLineLogin = ViewLookup.findChildViewById<Button>(view, R.id.btnLineLogin)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.btnLineLogin)}")
        val btnTextTermOfUse = ViewLookup.findChildViewById<TextView>(view, R.id.btn_text_term_of_use)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.btn_text_term_of_use)}")
        // The result is discarded, because this lookup only enforces that the layout still
        // contains the view.
        ViewLookup.findChildViewById<LinearLayout>(view, R.id.confirm_tos_layout)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.confirm_tos_layout)}")
        val dotStep1 = ViewLookup.findChildViewById<RadioButton>(view, R.id.dot_step1)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.dot_step1)}")
        val dotStep2 = ViewLookup.findChildViewById<RadioButton>(view, R.id.dot_step2)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.dot_step2)}")
        val dotStep3 = ViewLookup.findChildViewById<RadioButton>(view, R.id.dot_step3)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.dot_step3)}")
        val loginIntroPager = ViewLookup.findChildViewById<RecyclerView>(view, R.id.login_intro_pager)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.login_intro_pager)}")
        ViewLookup.findChildViewById<RadioGroup>(view, R.id.pager_indicator)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.pager_indicator)}")
        val tosCheckBox = ViewLookup.findChildViewById<CheckBox>(view, R.id.tos_check_box)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tos_check_box)}")
        return FragmentLoginBinding(view as ConstraintLayout, btnLineLogin, btnTextTermOfUse, dotStep1, dotStep2, dotStep3, loginIntroPager, tosCheckBox)
    }
}
