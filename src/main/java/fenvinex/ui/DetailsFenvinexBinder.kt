/*
 * Turns an inflated book details view into a FenvinexDetailsBinding by checking fourteen children
 * one after another in a nested chain, wrapping the toolbar child in a UserFollowBinding, and
 * casting the root. Each successful check opens the next, and the first failure skips the rest and
 * falls to the throw at the end.
 */
package fenvinex.ui

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.FenvinexDetailsBinding
import app.binding.UserFollowBinding
import com.makeramen.roundedimageview.RoundedImageView
import jp.co.benesse.brabebex.R

/**
 * Binds the fenvinex details layout. Every listed view is required, and id tracks the current
 * lookup so the exception names the first one that is missing.
 */
object DetailsFenvinexBinder : (View) -> FenvinexDetailsBinding {
  override fun invoke(view: View): FenvinexDetailsBinding {
    // The order of these checks decides which id a failure reports: if bookCover and
    // bookRankingInfo exist but bookTitle does not, id is R.id.bookTitle and the message names
    // that view, even when later views are also missing.
    var id = R.id.bookCover
    val bookCover = ViewBindings.findChildViewById<RoundedImageView>(view, R.id.bookCover)
    if (bookCover != null) {
      id = R.id.bookRankingInfo
      val bookRankingInfo = ViewBindings.findChildViewById<TextView>(view, R.id.bookRankingInfo)
      if (bookRankingInfo != null) {
        id = R.id.bookTitle
        val bookTitle = ViewBindings.findChildViewById<TextView>(view, R.id.bookTitle)
        if (bookTitle != null) {
          id = R.id.btnAddFenviNex
          val btnAddFenviNex = ViewBindings.findChildViewById<Button>(view, R.id.btnAddFenviNex)
          if (btnAddFenviNex != null) {
            id = R.id.btnMoreActions
            val btnMoreActions = ViewBindings.findChildViewById<Button>(view, R.id.btnMoreActions)
            if (btnMoreActions != null) {
              id = R.id.btnShareBook
              val btnShareBook = ViewBindings.findChildViewById<Button>(view, R.id.btnShareBook)
              if (btnShareBook != null) {
                id = R.id.divider
                // divider, label_1 and label_2 are only checked for presence; they are not kept or
                // passed into the binding, yet a missing one still fails the whole bind.
                if (ViewBindings.findChildViewById<View>(view, R.id.divider) != null) {
                  id = R.id.label_1
                  if (ViewBindings.findChildViewById<TextView>(view, R.id.label_1) != null) {
                    id = R.id.label_2
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.label_2) != null) {
                      id = R.id.subjectLayout
                      val subjectLayout = ViewBindings.findChildViewById<ConstraintLayout>(view,
                          R.id.subjectLayout)
                      if (subjectLayout != null) {
                        id = R.id.toolbar
                        val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar)
                        if (toolbar != null) {
                          // The toolbar child is bound as its own UserFollowBinding, so the
                          // returned binding holds a nested binding rather than the raw toolbar
                          // view.
                          val toolbarBinding = UserFollowBinding.bind(toolbar)
                          id = R.id.tvAppConnectNotice
                          val tvAppConnectNotice = ViewBindings.findChildViewById<TextView>(view,
                              R.id.tvAppConnectNotice)
                          if (tvAppConnectNotice != null) {
                            id = R.id.txtSubject
                            val txtSubject = ViewBindings.findChildViewById<TextView>(view, R.id.txtSubject)
                            if (txtSubject != null) {
                              id = R.id.txtSubjectTime
                              val txtSubjectTime = ViewBindings.findChildViewById<TextView>(view,
                                  R.id.txtSubjectTime)
                              if (txtSubjectTime != null) {
                                // The root must be a ConstraintLayout; any other type fails this
                                // cast with a ClassCastException instead of the missing-view
                                // message.
                                return FenvinexDetailsBinding((view as ConstraintLayout), bookCover,
                                    bookRankingInfo, bookTitle, btnAddFenviNex, btnMoreActions,
                                    btnShareBook, subjectLayout, toolbarBinding,
                                    tvAppConnectNotice, txtSubject,
                                    txtSubjectTime)
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    // getResourceName gives the full resource name of the failed id, which goes into the
    // NullPointerException message.
    val name = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + name)
  }

}
