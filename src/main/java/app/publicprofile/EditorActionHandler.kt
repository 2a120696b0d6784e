/*
 * Handles the IME action for two screens chosen by kind: 0 is the school-name form and any other
 * value is the keyword search. In both branches owner and ctx are cast to that screen's fragment
 * and binding, but their roles are swapped between the branches. The school branch hides the
 * keyboard on Done, may show a selection message and returns false. The search branch either hands
 * the keyword and current results back and pops itself, or only hides the keyboard, and returns
 * true.
 */
package app.publicprofile

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.binding.RadioFormBinding
import app.binding.SearchListBinding
import app.search.SearchKeywordFragment
import com.bumptech.glide.e_2
import jp.co.benesse.brabebex.R

class EditorActionHandler(
    val kind: Int,
    val owner: Any,
    val ctx: Any
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        when (kind) {
            0 -> {
                val fragment = owner as SchoolNameSettingFragment
                val binding = ctx as RadioFormBinding
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val activity = fragment.activity()
                    val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    val currentFocus = activity.currentFocus
                    // When no view has focus, a new View is used instead, so a null currentFocus
                    // cannot break the call.
                    manager.hideSoftInputFromWindow((currentFocus ?: View(activity)).windowToken, 0)
                    // A prefecture is chosen but no school yet: ask the user to pick one
                    if (fragment.selectedSchoolId == -1) {
                        val text = fragment.binding.tvInquiryFirst.text
                        // The message appears only when tvInquiryFirst already holds text; with an
                        // empty field, Done just hides the keyboard.
                        if (text.length > 0) {
                            val message = fragment.getString(R.string.msg_school_selection)
                            val messageView = binding.tvToastMessage
                            messageView.text = message
                            messageView.visibility = View.VISIBLE
                        }
                    }
                }
                // Returning false leaves the action unconsumed, so the platform's default Done
                // handling still runs.
                return false
            }
            else -> {
                val binding = owner as SearchListBinding
                val fragment = ctx as SearchKeywordFragment
                val edtKeyword = binding.searchInput
                val text = edtKeyword.text
                if (text.length > 0) {
                    fragment.saveSearchHistory()
                    // Hand the keyword and the results of the current search type back to the caller
                    val bundle = Bundle()
                    bundle.putString("KEYWORD", edtKeyword.text.toString())
                    val searchType = fragment.searchType
                    // searchType 0 sends accountList, 1 sends roomList, and any other value sends
                    // the bundle with KEYWORD alone.
                    if (searchType != 0) {
                        if (searchType == 1) {
                            bundle.putParcelableArrayList("RESULT_DATA", fragment.roomList)
                        }
                    } else {
                        bundle.putParcelableArrayList("RESULT_DATA", fragment.accountList)
                    }
                    e_2.P(bundle, fragment, "RESULT_SEARCH")
                    // The result is handed over before the screen leaves the back stack.
                    fragment.parentFragmentManager.popBackStack()
                } else {
                    val activity = fragment.activity()
                    val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    val currentFocus = activity.currentFocus
                    manager.hideSoftInputFromWindow((currentFocus ?: View(activity)).windowToken, 0)
                }
                // Both paths consume the action, so an empty keyword only hides the keyboard.
                return true
            }
        }
    }
}
