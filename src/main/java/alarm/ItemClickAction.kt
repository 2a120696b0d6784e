package alarm

import android.view.View

// Click handler that passes the clicked view (or null when kind is 0) together with the
// holder's current adapter position to the adapter's listener.
public class ItemClickAction(val host: MixedListAdapter,
                             val target: AlarmViewHolder,
                             val kind: Int) : (View) -> Unit {
    /**
     * Kind 0 sends a null view, so the listener gets only the holder's current adapter position.
     */
    public fun onClick(v: View) {
        when (kind) {
            0 -> host.listener.let { l ->
                l.onItemClick(null, target.adapterPosition)
            }
            else -> host.listener.let { l ->
                l.onItemClick(v, target.adapterPosition)
            }
        }
    }

    /**
     * Lets this object be passed wherever a (View) -> Unit is expected.
     */
    public override fun invoke(v: View) {
        onClick(v)
    }
}
