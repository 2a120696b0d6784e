/*
 * Builds the binding for the update-cast-time screen from its inflated root by looking up nine
 * child views in a fixed order: the submit button, book cover, book layout, toolbar, book title,
 * date, empty-book text, subject and time. The toolbar is wrapped in a UserFollowBinding as soon
 * as it is found, and the root must be a LinearLayout. The chain stops at the first null lookup
 * and throws with that view's resource name, so a layout missing several views reports only the
 * earliest one in this order.
 */
package app.ui

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.makeramen.roundedimageview.RoundedImageView

import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.databinding.FragmentUpdateCastTimeBinding
import app.binding.UserFollowBinding

object UpdateCastTimeBinder : (View) -> FragmentUpdateCastTimeBinding {
    override fun invoke(view: View): FragmentUpdateCastTimeBinding {
        // Id of the view that is looked up last, reported when it is missing
        var missingId = R.id.btnSubmit
        // missingId always holds the id currently being looked up. For example, if tvDate is
        // absent, the lookups of tvEmptyBook, tvSubject and tvTime never run and the message names
        // tvDate.
        val btnSubmit = view.findViewById<Button>(R.id.btnSubmit)
        if (btnSubmit != null) {
            missingId = R.id.imgBookCover
            val imgBookCover = view.findViewById<RoundedImageView>(R.id.imgBookCover)
            if (imgBookCover != null) {
                missingId = R.id.layoutBook
                val layoutBook = view.findViewById<LinearLayout>(R.id.layoutBook)
                if (layoutBook != null) {
                    missingId = R.id.toolbar
                    val toolbar = view.findViewById<View>(R.id.toolbar)
                    if (toolbar != null) {
                        // The returned binding holds the toolbar's UserFollowBinding rather than
                        // the raw toolbar view.
                        val toolbarBinding = UserFollowBinding.bind(toolbar)
                        missingId = R.id.tvBookTitle
                        val tvBookTitle = view.findViewById<TextView>(R.id.tvBookTitle)
                        if (tvBookTitle != null) {
                            missingId = R.id.tvDate
                            val tvDate = view.findViewById<TextView>(R.id.tvDate)
                            if (tvDate != null) {
                                missingId = R.id.tvEmptyBook
                                val tvEmptyBook = view.findViewById<TextView>(R.id.tvEmptyBook)
                                if (tvEmptyBook != null) {
                                    missingId = R.id.tvSubject
                                    val tvSubject = view.findViewById<TextView>(R.id.tvSubject)
                                    if (tvSubject != null) {
                                        missingId = R.id.tvTime
                                        val tvTime = view.findViewById<TextView>(R.id.tvTime)
                                        if (tvTime != null) {
                                            return FragmentUpdateCastTimeBinding(
                                                view as LinearLayout,
                                                btnSubmit,
                                                imgBookCover,
                                                layoutBook,
                                                toolbarBinding,
                                                tvBookTitle,
                                                tvDate,
                                                tvEmptyBook,
                                                tvSubject,
                                                tvTime,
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
        // getResourceName throws Resources.NotFoundException if missingId is not a valid resource
        // id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
