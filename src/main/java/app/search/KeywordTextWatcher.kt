package app.search

import android.text.Editable
import android.text.TextWatcher
import io.reactivex.Observer

/**
 * Sends each edit of the keyword field, as the whole current text, to `keywords`; the search
 * screen debounces that stream to show or hide its history list.
 */
class KeywordTextWatcher(
    private val fragment: SearchKeywordFragment,
    private val keywords: Observer<String>
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (fragment.view == null) {
            return
        }
        keywords.onNext(s?.toString() ?: "")
    }
}
