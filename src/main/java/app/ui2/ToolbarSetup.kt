@file:JvmName("ToolbarSetup")

package app.ui2

import app.binding.UserFollowBinding

/**
 * Shows the screen's toolbar with `title` and its back button; `transitNoAction` hides the back
 * button for screens reached without a way back.
 */
fun ContentDisplay.setUpToolbar(
    toolbar: UserFollowBinding,
    title: String,
    transitNoAction: Boolean = false
) {
    showDialogContent(toolbar, title, !transitNoAction, false)
}
