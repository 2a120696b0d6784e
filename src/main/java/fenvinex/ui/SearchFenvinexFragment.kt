/*
 * Lists books in a RecyclerView whose adapter shares fenvinexList, starting with only a type 732
 * entry that leads to creating a new book. Tapping a real book opens its ranked details and
 * listens on RELOAD_BOOK_RANKING; the reply either closes this screen too or records bookId, which
 * onDestroyView passes on under RELOAD_DATA_REQUEST.
 */
package fenvinex.ui

import alarm.MixedListAdapter
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.publicprofile.EditorActionListener
import app.fenvinex.CategoryPresenter
import app.observable.AppUtils
import app.ui2.BaseFragment
import app.ui2.ContentDisplay
import app.ui2.ViewPositionListener
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.model.FenvinexDTO

class SearchFenvinexFragment : BaseFragment(R.layout.fragment_search_fenvinex), ViewPositionListener, ContentDisplay {

    //region Views
    val binding by com.bumptech.glide.d_2.k0(this, SearchFenvinexBinder)

    //endregion

    //region Objects
    val presenter = CategoryPresenter(this)

    val fenvinexList: ArrayList<FenvinexDTO> = ArrayList()
    /**
     * The adapter holds this same list instance, so changes to fenvinexList appear once
     * notifyDataSetChanged is called.
     */
    val adapter = MixedListAdapter(fenvinexList, this, 10)
    //endregion

    var bookId: Int? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showDialogContent(binding.toolbar, getString(R.string.search_and_add), false, true)

        binding.rvTeachbooks.apply {
            adapter = this@SearchFenvinexFragment.adapter
        }

        binding.inputBookName.setOnEditorActionListener(EditorActionListener(this, 1))

        // Resets the list to just the add entry before the first refresh, so a recreated view does
        // not keep old rows.
        addAddNewItem()
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The bundle always names this screen; BUNDLE_BOOK_ID is added only after a ranking reply
        // has set bookId.
        com.bumptech.glide.e_2.P(
            Bundle().apply {
                putString("screen", SearchFenvinexFragment::class.java.canonicalName)
                bookId?.let {
                    putInt("BUNDLE_BOOK_ID", it)
                }
            }, this, "RELOAD_DATA_REQUEST")
    }

    override fun onItemClick(view: View?, position: Int) {
        // position indexes fenvinexList directly, so it must match the adapter's current rows.
        val fenvinex = fenvinexList[position]

        // 732 marks the "add a new book" entry at the top of the list
        if (fenvinex.type == 732) {
            val activity = activity()
            val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // When nothing has focus, a fresh View stands in so the call still has a view to take
            // a window token from.
            manager.hideSoftInputFromWindow((activity.currentFocus ?: View(activity)).windowToken, 0)
            pushFragment(AddOriginalMaterialFragment(), true)
        } else {
            pushFragment(
                AppUtils.createRankedFenvinexDetailFragment(fenvinex.bookId), true
            )

            // A listener is set on each tap; a reply of 0, including a missing BUNDLE_MY_BOOK,
            // pops this screen too, and any other value stores the book id.
            com.bumptech.glide.e_2.Q(this, "RELOAD_BOOK_RANKING") { _: String, result: Bundle ->
                when (result.getInt("BUNDLE_MY_BOOK")) {
                    0 -> parentFragmentManager.popBackStack()
                    else -> {
                        bookId = result.getInt("BUNDLE_BOOK_ID")
                    }
                }
            }
        }
    }

    fun addAddNewItem(): Boolean {
        fenvinexList.clear()
        return fenvinexList.add(FenvinexDTO(type = 732))
    }
}
