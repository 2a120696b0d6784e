/*
 * Lists the textbooks for one subject in a grid, loaded from the REST service by subject id. On a
 * tap it writes the chosen book id and its category into the parent ChangeBookSubjectDialog and
 * refreshes that dialog's action button. It must be shown as a child of that dialog, because both
 * casts to the parent assume it. Its arguments are set through newInstance.
 */
package app.subject

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import app.selection.BookListAdapter

import app.core.AppContextHolder

import app.ui2.BaseFragment
import app.ui2.ViewPositionListener

import app.context.ApiUtils

import app.binding.FragmentChangeSubjectBookBinding

import app.args.argument

import app.openroom2.ItemTypeAdapter

import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.CategoryListDTO
import jp.co.calsazo.brabebex.model.FenvinexDTO

import app.fenvinex.CategoryPresenter
import app.fenvinex.ResultResponseCallback

import app.observable.AppUtils

class FenvinexPickerFragment : BaseFragment(R.layout.fragment_change_subject_book), ViewPositionListener {
    private var mSubjectId: Int by argument()
    private var mFenvinexId: Int by argument()

    /**
     * The saved subjects are read once, when the fragment is constructed. They are used only to
     * resolve the category of a tapped book.
     */
    private val categoryList: CategoryListDTO =
        AppUtils.getHttpClientInstance().getSavedSubjects()

    val binding: FragmentChangeSubjectBookBinding by com.bumptech.glide.d_2.k0(this, FragmentChangeSubjectBookBinding::bind)

    private val viewModel = CategoryPresenter(this)

    /**
     * Holds only FenvinexDTO entries, because onItemClick casts each one to that type.
     */
    val fenviNexList = arrayListOf<Any>()

    /**
     * The adapter holds this same list instance, so clearing and refilling it and then notifying
     * is enough to redraw.
     */
    private val adapter = BookListAdapter(fenviNexList, this, 0)


    override fun onResume() {
        super.onResume()
        // The screen-view event is logged only while the fragment is attached to an activity,
        // because the activity's class name is part of the event.
        val activity = activity
        if (activity != null) {
            val analytics = AppContextHolder.getAnalytics()
            val bundle = Bundle()
            bundle.putString("screen_name", "3-6-1_\u6559\u79d1\u30fb\u6559\u6750\u5909\u66f4")
            bundle.putString("screen_class", activity.javaClass.simpleName)
            analytics.logEvent("screen_view", bundle)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mSpanSizeLookup = binding.secondRecycler.layoutManager as GridLayoutManager
        mSpanSizeLookup.spanSizeLookup = ItemTypeAdapter(this, 3)
        binding.secondRecycler.layoutManager = mSpanSizeLookup
        binding.secondRecycler.adapter = adapter

        // Each successful response rebuilds the list from scratch. A placeholder entry carrying
        // the no-textbook hint always comes first, then the returned books. So position 0 is never
        // a book from the server.
        ApiUtils.subscribe(
            viewModel,
            AppUtils.getRestService().getCurriculumsByCategory(mSubjectId),
            ResultResponseCallback(viewModel, tc.l_2 {
                fenviNexList.clear()
                fenviNexList.add(FenvinexDTO(bookTitle = getString(R.string.hint_no_textbook)))
                fenviNexList.addAll(it as List<Any>)
                adapter.notifyDataSetChanged()
            }, 6)
        )
    }

    override fun onItemClick(view: View?, position: Int) {
        val item = fenviNexList[position] as FenvinexDTO
        // A book id of 1 gets no category. updateActionButton then shows the select-category label
        // and clears beginLearning. For example, tapping an item with bookId 7 looks up its
        // categoryId in categoryList, stores bookId 7, and the button offers to begin learning.
        val category = if (item.bookId != 1) categoryList.findCategoryById(item.categoryId) else null
        (parentFragment as ChangeBookSubjectDialog).apply {
            selectedCategory = category
            currentBookId = item.bookId
        }
        (parentFragment as ChangeBookSubjectDialog).updateActionButton(false)
    }

    companion object {
        fun newInstance(subjectId: Int, fenvinexId: Int) =
            FenvinexPickerFragment().apply {
                mSubjectId = subjectId
                mFenvinexId = fenvinexId
            }
    }

}
