/*
 * Handles results for the book details screen, with action choosing the request it serves: 0 reads
 * a menu choice to edit or delete the book, 1 applies a newly picked subject, and any other value
 * reloads the details. Edit and delete both hand off to BookReloadAction or to this class again,
 * so the details and ranking refresh once the work ends.
 */
package fenvinex.ui

import android.os.Bundle
import app.api.ApiClient
import app.context.ApiUtils
import app.observable.AppUtils
import jp.co.calsazo.brabebex.model.CategoryDTO

class BookResultHandler(private val context: FenvinexDetailFragment, private val action: Int) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        when (action) {
            0 -> {
                // A missing MAKE_CHOICE reads as 0, and like any value other than 1 or 2 it does
                // nothing.
                bundle.getInt("MAKE_CHOICE").run {
                    when (this) {
                        1 -> {
                            // With no book loaded yet, fenvinex is null and choosing edit does
                            // nothing.
                            context.fenvinex?.let {
                                // Type 2 books open FenvinexEditFragment, and the rest open the
                                // official editor with their id and category. On return, action 2
                                // reloads the details.
                                context.pushFragmentForResult(
                                    if (it.type == 2)
                                        FenvinexEditFragment.newInstance(it)
                                    else EditOfficialFenvinexFragment.newInstance(
                                            context.fenvinexId,
                                            it.categoryId
                                        ),
                                    context,
                                    "RELOAD_DETAILS_REQUEST",
                                    BookResultHandler(context, 2)
                                )
                            }
                        }
                        2 -> {
                            val presenter = context.presenter
                            val fenvinexId = context.fenvinexId
                            val onRemoved = BookReloadAction(context, 0)
                            // The delete request runs through the presenter, with BookReloadAction
                            // 0 wrapped into its callback.
                            ApiUtils.subscribe(
                                presenter,
                                AppUtils.getRestService().deleteMyCurriculum(fenvinexId),
                                app.fenvinex.EmptyResponseCallback(presenter, tc.a_2 { onRemoved() }, 1)
                            )
                        }
                    }
                }
            }
            1 -> {
                // Without a BUNDLE_SUBJECT the result is ignored; otherwise the subject's
                // categoryId goes to requestCategories for this book, followed by BookReloadAction
                // 1.
                bundle.getParcelable<CategoryDTO>("BUNDLE_SUBJECT")?.run {
                    context.presenter.requestCategories(
                        context.fenvinexId,
                        categoryId,
                        BookReloadAction(context, 1)
                    )
                }
            }
            else -> {
                context.loadFenvinex()
            }
        }
    }
}
