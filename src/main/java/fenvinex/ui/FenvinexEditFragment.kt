/*
 * Reuses the add-material screen from AddPersonalFenvinexFragment to edit an existing FenvinexDTO
 * passed in as an argument. onViewCreated fills the title input, category and cover from that DTO
 * and hides the create-only section. It also sets up a toolbar whose right button saves through
 * MultiActionClickListener, and onResume logs a screen_view event.
 */
package fenvinex.ui

import app.observable.AppUtils
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.battle.MultiActionClickListener
import app.binding.UserFollowBinding
import app.args.argument
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.MainApplication
import jp.co.calsazo.brabebex.model.CategoryListDTO
import jp.co.calsazo.brabebex.model.FenvinexDTO

/**
 * 　＜　独自教材編集　＞
 */
class FenvinexEditFragment : AddPersonalFenvinexFragment() {
    var mFenvinex: FenvinexDTO by argument()
    /**
     * Evaluated once, when the fragment is constructed, so category names resolve against whatever
     * getSavedSubjects returned at that moment.
     */
    val categoryList: CategoryListDTO = AppUtils.getHttpClientInstance().getSavedSubjects()

    override fun showDialogContent(
        toolbar: UserFollowBinding,
        title: String,
        showNegative: Boolean,
        showTogether: Boolean,
    ) {
        super.showDialogContent(toolbar, title, showNegative, showTogether)
        // The cast requires hashTagText to be a TextView, which becomes the save button.
        val rightButton = binding.userBinding.hashTagText as TextView
        with(rightButton) {
            visibility = View.VISIBLE
            setText(R.string.save_label)
            setTextColor(context.getColor(R.color.appleStoreBlueButton))
            setOnClickListener(MultiActionClickListener(this@FenvinexEditFragment, 10))
        }
    }

    override fun onResume() {
        super.onResume()
        // Logging happens only while the fragment is attached to an activity, and it is skipped
        // when MainApplication.firebaseAnalytics is null.
        activity?.let { lifecycleActivity ->
            val analytics = MainApplication.firebaseAnalytics
            val bundle = Bundle().apply {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, "6-3-5_独自教材編集")
                putString(FirebaseAnalytics.Param.SCREEN_CLASS, lifecycleActivity.javaClass.canonicalName)
            }
            analytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showDialogContent(binding.userBinding, getString(R.string.edit_label), false, true)
        binding.createOnlyView.visibility = View.GONE
        val cTitle = mFenvinex.bookTitle
        binding.inputText.setText(cTitle)
        val categoryId = mFenvinex.categoryId
        // Seeds the inherited selectedCategoryId with the book's current category.
        selectedCategoryId = categoryId
        // An ID that is not in categoryList yields null, and setText(null) leaves the title empty.
        val categoryName = categoryList.findCategoryById(categoryId)?.categoryName
        binding.titleText.setText(categoryName)
        com.bumptech.glide.d_2.J(binding.avatarImage, mFenvinex.bookCover)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /** The editor for fenvinex, which it reads back as mFenvinex. */
        fun newInstance(fenvinex: FenvinexDTO) = FenvinexEditFragment().apply { mFenvinex = fenvinex }
    }
}
