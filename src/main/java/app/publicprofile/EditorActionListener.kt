/*
 * Handles keyboard editor actions for one of two screens, chosen by actionType. On the done action
 * in the profile screen, it hides the soft keyboard and, when the account's openRoomId is -1,
 * shows the hint text. On the search action in the search screen, it sends the non-blank book-name
 * text to the curriculum search. The search response goes to a ResultResponseCallback that wraps a
 * MultiLambda bound to that fragment. Every call returns false.
 */
package app.publicprofile

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.ui2.BaseFragment
import app.fenvinex.ResultResponseCallback
import alarm2.MultiLambda
import app.context.ApiUtils
import app.observable.AppUtils
import fenvinex.ui.SearchFenvinexFragment

/**
 * actionType 0 requires a PublicProfileFragment target, and any other value requires a
 * SearchFenvinexFragment. A mismatch throws ClassCastException on the first editor action.
 */
class EditorActionListener(private val target: BaseFragment, private val actionType: Int) :
    TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionType) {
            0 -> {
                val publicProfileFragment = (target as PublicProfileFragment)
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    val activity = publicProfileFragment.activity()
                    val imm =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // If nothing in the activity has focus, a new View is created so the call
                    // still gets a window token to pass.
                    imm.hideSoftInputFromWindow((activity.currentFocus ?: View(activity)).windowToken, 0)
                    // This only ever makes the hint visible; nothing in this listener hides it
                    // again.
                    if (publicProfileFragment.mPublicAccount.openRoomId == -1)
                        publicProfileFragment.binding.hintText.visibility = View.VISIBLE
                }
            }
            else -> {
                val searchFenvinexFragment = (target as SearchFenvinexFragment)
                // Empty or whitespace-only input makes no request.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && searchFenvinexFragment.binding.inputBookName.text.isNotBlank()) {
                    val labelText = searchFenvinexFragment.binding.inputBookName.text.toString()
                    val callback = MultiLambda(searchFenvinexFragment, 24)
                    val presenter = searchFenvinexFragment.presenter
                    // The request is subscribed through the fragment's presenter, so the response
                    // reaches the MultiLambda with code 24 by way of ResultResponseCallback mode
                    // 9.
                    ApiUtils.subscribe(
                        presenter,
                        AppUtils.getRestService().searchCurriculums(labelText),
                        ResultResponseCallback(
                            presenter,
                            callback,
                            9
                        )
                    )
                }
            }
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs afterwards.
        return false
    }
}
