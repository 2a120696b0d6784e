/*
 * Shows a single-choice list of subjects held in BaseSubjectFragment's subjectItems, loaded
 * through a SubjectDialogLoader view model. It lets the user add a subject or open editing.
 * Results posted under "editSubject" are handled after the first load has started. submitMode only
 * changes the submit button's label.
 */
package app.subject

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment

import app.selection.BookListAdapter

import app.ui2.ContentDisplay
import app.ui2.ViewPositionListener

import databinding.FragmentSubjectPickerBinding
import app.binding.UserFollowBinding

import app.args.argument

import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.CategoryDTO

import app.content.DebouncedClickListener

import loader.SubjectDialogLoader

class SubjectPickerFragment : BaseSubjectFragment(R.layout.fragment_subject_picker), ContentDisplay, ViewPositionListener {
    val binding: FragmentSubjectPickerBinding by com.bumptech.glide.d_2.k0(this, FragmentSubjectPickerBinding::bind)


    /**
     * The adapter holds the shared subjectItems list, so loading handlers that refill it only need
     * to notify the adapter.
     */
    val adapter = BookListAdapter(subjectItems, this, 2)

    /** The subjects the user added, as last loaded; every load replaces it. */
    val addedCategories = ArrayList<CategoryDTO>()

    /**
     * The loader is resolved on first use and reused for every later loadSubjects call on this
     * fragment.
     */
    private val loaderLazy = lazy {
        ViewModelProvider(this)[SubjectDialogLoader::class.java]
    }

    // in submit mode 1 the submit button is labelled "select"
    var submitMode: Int by argument()


    /**
     * Success goes to SubjectListLoadedHandler and failure to SubjectLoadFailedHandler, both bound
     * to this fragment.
     */
    fun loadSubjects() {
        val handler = SubjectListLoadedHandler(this)
        val errorHandler = SubjectLoadFailedHandler(this)
        loaderLazy.value.load(handler, errorHandler)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showDialogContent(
            binding.toolbar,
            getString(R.string.label_select_subject_2),
            enableDivider = true,
            setBackButton = true
        )

        binding.apply {
            secondButton.adapter = adapter
            // There is no item animator, so the full-range refresh on each tap redraws without
            // change animations.
            secondButton.itemAnimator = null

            // Taps are debounced by 500 ms, so a quick double tap opens one AddSubjectDialog, not
            // two.
            btAddSubject.setOnClickListener(DebouncedClickListener(500L) {
                AddSubjectDialog().show(parentFragmentManager, AddSubjectDialog::class.java.canonicalName)
            })

            // rootLayout serves as the submit button here. It and the toolbar's edit text share
            // SubjectPickClickListener, told apart by 1 and 0.
            rootLayout.setOnClickListener(SubjectPickClickListener(this@SubjectPickerFragment, 1))

            if (submitMode == 1) {
                rootLayout.setText(R.string.select)
            }
        }

        loadSubjects()
        com.bumptech.glide.e_2.Q(this, "editSubject", SubjectDialogResultHandler(this, 2))
    }

    override fun showDialogContent(toolbar: UserFollowBinding, title: String, enableDivider: Boolean, setBackButton: Boolean) {
        super.showDialogContent(toolbar, title, enableDivider, setBackButton)

        (toolbar.hashTagText as TextView).apply {
            setText(R.string.edit_label)
            setTextColor(context.getColor(R.color.lightBlueSpec))
            setOnClickListener(SubjectPickClickListener(this@SubjectPickerFragment, 0))
        }
    }

    override fun onItemClick(view: View?, position: Int) {
        // setCheckedPosition receives the subject id, not the row position. Every row is then
        // refreshed so the previous check mark clears.
        subjectId = (subjectItems[position] as CategoryDTO).categoryId
        adapter.setCheckedPosition(subjectId)
        adapter.notifyItemRangeChanged(0, subjectItems.size)
    }

    companion object
}
