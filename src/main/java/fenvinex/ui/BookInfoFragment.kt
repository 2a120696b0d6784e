/*
 * Reuses the form from AddPersonalFenvinexFragment to show a book taken from a FenvinexDTO
 * argument. The title is filled in and locked, the category is preselected, the cover is passed
 * with avatarImage to d_2.J, and the caption and first button are hidden. When the view is torn
 * down it hands resultBundle back under "SCAN_TEXT_BOOK_REQUEST".
 */
package fenvinex.ui

import android.os.Bundle
import android.view.View
import app.battle.MultiActionClickListener
import app.args.ArgumentDelegates
import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.FenvinexDTO

class BookInfoFragment : AddPersonalFenvinexFragment() {
    /**
     * This is read from the fragment arguments, so the fragment must be created with a
     * FenvinexDTO argument.
     */
    private var mFenvinex: FenvinexDTO by ArgumentDelegates.argument(this)
    @JvmField
    val resultBundle = Bundle()

    override fun onDestroyView() {
        // The bundle is passed before super.onDestroyView runs.
        e_2.P(resultBundle, this, "SCAN_TEXT_BOOK_REQUEST")

        super.onDestroyView()
    }

    override fun onViewCreated(mview: View, savedInstanceState: Bundle?) {
        super.onViewCreated(mview, savedInstanceState)

        e_2.C(this, binding.userBinding, getString(R.string.add_from_barcode), false, true, 4)

        binding.inputText.setText(mFenvinex.bookTitle)
        // Disabling the field keeps the title exactly as it came from the argument.
        binding.inputText.isEnabled = false

        // The category comes from the argument, so the selection starts on the book's own
        // category.
        selectedCategoryId = mFenvinex.categoryId

        binding.titleText.text = getString(R.string.hint_select_subject)

        d_2.J(binding.avatarImage, mFenvinex.bookCover)

        binding.secondButton.setOnClickListener(MultiActionClickListener(this, 8))

        binding.captionText.visibility = View.GONE
        binding.firstButton.visibility = View.GONE
    }

    companion object
}
