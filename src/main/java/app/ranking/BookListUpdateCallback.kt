/*
 * Applies an API result to a RecentBooksFragment, picked by kind: 0 only reloads recent books, 1
 * replaces the first row with a ranking overview, and any other kind replaces every row, redraws
 * the list, then reloads recent books. That reload reports back through a kind-1 callback, so a
 * full update is followed by a first-row update.
 */
package app.ranking

import jp.co.calsazo.brabebex.model.BookRankingSchoolDTO
import jp.co.calsazo.brabebex.model.BookRankingSchoolOverviewDTO
import jp.co.calsazo.brabebex.model.FenvinexDTO

class BookListUpdateCallback(
    private val kind: Int,
    private val owner: RecentBooksFragment
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                RecentBooksFragment.loadRecentBooks(owner)
            }
            1 -> {
                updateBooks(value as List<FenvinexDTO>)
            }
            else -> {
                updateBooks(value as List<FenvinexDTO>)
            }
        }
    }

    fun updateBooks(books: List<FenvinexDTO>) {
        when (kind) {
            1 -> {
                // Row 0 must already exist, since setting index 0 on an empty list throws; the
                // full update fills the rows before this runs.
                owner.books[0] = BookRankingSchoolOverviewDTO(0, books.map {
                    BookRankingSchoolDTO(it.bookId, it.bookTitle, it.bookCover, 0, 0)
                })
                owner.adapter.notifyItemChanged(0)
            }
            else -> {
                owner.books.clear()
                owner.books.addAll(books)
                owner.adapter.notifyDataSetChanged()

                RecentBooksFragment.loadRecentBooks(owner)
            }
        }
    }
}
