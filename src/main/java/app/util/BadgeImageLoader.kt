package app.util

import android.content.Context
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import jp.co.benesse.brabebex.R

/**
 * Battle badges on the home screen: the badge image of an account, and the colour of a match
 * length's win counter.
 */
object BadgeImageLoader {

    /** Wins from which a counter shows as gold, silver and bronze. */
    private const val GOLD_WINS = 30
    private const val SILVER_WINS = 10
    private const val BRONZE_WINS = 1

    /** Shows the badge image found at `badgeUrl`. */
    @JvmStatic
    fun load(view: ImageView, badgeUrl: String) {
        Glide.with(view).load(badgeUrl).into(view)
    }

    /** The counter colour for `wins`: gold, silver, bronze, or the plain colour with no win. */
    @JvmStatic
    fun rank(context: Context, wins: Int): Int {
        val colorRes = when {
            wins >= GOLD_WINS -> R.color.goldRushDirty
            wins >= SILVER_WINS -> R.color.grayMoth
            wins >= BRONZE_WINS -> R.color.bronzeMarron
            else -> R.color.lunarSand
        }
        return ContextCompat.getColor(context, colorRes)
    }
}
