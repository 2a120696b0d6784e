/*
 * Handles clicks on the review screen, with the action fixed at construction by index. Index 0
 * goes back, 1 logs the send click and posts the fragment's rating and typed text, and 2 hides the
 * soft keyboard. Any other index treats the click as a star tap. Star taps write
 * ReviewFragment.rating, which the send action later reads, and repaint stars two to five.
 */
package app.dialog

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import app.context.ApiUtils
import app.observable.AppUtils
import app.review.ReviewSubmitCallback
import jp.co.benesse.brabebex.R

/**
 * ReviewFragment creates one instance per role. All five stars share a single instance, so the
 * star branch must tell them apart by view id.
 */
class ReviewClickListener(val owner: ReviewFragment, val index: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        val fragment = owner
        when (index) {
            0 -> {
                fragment.requireActivity().onBackPressed()
            }
            1 -> {
                AppUtils.logClickEvent(
                    R.string.CUA2050_評価_ご要望,
                    R.string.LUA2050_評価_ご要望_送信
                )
                val presenter = fragment.presenter
                val rating = fragment.rating
                // The text is read at send time, so it includes any edits the user made to the
                // prefilled device details. The response goes to a ReviewSubmitCallback for the
                // same presenter.
                val content = (fragment.`_$_findCachedViewById`(R.id.edt_review_content) as EditText).text.toString()
                ApiUtils.subscribe(
                    presenter,
                    AppUtils.getRestService().postRating(rating, content),
                    ReviewSubmitCallback(presenter, 1)
                )
            }
            2 -> {
                val activity = fragment.requireActivity()
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // The focused view's window token is used. If nothing has focus, the token of a
                // new, unattached View is passed instead.
                imm.hideSoftInputFromWindow(activity.currentFocus?.windowToken ?: View(activity).windowToken, 0)
            }
            else -> {
                // The clicked view's id is compared with each star in order. An id that matches
                // none leaves the rating and the images unchanged.
                val viewId = view.id
                if (viewId == (fragment.`_$_findCachedViewById`(R.id.starOne) as ImageView).id) {
                    // No branch ever repaints star one, so only stars two to five show the rating;
                    // rating 1 turns all four of them off.
                    fragment.rating = 1
                    (fragment.`_$_findCachedViewById`(R.id.starTwo) as ImageView).setImageResource(R.drawable.icon_star_off)
                    (fragment.`_$_findCachedViewById`(R.id.starThree) as ImageView).setImageResource(R.drawable.icon_star_off)
                    (fragment.`_$_findCachedViewById`(R.id.starFour) as ImageView).setImageResource(R.drawable.icon_star_off)
                    (fragment.`_$_findCachedViewById`(R.id.starFive) as ImageView).setImageResource(R.drawable.icon_star_off)
                } else if (viewId == (fragment.`_$_findCachedViewById`(R.id.starTwo) as ImageView).id) {
                    fragment.rating = 2
                    (fragment.`_$_findCachedViewById`(R.id.starTwo) as ImageView).setImageResource(R.drawable.icon_star_on)
                    (fragment.`_$_findCachedViewById`(R.id.starThree) as ImageView).setImageResource(R.drawable.icon_star_off)
                    (fragment.`_$_findCachedViewById`(R.id.starFour) as ImageView).setImageResource(R.drawable.icon_star_off)
                    (fragment.`_$_findCachedViewById`(R.id.starFive) as ImageView).setImageResource(R.drawable.icon_star_off)
                } else if (viewId == (fragment.`_$_findCachedViewById`(R.id.starThree) as ImageView).id) {
                    fragment.rating = 3
                    (fragment.`_$_findCachedViewById`(R.id.starTwo) as ImageView).setImageResource(R.drawable.icon_star_on)
                    (fragment.`_$_findCachedViewById`(R.id.starThree) as ImageView).setImageResource(R.drawable.icon_star_on)
                    (fragment.`_$_findCachedViewById`(R.id.starFour) as ImageView).setImageResource(R.drawable.icon_star_off)
                    (fragment.`_$_findCachedViewById`(R.id.starFive) as ImageView).setImageResource(R.drawable.icon_star_off)
                } else if (viewId == (fragment.`_$_findCachedViewById`(R.id.starFour) as ImageView).id) {
                    // For example, tapping star four sets rating 4, turns stars two to four on and
                    // turns star five off.
                    fragment.rating = 4
                    (fragment.`_$_findCachedViewById`(R.id.starTwo) as ImageView).setImageResource(R.drawable.icon_star_on)
                    (fragment.`_$_findCachedViewById`(R.id.starThree) as ImageView).setImageResource(R.drawable.icon_star_on)
                    (fragment.`_$_findCachedViewById`(R.id.starFour) as ImageView).setImageResource(R.drawable.icon_star_on)
                    (fragment.`_$_findCachedViewById`(R.id.starFive) as ImageView).setImageResource(R.drawable.icon_star_off)
                } else if (viewId == (fragment.`_$_findCachedViewById`(R.id.starFive) as ImageView).id) {
                    // Rating 5 is the only value for which showSubmitDialog may open the store
                    // review dialog.
                    fragment.rating = 5
                    (fragment.`_$_findCachedViewById`(R.id.starTwo) as ImageView).setImageResource(R.drawable.icon_star_on)
                    (fragment.`_$_findCachedViewById`(R.id.starThree) as ImageView).setImageResource(R.drawable.icon_star_on)
                    (fragment.`_$_findCachedViewById`(R.id.starFour) as ImageView).setImageResource(R.drawable.icon_star_on)
                    (fragment.`_$_findCachedViewById`(R.id.starFive) as ImageView).setImageResource(R.drawable.icon_star_on)
                }
            }
        }
    }
}
