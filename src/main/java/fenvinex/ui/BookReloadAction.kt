/*
 * Runs after a book change finishes: action 0 reports the book as removed and leaves the screen,
 * and any other action reloads the details and reports the book as kept, both with the book id
 * under RELOAD_BOOK_RANKING.
 */
package fenvinex.ui

import android.os.Bundle

class BookReloadAction(private val context: FenvinexDetailFragment, private val action: Int) : () -> Unit {

    override fun invoke() {
        when (action) {
            0 -> {
                com.bumptech.glide.e_2.P(
                    Bundle().apply {
                        putInt("BUNDLE_MY_BOOK", 0)
                        putInt("BUNDLE_BOOK_ID", context.fenvinexId)
                    }, context, "RELOAD_BOOK_RANKING")
                context.parentFragmentManager.popBackStack()
            }
            else -> {
                // If the view is not ready, nothing is reloaded or reported.
                if (context.isViewReady()) {
                    context.loadFenvinex()

                    com.bumptech.glide.e_2.P(
                        Bundle().apply {
                            putInt("BUNDLE_MY_BOOK", 1)
                            putInt("BUNDLE_BOOK_ID", context.fenvinexId)
                        }, context, "RELOAD_BOOK_RANKING")
                }
            }
        }
    }
}
