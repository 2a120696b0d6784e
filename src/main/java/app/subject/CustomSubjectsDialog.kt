/*
 * Lists the subjects passed in as the customSubjects argument in a RecyclerView and opens an
 * EditSubjectDialog for whichever row is tapped. While this dialog's listener is registered,
 * results that the edit dialog posts under "editSubject" are forwarded to the helper's
 * requestActivityToUpdateSubjects. Dismissing the dialog removes that listener and posts an empty
 * "customSubject" result. The toolbar's nameText is shown in steel with its own click listener.
 */
package app.subject

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import app.battle.MultiActionClickListener
import app.selection.BookListAdapter
import app.ui2.BaseDialogFragment2
import app.ui2.ContentDisplay
import app.ui2.ViewPositionListener
import app.args.argument
import app.subjects.SubjectHelper as DialogHelper
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.databinding.DialogCustomSubjectsBinding
import app.binding.UserFollowBinding
import jp.co.calsazo.brabebex.model.CategoryDTO

/**
 * Provides a dialog to show a customized subject.
 */
class CustomSubjectsDialog : BaseDialogFragment2(R.layout.dialog_custom_subjects, true), ContentDisplay,
    ViewPositionListener {

    /**
     * Get binding data of view
     */
    private val binding by viewBinding(DialogCustomSubjectsBinding::bind)

    /**
     * Get subject data pass from the [SubjectSelectionFragment]
     */
    var customSubjects: ArrayList<CategoryDTO> by argument()

    private val helper = DialogHelper(this)

    /**
     * Built on first access, after the arguments can be read; the unchecked cast only changes the
     * static type, so no copy of the list is made.
     */
    val adapter: BookListAdapter by lazy {
        @Suppress("UNCHECKED_CAST")
        BookListAdapter(customSubjects as ArrayList<Any>, this, BookListAdapter.TYPE_CATEGORY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showDialogContent(
            binding = binding.toolbar,
            title = getString(R.string.editing_subject_selection),
            visivilityOfEditTitle = false,
            visivilityOfDesTextId = true
        )
    }

    override fun setupViews() {
        binding.recyclerView.run {
            setHasFixedSize(true)
            adapter = this@CustomSubjectsDialog.adapter
        }
        /*listen result from the [EditSubjectDialog] and pass result to parent to update subject*/
        setFragmentResultListener("editSubject") { requestKey, bundle ->
            helper.requestActivityToUpdateSubjects(requestKey, bundle)
        }
    }

    override fun showDialogContent(
        binding: UserFollowBinding,
        title: String,
        visivilityOfEditTitle: Boolean,
        visivilityOfDesTextId: Boolean
    ) {
        super.showDialogContent(binding, title, visivilityOfEditTitle, visivilityOfDesTextId)
        with(binding.nameText as TextView) {
            setTextColor(context.getColor(R.color.steel))
            visibility = View.VISIBLE
            setOnClickListener(MultiActionClickListener(this@CustomSubjectsDialog, 3))
        }
    }

    /**
     * Show the [EditSubjectDialog] to edit subjects.
     */
    override fun onItemClick(view: View?, position: Int) {
        // position indexes customSubjects directly, so it must match the adapter's order; a
        // position outside the list throws IndexOutOfBoundsException.
        val sub = customSubjects[position]
        val dialog = EditSubjectDialog().apply {
            //Pass the selected subject to edit
            subject = sub
        }
        dialog.show(parentFragmentManager, EditSubjectDialog::class.java.canonicalName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * When the dialog is dismissed, remove the result listener.
     * Send an empty result with the key "customSubject".
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing first means an "editSubject" result posted after dismissal no longer reaches
        // the helper.
        clearFragmentResultListener("editSubject")
        sendResult(Bundle(), "customSubject")
    }
}
