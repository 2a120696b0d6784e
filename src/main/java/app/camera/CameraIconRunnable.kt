package app.camera

import android.view.View
import jp.co.calsazo.brabebex.content.castroom.view.CallRoomFragment

/**
 * Posted on a camera-off overlay of the call room: puts the member's icon into the overlay of
 * slot [index]. Kind 1 takes the icon of the same slot, or the icon in slot 2 while the slot's own
 * icon is hidden (a lone remote member shows its icon there).
 */
class CameraIconRunnable(
    private val index: Int,
    private val kind: Int,
    private val fragment: CallRoomFragment,
) : Runnable {

    override fun run() {
        val overlays = fragment.cameraMuteViews
        val icons = fragment.iconUsers
        // The lists are rebuilt with the layout; a slot that is gone by now is skipped.
        if (index >= overlays.size || index >= icons.size) return
        val source = if (kind == 1 && icons[index].icon.visibility == View.GONE) icons[2] else icons[index]
        overlays[index].image.setImageDrawable(source.icon.drawable)
    }
}
