/*
 * Lists the user's collections in a RecyclerView and opens a book's detail screen when one is
 * selected. onViewCreated sets up the toolbar and adapter, then calls loadCollection. That reply
 * flows through ResultResponseCallback into CollectionUpdateCallback mode 0, which refills
 * collections and notifies adapter. Selecting a book pushes its detail fragment for a result, and
 * onDestroyView passes the key RELOAD_RECENT_BOOK_REQUEST on.
 */
package fenvinex.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.context.ApiUtils
import app.battle.MultiActionClickListener
import app.binding.FragmentMyFenvinexCollectionBinding
import app.binding.UserFollowBinding
import app.home.adapter.HomeAdapter
import app.fenvinex.selection.CollectionSelectionListener
import app.observable.AppUtils
import app.fenvinex.CategoryPresenter
import app.fenvinex.ResultResponseCallback
import app.ui2.BaseFragment
import app.ui2.ContentDisplay
import app.ui2.ResultCallback
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.MainApplication
import jp.co.calsazo.brabebex.model.FenvinexCollectionDTO

/**
 * 　＜　マイ教材フラグメント　＞
 */
class MyFenvinexCollectionFragment :
    BaseFragment(R.layout.fragment_my_fenvinex_collection), ContentDisplay,
    CollectionSelectionListener {
    /**
     * One list instance is passed to HomeAdapter. It is only ever cleared and refilled in place,
     * never reassigned.
     */
    val collections = arrayListOf<FenvinexCollectionDTO>()
    val viewModel = CategoryPresenter(this)
    val adapter = HomeAdapter(collections, this)
    private val binding: FragmentMyFenvinexCollectionBinding by com.bumptech.glide.d_2.k0(
        this,
        MyFenvinexCollectionBinder
    )

    /**
     * Each call issues a fresh getAllCurriculumCollections request, and the reply replaces the
     * whole list instead of appending to it.
     */
    fun loadCollection() {
        val receiver =
            CollectionUpdateCallback(this, 0)
        ApiUtils
            .subscribe(
                viewModel,
                AppUtils.getRestService().getAllCurriculumCollections(),
                ResultResponseCallback(viewModel, receiver, 2)
            )
    }

    override fun onResume() {
        super.onResume()
        activity?.let { lifecycleActivity ->
            val analytics = MainApplication.firebaseAnalytics
            val bundle = Bundle().apply {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, "6-3-2_自分の教材")
                putString(FirebaseAnalytics.Param.SCREEN_CLASS, lifecycleActivity.javaClass.canonicalName)
            }
            analytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.apply {
            showDialogContent(this, getString(R.string.my_bookshelf), true, true)
        }
        binding.rvFenvinexCollection.adapter = adapter
        // Loading starts after the adapter is attached, so the notifyDataSetChanged from the reply
        // reaches a bound RecyclerView.
        loadCollection()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        com.bumptech.glide.e_2.P(Bundle(), this, "RELOAD_RECENT_BOOK_REQUEST")
    }

    override fun showDialogContent(
        toolbar: UserFollowBinding,
        title: String,
        showNegative: Boolean,
        showTogether: Boolean,
    ) {
        super.showDialogContent(toolbar, title, showNegative, showTogether)
        with(toolbar) {
            val rightButton = hashTagText as TextView
            rightButton.setText(R.string.add_label)
            rightButton.setTextColor(rightButton.resources.getColor(R.color.appleStoreBlueButton, null))
            rightButton.visibility = View.VISIBLE
            // The right toolbar button becomes an add action, dispatched through
            // MultiActionClickListener with mode 11.
            rightButton.setOnClickListener(MultiActionClickListener(this@MyFenvinexCollectionFragment, 11))
        }
    }

    override fun onCollectionSelected(position: Int, collectionPosition: Int) {
        // position indexes into the teachbooks of the collection at collectionPosition. For
        // example, collectionPosition 1 with position 3 selects the fourth book of the second
        // collection. Values out of range throw IndexOutOfBoundsException.
        val bookId = collections[collectionPosition].teachbooks[position].bookId
        // The result is registered under RELOAD_ALL_BOOK_REQUEST and handed to ResultCallback mode
        // 18.
        pushFragmentForResult(
            AppUtils.createRankedFenvinexDetailFragment(bookId),
            this,
            "RELOAD_ALL_BOOK_REQUEST",
            ResultCallback(this, 18)
        )
    }

}
