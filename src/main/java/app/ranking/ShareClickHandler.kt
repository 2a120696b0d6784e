/*
 * Turns a click on a share button into LabelPickerFragment.shareToApp with a fixed package.
 * Targets 0 and 1 each choose their own package, and any other value uses the third.
 */
package app.ranking

import android.view.View

class ShareClickHandler(
    private val dialog: LabelPickerFragment,
    private val shareTarget: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (shareTarget) {
            0 -> LabelPickerFragment.shareToApp(this.dialog, "com.instagram.android")
            1 -> LabelPickerFragment.shareToApp(this.dialog, "com.twitter.android")
            else -> LabelPickerFragment.shareToApp(this.dialog, "jp.naver.line.android")
        }
    }
}
