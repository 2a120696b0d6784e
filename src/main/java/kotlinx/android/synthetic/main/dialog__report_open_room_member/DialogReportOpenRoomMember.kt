// The views of layout dialog__report_open_room_member as the Kotlin Android Extensions plugin
// offered them: one property per id on Activity, Fragment, Dialog and View, each a findViewById
// on the id (a missing view throws, as the plugin's did on use). The fragment form reads the
// fragment's view, so it is valid from onViewCreated on.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.dialog__report_open_room_member

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import jp.co.benesse.brabebex.R

private fun <T : View> Fragment.viewById(id: Int): T = requireView().findViewById<T>(id)!!

val Fragment.btn_cancel: TextView
    get() = viewById<TextView>(R.id.btn_cancel)

val Fragment.btn_send_report: TextView
    get() = viewById<TextView>(R.id.btn_send_report)

val Fragment.edt_report_content: EditText
    get() = viewById<EditText>(R.id.edt_report_content)

val Activity.btn_cancel: TextView
    get() = findViewById<TextView>(R.id.btn_cancel)!!

val Activity.btn_send_report: TextView
    get() = findViewById<TextView>(R.id.btn_send_report)!!

val Activity.edt_report_content: EditText
    get() = findViewById<EditText>(R.id.edt_report_content)!!

val Dialog.btn_cancel: TextView
    get() = findViewById<TextView>(R.id.btn_cancel)!!

val Dialog.btn_send_report: TextView
    get() = findViewById<TextView>(R.id.btn_send_report)!!

val Dialog.edt_report_content: EditText
    get() = findViewById<EditText>(R.id.edt_report_content)!!

val View.btn_cancel: TextView
    get() = findViewById<TextView>(R.id.btn_cancel)!!

val View.btn_send_report: TextView
    get() = findViewById<TextView>(R.id.btn_send_report)!!

val View.edt_report_content: EditText
    get() = findViewById<EditText>(R.id.edt_report_content)!!
