/*
 * Linkify marks the web URLs in a spannable copy of the introduction, and each resulting URLSpan
 * is swapped for a UrlClickSpan over the same range. LinkMovementMethod then routes taps to those
 * spans.
 */
package jp.co.calsazo.brabebex.support

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.content.ResultListener
import app.content.UrlClickSpan

/**
 * Shows a user's introduction on the profile. Web addresses in it become links; tapping one hands
 * the address to resultListener through UrlClickSpan.
 */
class UserAuthorizedProfileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    @JvmField
    var resultListener: ResultListener? = null

    fun setIntroduction(introduction: String, listener: ResultListener) {
        resultListener = listener
        val text = SpannableStringBuilder(introduction)
        Linkify.addLinks(text, Linkify.WEB_URLS)
        // getSpans returns an array, so removing spans inside the loop leaves the iteration
        // intact. Text with no URL skips the loop and is shown plain.
        for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            text.removeSpan(span)
            // Exclusive at both ends, so text later inserted at the link's edges is not pulled
            // into the link.
            text.setSpan(UrlClickSpan(span, this), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        setText(text)
        // Without a movement method, a TextView does not pass taps on to its spans.
        movementMethod = LinkMovementMethod.getInstance()
    }
}
