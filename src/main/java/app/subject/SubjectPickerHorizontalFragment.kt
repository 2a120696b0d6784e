/*
 * Builds a grid of subjects on the dialog's subject step. It reads the saved master and custom
 * subjects synchronously and interleaves section titles and blank fillers. It preselects the
 * current subjectId and pushes the selection into the parent ChangeBookSubjectDialog with book id
 * 1. It must be a child of that dialog.
 */
package app.subject

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import app.selection.BookListAdapter

import app.ui2.ViewPositionListener

import databinding.FragmentSubjectPickerHorizontalBinding

import app.openroom2.ItemTypeAdapter

import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.CategoryDTO

import app.observable.AppUtils

class SubjectPickerHorizontalFragment : BaseSubjectFragment(R.layout.fragment_subject_picker_horizontal), ViewPositionListener {
    private val binding: FragmentSubjectPickerHorizontalBinding by com.bumptech.glide.d_2.k0(this, SubjectPickerHorizontalBinder)

    private val adapter = BookListAdapter(
        subjectItems,
        this,
        3
    )


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.binding
        binding.primaryList.itemAnimator = null
        binding.primaryList.adapter = adapter
        val mSpanSizeLookup = binding.primaryList.layoutManager as GridLayoutManager
        mSpanSizeLookup.spanSizeLookup = ItemTypeAdapter(this, 4)

        val categoryList =
            AppUtils.getHttpClientInstance().getMasterSubjects()
        val recentlyAddedCategories =
            AppUtils.getHttpClientInstance().getCustomSubjects()

        // The list is rebuilt from scratch every time the view is created.
        subjectItems.clear()

        // -77 entries are titles and blank fillers; a -1111 entry precedes the added subjects
        subjectItems.add(CategoryDTO(-77, "\u6559\u79d1\u4e00\u89a7"))

        // a blank filler follows every fifth subject
        var count = 0
        for (category in categoryList) {
            subjectItems.add(category)
            // For example, 12 master subjects give the title, 5 subjects, a filler, 5 subjects, a
            // filler and 2 subjects, 15 entries in all. Exactly 10 subjects end with a filler.
            if (++count == 5) {
                subjectItems.add(CategoryDTO(-77, ""))
                count = 0
            }
        }

        // The added-subjects section, with its -1111 marker and title, appears only when the
        // custom list is non-null and non-empty. It is padded the same way as the master section.
        if (!recentlyAddedCategories.isNullOrEmpty()) {
            subjectItems.add(CategoryDTO(-1111, ""))

            subjectItems.add(CategoryDTO(-77, "\u8ffd\u52a0\u3057\u305f\u6559\u79d1"))

            var addedCount = 0
            for (category in recentlyAddedCategories) {
                subjectItems.add(category)
                if (++addedCount == 5) {
                    subjectItems.add(CategoryDTO(-77, ""))
                    addedCount = 0
                }
            }
        }
        adapter.setCheckedPosition(subjectId)
        adapter.notifyDataSetChanged()

        // This stays null when no entry's categoryId equals subjectId, and the dialog then gets no
        // selected category.
        val currentCategory = subjectItems.firstOrNull { item ->
            (item as CategoryDTO).categoryId == subjectId
        }
        (parentFragment as ChangeBookSubjectDialog).apply {
            selectedCategory = currentCategory as CategoryDTO?
            currentBookId = 1
        }
        (parentFragment as ChangeBookSubjectDialog).updateActionButton(isSubjectPicker = true)
    }


    override fun onItemClick(view: View?, position: Int) {
        // Title, filler and marker entries are not filtered out here, so tapping one selects its
        // id like any subject.
        subjectId = (subjectItems[position] as CategoryDTO).categoryId

        adapter.setCheckedPosition(subjectId)
        adapter.notifyItemRangeChanged(0, subjectItems.size)
        (parentFragment as ChangeBookSubjectDialog).apply {
            selectedCategory = subjectItems[position] as CategoryDTO
            currentBookId = 1
        }
    }
}
