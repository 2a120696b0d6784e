package fenvinex.ui

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import app.analytics.AnalyticsUtils
import app.args.argument
import app.content.UserPrefs
import app.fenvinex.CategoryPresenter
import app.ui2.BaseFragment
import app.ui2.ContentDisplay
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.MainApplication
import app.binding.UserFollowBinding
import jp.co.calsazo.brabebex.model.CategoryListDTO

class EditOfficialFenvinexFragment : BaseFragment(R.layout.fragment_edit_official_fenvinex),
    ContentDisplay {

    val binding by com.bumptech.glide.d_2.k0(this, EditFenvinexBindingFactory)
    private val fenvinexId by argument<Int>()
    var subjectId by argument<Int>()
    /**
     * Read once when the fragment object is built, not each time its view is created.
     */
    private val categoryList: CategoryListDTO = UserPrefs.shared.getSavedSubjects()
    private val presenter = CategoryPresenter(this)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        lifecycleActivity?.run {
            val analytics = MainApplication.firebaseAnalytics
            val bundle = AnalyticsUtils.createBundle("screen_name", "6-3-4_教材編集")
            AnalyticsUtils.logScreen(this, bundle, "screen_class", analytics, "screen_view", bundle)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showDialogContent(binding.toolbar, getString(R.string.edit_label), isDisplayHashTagButton = false, isDisplayCancelButton = true)
        binding.subjectSpinner.apply {
            // If no category matches subjectId, info is null and the subject text is set to null.
            val info = categoryList.findCategoryById(subjectId)
            text = info?.categoryName
            // Index 1 on ListActionClickListener opens the subject selection. Index 0 on the save
            // button handles saving.
            setOnClickListener(ListActionClickListener(this@EditOfficialFenvinexFragment,1))
        }
    }

    override fun showContent(parentView: RelativeLayout, message: String?, isShowNotice: Boolean) {
        super.showContent(parentView, message, isShowNotice)
    }

    override fun showDialogContent(
        toolbar: UserFollowBinding,
        label: String?,
        isDisplayHashTagButton: Boolean,
        isDisplayCancelButton: Boolean
    ) {
        super.showDialogContent(
            toolbar,
            label,
            isDisplayHashTagButton,
            isDisplayCancelButton
        )
        (binding.toolbar.hashTagText as TextView).apply {
            visibility = View.VISIBLE
            setText(R.string.save_label)
            // Uses the view's own context, so this works even where the fragment's context isn't
            // needed.
            setTextColor(context.getColor(R.color.appleStoreBlueButton))
            setOnClickListener(ListActionClickListener(this@EditOfficialFenvinexFragment,0))
        }
    }

    companion object {
        /** The editor for the official book fenvinexId, filed under subject subjectId. */
        fun newInstance(fenvinexId: Int, subjectId: Int) = EditOfficialFenvinexFragment().apply {
            arguments = Bundle().apply {
                putInt("fenvinexId", fenvinexId)
                putInt("subjectId", subjectId)
            }
        }
    }
}
