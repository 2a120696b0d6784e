/*
 * Builds the alarm tutorial dialog binding by looking up nine required child views in a fixed
 * order, each lookup nested inside the previous null check. When all are present, the root is cast
 * to LinearLayout and the views are passed to the binding constructor. If any view is absent,
 * lookup stops there and an exception is thrown.
 */
package alarm2

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.shawnlin.numberpicker.NumberPicker
import databinding.DialogAlarmTutorialsBinding
import jp.co.benesse.brabebex.R

object AlarmTutorialBindingFunction : (View) -> DialogAlarmTutorialsBinding {
    override fun invoke(view: View): DialogAlarmTutorialsBinding {
        // Each step overwrites id before its lookup, so on failure id is the ID of the view that
        // was not found, not of the last one checked.
        var id = R.id.btnClose
        val btnClose = ViewBindings.findChildViewById<ImageView>(view, id)
        if (btnClose != null) {
            id = R.id.btnNext
            val btnNext = ViewBindings.findChildViewById<Button>(view, id)
            if (btnNext != null) {
                id = R.id.hourWheel
                val hourWheel = ViewBindings.findChildViewById<NumberPicker>(view, id)
                if (hourWheel != null) {
                    id = R.id.ivNotificationPermission
                    val ivNotificationPermission = ViewBindings.findChildViewById<ImageView>(view, id)
                    if (ivNotificationPermission != null) {
                        // label1 and label2 must exist for binding to succeed, but neither is
                        // passed to the binding constructor, so they are only checked for
                        // presence.
                        id = R.id.label1
                        val label1 = ViewBindings.findChildViewById<TextView>(view, id)
                        if (label1 != null) {
                            id = R.id.label2
                            val label2 = ViewBindings.findChildViewById<TextView>(view, id)
                            if (label2 != null) {
                                id = R.id.layout_setting_body
                                val layoutSettingBody =
                                    ViewBindings.findChildViewById<ConstraintLayout>(view, id)
                                if (layoutSettingBody != null) {
                                    id = R.id.minuteWheel
                                    val minuteWheel = ViewBindings.findChildViewById<NumberPicker>(view, id)
                                    if (minuteWheel != null) {
                                        id = R.id.tvTutorialContent
                                        val tvTutorialContent = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (tvTutorialContent != null) {
                                            // The seven arguments keep the lookup order with the
                                            // two labels left out; the constructor goes by
                                            // position, so reordering here would swap same-typed
                                            // views such as the two NumberPickers.
                                            return DialogAlarmTutorialsBinding(
                                                view as LinearLayout,
                                                btnClose,
                                                btnNext,
                                                hourWheel,
                                                ivNotificationPermission,
                                                layoutSettingBody,
                                                minuteWheel,
                                                tvTutorialContent
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing ID into its resource name for the message.
        throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(id)))
    }
}
