/*
 * Lets the user pick one stamp from a list of icons and reports the choice when the dialog closes.
 * setupViews loads the icons from R.array.emoIcons into ModeAdapter, preselects the current
 * selectedStamp, and on a tap stores the position and dismisses. onDismiss then puts selectedStamp
 * into a bundle under selected_stamp. Closing with the button dismisses without changing
 * selectedStamp, so the value passed in is the one reported.
 */
package app.battle

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import app.adapter.ModeAdapter
import app.ui2.BaseDialogFragment2
import app.ui2.ViewPositionListener
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import app.args.argument
import jp.co.benesse.brabebex.R

class StampPickerDialog : BaseDialogFragment2(
    layoutId = R.layout.dialog_stamp_picker,
    fullscreen = false
) {
    private val binding by d_2.k0(this, StampPickerBinder)
    var selectedStamp: Int by argument()

    companion object {}

    override fun setupViews() {
        // アイコンをすべて取得
        val imageIds = requireContext().resources.obtainTypedArray(R.array.emoIcons)
        val ids = Array<Drawable?>(imageIds.length()) { null }
        for (i in ids.indices) {
            ids[i] = imageIds.getDrawable(i)
        }
        // The TypedArray has to be recycled after use; every drawable has already been read by the
        // loop above, so nothing reads from it afterwards.
        imageIds.recycle()
        // 取得した画像を RecyclerView に設定
        binding.rvStamps.adapter = ModeAdapter(
            ids as Array<Drawable>,
            ViewPositionListener { _, position -> selectedStamp = position
                dismiss()
            }
        ).also {
            it.selectedPosition = selectedStamp
        }
        // ✕ボタン
        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val bundle = Bundle()
        bundle.putInt("selected_stamp", selectedStamp)
        e_2.P(bundle, this, "stamp_picker")
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.decorView?.apply {
            systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

}
