/*
 * Dismisses the dialog when invoked, and for action 0 first sets the showInAppRating flag in its
 * result arguments.
 */
package app.dialog2

class DismissDialogAction(
    private val dialog: RequestRateAppStoreDialog,
    private val action: Int
): () -> Unit {

    override fun invoke() {
        when (action){
            0 -> dialog.resultArgs.putBoolean("showInAppRating", true)
        }
        dialog.dismiss()
    }
}
