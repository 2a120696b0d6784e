/*
 * Turns a click on a share button into a shareCard call on the dialog with the clicked view's id;
 * every kind value takes the same path.
 */
package app.battle

import android.view.View

class ShareClickListener(private val dialog: NewAchievementDialog, private val kind: Int) : (View) -> Unit { override fun invoke(view: View) {
    when(kind){
        0 -> {
            dialog.shareCard(view.id)
        }
        1 -> {
            dialog.shareCard(view.id)
        }
        else -> {
            dialog.shareCard(view.id)
        }
    }

}}
