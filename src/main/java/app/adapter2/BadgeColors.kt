package app.adapter2

import android.content.Context
import android.graphics.Color

/**
 * Text colour of a badge's win count: bronze up to 20 wins, silver up to 100, gold beyond.
 * context is kept for callers that theme it.
 */
fun getBadgeColor(context: Context, wins: Int): Int = when {
    wins <= 20 -> Color.rgb(0xB8, 0x73, 0x33)
    wins <= 100 -> Color.rgb(0xA8, 0xA9, 0xAD)
    else -> Color.rgb(0xD4, 0xAF, 0x37)
}
