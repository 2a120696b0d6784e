package jp.co.calsazo.brabebex.support

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

/** A member's round avatar in lists. Sizes and padding are given in dp. */
class MemberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private val density get() = resources.displayMetrics.density

    fun setSizeAvatar(sizeDp: Int) {
        val size = (sizeDp * density).toInt()
        val params = layoutParams
        if (params != null) {
            params.width = size
            params.height = size
            layoutParams = params
        } else {
            minimumWidth = size
            minimumHeight = size
        }
    }

    /** avatar is an image URL or a drawable resource id. */
    fun setAvatar(avatar: Any?) {
        Glide.with(this).load(avatar).circleCrop().into(this)
    }

    fun setPaddingTop(paddingDp: Int) {
        setPadding(paddingLeft, (paddingDp * density).toInt(), paddingRight, paddingBottom)
    }
}
