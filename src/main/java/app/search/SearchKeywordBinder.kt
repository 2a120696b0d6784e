/*
 * Builds the keyword-search screen's binding by looking up each required child view by id in a
 * fixed order. The first view that is absent stops the lookup and makes it throw with that view's
 * resource name.
 */
package app.search

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.databinding.FragmentSearchKeywordBinding

/**
 * Implements the (View) -> binding function type, so the object itself can be handed to
 * SearchKeywordFragment's binding delegate.
 */
object SearchKeywordBinder : (View) -> FragmentSearchKeywordBinding {

    override fun invoke(view: View): FragmentSearchKeywordBinding {
        // id always holds the id being checked, so when a lookup fails, the error below names that
        // view. For example, if ivClearText is absent, id is R.id.ivClearText when control falls
        // out of the nested ifs.
        var id = R.id.divider
        // divider must exist but is not kept in the binding; layout_input_keyword below is handled
        // the same way.
        if (ViewBindings.findChildViewById<View>(view, R.id.divider) != null) {
            id = R.id.edtKeyword
            val edtKeyword = ViewBindings.findChildViewById<EditText>(view, R.id.edtKeyword)
            if (edtKeyword != null) {
                id = R.id.ivClearText
                val ivClearText = ViewBindings.findChildViewById<ImageView>(view, R.id.ivClearText)
                if (ivClearText != null) {
                    id = R.id.layout_history_search
                    val layoutHistorySearch =
                        ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout_history_search)
                    if (layoutHistorySearch != null) {
                        id = R.id.layout_input_keyword
                        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout_input_keyword) != null) {
                            id = R.id.lvSearchHistory
                            val lvSearchHistory = ViewBindings.findChildViewById<ListView>(view, R.id.lvSearchHistory)
                            if (lvSearchHistory != null) {
                                id = R.id.pbSearching
                                val pbSearching = ViewBindings.findChildViewById<ProgressBar>(view, R.id.pbSearching)
                                if (pbSearching != null) {
                                    id = R.id.rvSearchResult
                                    val rvSearchResult =
                                        ViewBindings.findChildViewById<RecyclerView>(view, R.id.rvSearchResult)
                                    if (rvSearchResult != null) {
                                        id = R.id.tvCancel
                                        val tvCancel = ViewBindings.findChildViewById<TextView>(view, R.id.tvCancel)
                                        if (tvCancel != null) {
                                            // The root must be a ConstraintLayout, or this cast
                                            // throws ClassCastException rather than the
                                            // missing-view error.
                                            return FragmentSearchKeywordBinding(
                                                view as ConstraintLayout,
                                                edtKeyword,
                                                ivClearText,
                                                layoutHistorySearch,
                                                lvSearchHistory,
                                                pbSearching,
                                                rvSearchResult,
                                                tvCancel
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
        // getResourceName returns the full "package:type/entry" form and throws
        // Resources.NotFoundException for an unknown id.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
