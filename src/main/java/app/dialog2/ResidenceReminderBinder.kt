/*
 * Builds a DialogResidenceRegistrationReminderBinding by looking up the close, later and
 * open-profile views in turn. It throws a NullPointerException naming the first one that is
 * missing, so a layout that lacks any of the three fails at bind time instead of later on first
 * use.
 */
package app.dialog2

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding.DialogResidenceRegistrationReminderBinding
import jp.co.benesse.brabebex.R

object ResidenceReminderBinder: (View) -> DialogResidenceRegistrationReminderBinding {
    /**
     * The lookups run in a fixed order: btnClose, then btnLater, then btnOpenSettingProfile. Each
     * later lookup happens only if the earlier ones succeeded.
     */
    override fun invoke(view: View): DialogResidenceRegistrationReminderBinding {
        val id = R.id.btnClose
        val btnClose = ViewBindings.findChildViewById<ImageView>(view, id)
        // The message includes the full resource name of the missing ID so the faulty layout can
        // be located.
        if (btnClose == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(
                        id
                    )
                )
            )
        } else {
            val id2 = R.id.btnLater
            val btnLater = ViewBindings.findChildViewById<TextView>(view, id2)
            if (btnLater == null) {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        view.resources.getResourceName(
                            id2
                        )
                    )
                )
            } else {
                val id3 = R.id.btnOpenSettingProfile
                val btnOpenSettingProfile = ViewBindings.findChildViewById<TextView>(view, id3)
                if (btnOpenSettingProfile == null) {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            view.resources.getResourceName(
                                id3
                            )
                        )
                    )
                } else {
                    // The root must be a LinearLayout; a different root type makes this cast throw
                    // ClassCastException.
                    return DialogResidenceRegistrationReminderBinding(
                        view as LinearLayout,
                        btnClose,
                        btnLater,
                        btnOpenSettingProfile
                    )
                }
            }
        }
    }
}
