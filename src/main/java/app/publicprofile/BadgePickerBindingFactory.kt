/*
 * Builds a BadgePickerBinding from an inflated badge picker layout by looking up the submit button
 * and then the badge RecyclerView through ViewFinder. When either lookup returns null, it throws a
 * NullPointerException that names the resource of the first missing view.
 */
package app.publicprofile

import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import app.binding.BadgePickerBinding
import views.ViewFinder

import jp.co.benesse.brabebex.R

object BadgePickerBindingFactory : (View) -> BadgePickerBinding {
    override fun invoke(view: View): BadgePickerBinding {
        // Id of the view that is checked last, reported when it is missing
        var id: Int = R.id.btnSubmit
        val button = ViewFinder.findChildViewById(view, R.id.btnSubmit) as Button?
        if (button != null) {
            id = R.id.rvBadgeAchievement
            val view2 = ViewFinder.findChildViewById(view, R.id.rvBadgeAchievement) as RecyclerView?
            if (view2 != null) {
                // The root view must itself be a LinearLayout, or this cast throws.
                return BadgePickerBinding(view as LinearLayout, button, view2)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
