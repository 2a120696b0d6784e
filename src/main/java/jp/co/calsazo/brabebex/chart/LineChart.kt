/*
 * Draws each series of dataList as a polyline with a dot at every value, and each bottom label
 * centred under its x position. Each setter replaces one piece of state and calls invalidate, so
 * the next onDraw uses it. onDraw derives the plot box from the padding, an 8dp margin and the
 * label height, spaces x positions by the point count, and scales y against a single maximum taken
 * across every series.
 */
package jp.co.calsazo.brabebex.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * A line graph: one line per series of dataList, drawn in the colours of colorArray in order (the
 * last series on top), over the labels of bottomTextList spaced evenly along the bottom. Every
 * series shares one vertical scale, from 0 to the largest value.
 */
class LineChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val density = resources.displayMetrics.density
    private var colors = intArrayOf(Color.GRAY, Color.LTGRAY, Color.rgb(0xfe, 0x88, 0x63))
    private var bottomTexts: List<String> = emptyList()
    private var dataList: List<List<Int>> = emptyList()

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
    }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textSize = 11 * density
        textAlign = Paint.Align.CENTER
    }

    fun setColorArray(colors: IntArray) {
        this.colors = colors
        invalidate()
    }

    fun setBottomTextList(texts: List<String>) {
        bottomTexts = texts
        invalidate()
    }

    fun setDataList(data: List<List<Int>>) {
        dataList = data
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Uses as many x slots as the longer of the labels and the longest series; with no labels
        // and no data nothing is drawn.
        val points = maxOf(bottomTexts.size, dataList.maxOfOrNull { it.size } ?: 0)
        if (points == 0) return
        val pad = 8 * density
        val textHeight = textPaint.textSize + pad
        val left = paddingLeft + pad
        val right = width - paddingRight - pad
        val top = paddingTop + pad
        val bottom = height - paddingBottom - textHeight
        // With 5 points and a plot 400px wide, step is 100, so x(i) falls at left+0, 100, …, 400;
        // a single point is centred instead, which avoids dividing by zero.
        val step = if (points > 1) (right - left) / (points - 1) else 0f
        fun x(i: Int) = if (points > 1) left + step * i else (left + right) / 2

        bottomTexts.forEachIndexed { i, text ->
            canvas.drawText(text, x(i), height - paddingBottom - pad / 2, textPaint)
        }
        // If every value is zero or negative, or there are none, the scale is 1, so the division
        // below never divides by zero; with max 50, a value of 25 lands halfway between bottom and
        // top.
        val max = dataList.flatten().maxOrNull()?.takeIf { it > 0 } ?: 1
        dataList.forEachIndexed { series, values ->
            val color = colors[series % colors.size]
            linePaint.color = color
            dotPaint.color = color
            // A new path for each series: the first value is reached with moveTo and each later
            // one is joined with lineTo.
            val path = Path()
            values.forEachIndexed { i, value ->
                val y = bottom - (bottom - top) * value / max
                if (i == 0) path.moveTo(x(i), y) else path.lineTo(x(i), y)
                canvas.drawCircle(x(i), y, 3 * density, dotPaint)
            }
            // Stroked after the dots of its own series, so the line lies over them.
            canvas.drawPath(path, linePaint)
        }
    }
}
