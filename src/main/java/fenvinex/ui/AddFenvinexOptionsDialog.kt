/*
 * Shows four choices for adding a book; each button reports a fixed code, and dismissWithChoice
 * closes the dialog before passing that code under USER_CHOICE with the key ADD_TEXT_BOOK_REQUEST.
 */
package fenvinex.ui

import android.os.Bundle
import app.ui2.BaseDialogFragment2
import jp.co.benesse.brabebex.R

class AddFenvinexOptionsDialog : BaseDialogFragment2(R.layout.dialog_add_teach_book_options, false) {

    //region Views
    private val binding by com.bumptech.glide.d_2.k0(this, AddFenvinexOptionsBinder)

    //endregion

    override fun setupViews() {
        // Codes are 0 for cancel, 1 for scan, 2 for search and 3 for a custom entry, and receivers
        // read them from USER_CHOICE.
        binding.btnCancel.setOnClickListener(DialogButtonClickListener(this, 0))
        binding.btnScanFenvinex.setOnClickListener(DialogButtonClickListener(this, 1))
        binding.btnSearchFenvinex.setOnClickListener(DialogButtonClickListener(this, 2))
        binding.btnAddCustomFenvinex.setOnClickListener(DialogButtonClickListener(this, 3))
    }

    fun dismissWithChoice(choice: Int) {
        dismiss()
        com.bumptech.glide.e_2.P(Bundle().apply { putInt("USER_CHOICE", choice) }, this, "ADD_TEXT_BOOK_REQUEST")
    }

}
