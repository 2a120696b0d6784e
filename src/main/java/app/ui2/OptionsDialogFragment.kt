/*
 * Shows a dialog with two option buttons and a cancel button, whose labels and optional text
 * colors are read from values stored as fragment arguments through ArgumentDelegates. setupViews
 * binds those values into the layout and gives each button a DialogClickListener with its own
 * index.
 */
package app.ui2

import app.args.ArgumentDelegates
import com.bumptech.glide.d_2
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.databinding.DialogOptionsV2Binding

class OptionsDialogFragment : BaseDialogFragment2(R.layout.dialog_options_v2, false) {

    private val binding by d_2.k0(this, DialogOptionsV2Binding::bind)
    var optionOneText: String by ArgumentDelegates.argument(this)
    var optionTwoText: String by ArgumentDelegates.argument(this)
    var optionOneTextColor: Int by ArgumentDelegates.argument(this)
    var optionTwoTextColor: Int by ArgumentDelegates.argument(this)

    override fun setupViews() {
        binding.optionOneButton.text = optionOneText

        binding.optionTwoButton.text = optionTwoText

        // A color of 0 keeps the layout's default text color
        optionOneTextColor.takeIf { it != 0 }?.let {
            binding.optionOneButton.setTextColor(it)
        }

        optionTwoTextColor.takeIf { it != 0 }?.let {
            binding.optionTwoButton.setTextColor(it)
        }

        // Index 0 and 1 mark the two options and 2 marks cancel, so the listener can tell which
        // button closed the dialog.
        binding.optionOneButton.setOnClickListener(DialogClickListener(this, 0))
        binding.optionTwoButton.setOnClickListener(DialogClickListener(this, 1))
        binding.cancelButton.setOnClickListener(DialogClickListener(this, 2))
    }

    companion object
}
