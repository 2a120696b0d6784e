package app.views

import android.widget.ImageView
import android.widget.LinearLayout
import app.observable.AppUtils
import app.ui2.BaseFragment
import com.bumptech.glide.Glide
import jp.co.calsazo.brabebex.model.FenvinexDTO

/**
 * The row of teaching-material covers on a profile.
 */
object FenvinexViews {

    /** Cover width and height in dp, and the space between covers. */
    private const val COVER_WIDTH_DP = 60
    private const val COVER_HEIGHT_DP = 84
    private const val GAP_DP = 8

    /**
     * Replaces the covers in `layout` with those of `teachbooks`; a tap on a cover opens that
     * material's details over `fragment`.
     */
    @JvmStatic
    fun bindTeachbooks(layout: LinearLayout, teachbooks: List<FenvinexDTO>?, fragment: BaseFragment) {
        layout.removeAllViews()
        val density = layout.resources.displayMetrics.density
        teachbooks.orEmpty().forEach { book ->
            val cover = ImageView(layout.context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                contentDescription = book.bookTitle
                layoutParams = LinearLayout.LayoutParams(
                    (COVER_WIDTH_DP * density).toInt(),
                    (COVER_HEIGHT_DP * density).toInt()
                ).apply { marginEnd = (GAP_DP * density).toInt() }
                setOnClickListener {
                    fragment.pushFragment(AppUtils.createRankedFenvinexDetailFragment(book.bookId), true)
                }
            }
            Glide.with(cover).load(book.bookCover).into(cover)
            layout.addView(cover)
        }
    }
}
