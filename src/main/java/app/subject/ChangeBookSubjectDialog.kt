package app.subject

import android.content.DialogInterface
import android.os.Bundle

import app.ui2.BaseDialogFragment

import databinding.DialogChangeSubjectTeachbookBinding

import app.args.argument

import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.CategoryDTO

/**
 * Full-screen dialog that opens on the fenvinex picker. The child pickers write selectedCategory
 * and currentBookId straight into it.
 */
class ChangeBookSubjectDialog : BaseDialogFragment(R.layout.dialog_change_subject_fenvinex, 0, false, false, true, 14) {
    var currentSubjectId: Int by argument()
    /**
     * Public because the child pickers update it. Its value decides the submit label.
     */
    var currentBookId: Int by argument()

    var selectedCategory: CategoryDTO? = null
    val binding: DialogChangeSubjectTeachbookBinding by com.bumptech.glide.d_2.k0(this, ChangeSubjectFenvinexBinder)

    val items = ArrayList<Any>()

    var beginLearning = false

    val resultBundle = Bundle()


    // The views are reached through the binding, so no view cache is kept.
    override fun `_$_clearFindViewByIdCache`() {
    }

    override fun initViews() {
        // Starts with the fenvinex step's label, which depends on the book id passed in.
        updateActionButton(isSubjectPicker = false)
        // Cancel, submit and back share one listener class, told apart by modes 0, 1 and 2.
        binding.closeButton.setOnClickListener(SelectionClickListener(this, 0))

        binding.btnSubmit.setOnClickListener(SelectionClickListener(this, 1))

        binding.backButton.setOnClickListener(SelectionClickListener(this, 2))

        showChildFragment(R.id.container, FenvinexPickerFragment.newInstance(currentSubjectId, currentBookId), 1, false)
    }

    fun updateActionButton(isSubjectPicker: Boolean) {
        // Only the fenvinex step with book id 1 asks for a category. Every other case offers to
        // begin learning and sets beginLearning.
        if (!isSubjectPicker && currentBookId == 1) {
            binding.btnSubmit.text = getString(R.string.label_select_category_study)
            beginLearning = false
        } else {
            binding.btnSubmit.text = getString(R.string.begin_learning_with_chosen_subject)
            beginLearning = true
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whichever button closed the dialog, passing resultBundle with
        // "ACTION_CHANGE_CATEGORY".
        com.bumptech.glide.e_2.P(resultBundle, this, "ACTION_CHANGE_CATEGORY")
    }

    /**
     * Done in onStart, once the dialog and its window exist. Both are null-checked.
     */
    override fun onStart() {
        super.onStart()
        // immersive sticky full screen with hidden navigation
        dialog?.window?.decorView?.systemUiVisibility = 5894
    }

    companion object {
        /** A dialog opened on the given subject and fenvinex (book) ids. */
        fun newDialog(subjectId: Int, fenvinexId: Int): ChangeBookSubjectDialog =
            ChangeBookSubjectDialog().apply {
                currentSubjectId = subjectId
                currentBookId = fenvinexId
            }
    }
}
