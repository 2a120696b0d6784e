package jp.co.calsazo.brabebex.support

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

/**
 * A member's icon in the call room. It sits in a corner of the screen: only the corners named by
 * cornerFlags are rounded, by cornerRadius pixels. currentSide names the side of the screen the
 * icon is on. Call updatePath after changing them.
 */
class IconUserCustom @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    val CORNER_TOP_LEFT = 1
    val CORNER_TOP_RIGHT = 2
    val CORNER_BOTTOM_LEFT = 4
    val CORNER_BOTTOM_RIGHT = 8

    val TOP_LEFT_SIDE = "top_left"
    val TOP_RIGHT_SIDE = "top_right"
    val BOTTOM_LEFT_SIDE = "bottom_left"
    val BOTTOM_RIGHT_SIDE = "bottom_right"

    var cornerRadius = 0
    var cornerFlags = 0
    var currentSide = TOP_LEFT_SIDE

    private val path = Path()
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
    }

    fun updatePath() {
        path.reset()
        val r = cornerRadius.toFloat()
        fun radius(flag: Int) = if (cornerFlags and flag != 0) r else 0f
        val radii = floatArrayOf(
            radius(CORNER_TOP_LEFT), radius(CORNER_TOP_LEFT),
            radius(CORNER_TOP_RIGHT), radius(CORNER_TOP_RIGHT),
            radius(CORNER_BOTTOM_RIGHT), radius(CORNER_BOTTOM_RIGHT),
            radius(CORNER_BOTTOM_LEFT), radius(CORNER_BOTTOM_LEFT)
        )
        path.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radii, Path.Direction.CW)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updatePath()
    }

    /**
     * Loads url into the icon, showing placeholder until it arrives or when url is null. A circle
     * icon is cropped round; a border wider than 0 is drawn along the icon's outline.
     */
    fun loadImage(url: String?, circle: Boolean, borderWidth: Float, placeholder: Int) {
        borderPaint.strokeWidth = borderWidth
        val request = Glide.with(this).load(url).placeholder(placeholder).error(placeholder)
        if (circle) request.circleCrop().into(this) else request.centerCrop().into(this)
    }

    override fun onDraw(canvas: Canvas) {
        if (path.isEmpty) {
            super.onDraw(canvas)
        } else {
            val save = canvas.save()
            canvas.clipPath(path)
            super.onDraw(canvas)
            canvas.restoreToCount(save)
        }
        if (borderPaint.strokeWidth > 0f) {
            canvas.drawPath(path, borderPaint)
        }
    }
}
