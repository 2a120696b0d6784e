package app.review

import app.ui2.BaseView

/** The review screen: told when the review has been received so it can thank the user. */
interface ReviewView : BaseView {
    fun showSubmitDialog()
}
