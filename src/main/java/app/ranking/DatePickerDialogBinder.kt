/*
 * Builds the date-picker dialog's binding from an inflated view by finding the cancel button,
 * submit button, calendar picker, wheel picker and title view in that order. The first missing
 * view stops the search and raises an exception that names it. The title must be present, although
 * it is not passed into the binding.
 */
package app.ranking

import android.view.View
import android.widget.Button
import android.widget.DatePicker
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.DialogReportDatePickerBinding
import com.shawnlin.numberpicker.NumberPicker
import jp.co.benesse.brabebex.R

object DatePickerDialogBinder : (View) -> DialogReportDatePickerBinding {
    override fun invoke(view: View): DialogReportDatePickerBinding {
        // Only one id is ever stored here, because each lookup runs only after the one before it
        // has succeeded.
        var missingId = 0

        val firstButton = ViewBindings.findChildViewById<Button>(view, R.id.btnCancel)
        if (firstButton == null) {
            missingId = R.id.btnCancel
        } else {
            val secondButton = ViewBindings.findChildViewById<Button>(view, R.id.btnSubmit)
            if (secondButton == null) {
                missingId = R.id.btnSubmit
            } else {
                val datePicker = ViewBindings.findChildViewById<DatePicker>(view, R.id.date_picker)
                if (datePicker == null) {
                    missingId = R.id.date_picker
                } else {
                    val numberPicker = ViewBindings.findChildViewById<NumberPicker>(view, R.id.single_date_picker)
                    if (numberPicker == null) {
                        missingId = R.id.single_date_picker
                    } else {
                        val title = ViewBindings.findChildViewById<TextView>(view, com.google.firebase.R.id.title)
                        if (title != null) {
                            // The root view must be a ConstraintLayout; any other root type fails
                            // this cast with a ClassCastException.
                            return DialogReportDatePickerBinding(
                                view as ConstraintLayout,
                                firstButton,
                                secondButton,
                                datePicker,
                                numberPicker
                            )
                        } else {
                            missingId = com.google.firebase.R.id.title
                        }
                    }
                }
            }
        }

        // Reached only after a failed lookup; getResourceName gives the full name, in the
        // package:id/entry form, for the message.
        val resName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resName))
    }
}
