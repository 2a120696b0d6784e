/*
 * Lets a header holder's click act as a function: invoke calls onClick, which casts the holder's
 * listener to HomeFragment and calls onBlockItemClick with the view and fixed arguments.
 */
package app.ui.ads

import android.view.View
import app.home2.HomeFragment

// Click handler that forwards the clicked view to HomeFragment.onBlockItemClick.
public class AdClickAction(val target: HomeHeaderViewHolder, val kind: Int) : (View) -> Unit {
    public fun onClick(v: View) {
        // Every kind value makes the same call.
        when (kind) {
            0 -> (target.listener as HomeFragment).onBlockItemClick(v, 9, -1, -1)
            1 -> (target.listener as HomeFragment).onBlockItemClick(v, 9, -1, -1)
            else -> (target.listener as HomeFragment).onBlockItemClick(v, 9, -1, -1)
        }
    }

    public override fun invoke(v: View) {
        onClick(v)
    }
}
