/*
 * Bottom-anchored dialog that asks the user to confirm unlinking a juku ID, given as the studentId
 * argument. initViews pins the window to the bottom and wires unlink, cancel and close to
 * DismissClickListener positions 0, 1 and 2. It then shows the ID.
 */
package app.connect

import android.view.Gravity
import android.view.View
import app.args.ArgumentDelegates
import app.ui2.BaseDialogFragment
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.databinding.DialogConfirmDeleteJukuIdBinding

class DeleteJukuIdDialogFragment : BaseDialogFragment(
    R.layout.dialog_confirm_delete_juku_id,
    R.style.DialogAnimationBottomTop,
    false,
    true,
    false) {
    private val binding: DialogConfirmDeleteJukuIdBinding by com.bumptech.glide.d_2.k0(this, JukuIdDialogBinder)
    var studentId: String by ArgumentDelegates.argument(this)

    private val viewCache = LinkedHashMap<Int, View>()

    override fun `_$_clearFindViewByIdCache`() {
        viewCache.clear()
    }

    override fun initViews() {
        val viewBinding = binding
        // If the dialog does not exist yet, the safe calls skip the gravity change.
        dialog?.window?.setGravity(Gravity.BOTTOM)
        viewBinding.btnUnlink.setOnClickListener(DismissClickListener(this, 0))
        viewBinding.btnCancel.setOnClickListener(DismissClickListener(this, 1))
        viewBinding.btnClose.setOnClickListener(DismissClickListener(this, 2))
        with(viewBinding) {
            val f = "ID：%s"
            // A studentId of "12345" shows as "ID：12345", using the full-width colon in the
            // format.
            tvJukuId.text = f.format(studentId)
        }
    }

    companion object
}
