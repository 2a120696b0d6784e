/*
 * Shows a screen for adding a record on the date held in selectedDate, with a teaching-material
 * list and three clickable views wired to ActionClickListener. When the view is created, the
 * toolbar title is set to selectedDate reformatted as month, day and weekday. A single preselected
 * FenvinexDTO is placed in teachbooks before the adapter is attached to rvTeachbooks. Tapping a
 * list row stores that row's bookId in selectedBookId. Both presenters are created with this
 * fragment as their view when the fragment is constructed, and each resume logs a screen-view
 * event to Firebase Analytics.
 */
package app.ui

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import app.api.ApiClient
import app.casttime.CastTimePresenter
import app.casttime.CastTimeView
import app.fenvinex.CategoryPresenter
import app.fenvinex.selection.FenvinexListAdapter
import app.args.ArgumentDelegates
import app.core.AppContextHolder
import app.util.formatDate
import app.util.parseDate

import com.google.firebase.analytics.FirebaseAnalytics

import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.MainApplication
import jp.co.calsazo.brabebex.databinding.FragmentAddCastTimeBinding
import app.binding.UserFollowBinding
import jp.co.calsazo.brabebex.model.FenvinexDTO
import jp.co.calsazo.brabebex.model.TimeCastDTO

import app.ui2.BaseFragment
import app.ui2.ContentDisplay
import app.ui2.ViewPositionListener

class AddCastTimeFragment : BaseFragment(
    containerId = R.layout.fragment_add_cast_time
),
    ContentDisplay, ViewPositionListener, CastTimeView {

    val binding: FragmentAddCastTimeBinding by viewBinding(AddCastTimeBinder)
    @JvmField
    var selectedSubjectId: Int = 0

    /**
     * This block only reads serviceFactory and discards the value. Kotlin runs initializers and
     * init blocks in declaration order, so it runs after selectedSubjectId is set and before
     * selectedBookId is set.
     */
    init {
        ApiClient.serviceFactory
    }

    var selectedBookId: Int = 1
    val bookPicker: CategoryPresenter = CategoryPresenter(this)
    @JvmField
    val castTimePresenter = CastTimePresenter(this)
    val teachbooks: ArrayList<FenvinexDTO> = arrayListOf()
    val fenvinexAdapter = FenvinexListAdapter(teachbooks, this)
    @JvmField
    var selectedTimeCastId = -1L
    /**
     * Must be set before onViewCreated, which parses it for the toolbar title.
     * ListTimeCastFragment sets it from the tapped row's date right after constructing this
     * fragment.
     */
    var selectedDate: String by ArgumentDelegates.argument(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            super.onViewCreated(view, savedInstanceState)
            showDialogContent(
                userBinding,
                formatDate("M月d日 (EEE)", parseDate(selectedDate)),
                true,
                false
            )
            timeText.setOnClickListener(ActionClickListener(this@AddCastTimeFragment, 0))
            tvSubject.setOnClickListener(ActionClickListener(this@AddCastTimeFragment, 1))
            saveButton.setOnClickListener(ActionClickListener(this@AddCastTimeFragment, 2))

            teachbooks.add(FenvinexDTO(selected = true))
            rvTeachbooks.adapter = fenvinexAdapter
        }
    }

    override fun onTimeCastsLoaded(timeCasts: List<TimeCastDTO>) {
    }

    override fun onItemClick(view: View?, position: Int) {
        // position must be a valid index into teachbooks; an out-of-range position throws
        // IndexOutOfBoundsException.
        selectedBookId = teachbooks[position].bookId
    }

    override fun onResume() {
        super.onResume()
        // Skipped when the fragment is not attached to an activity, because the screen class is
        // taken from the activity's class name.
        activity?.let { activity ->
            val analytics = AppContextHolder.getAnalytics()
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "6-2-2_勉強記録追加")
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, activity.javaClass.simpleName)
            analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showContent(userProfileCard: RelativeLayout, title: String, isShow: Boolean) {
        com.bumptech.glide.e_2.A(userProfileCard, title, isShow)
    }

    override fun showDialogContent(
        userBinding: UserFollowBinding,
        title: String,
        isShow: Boolean,
        showBack: Boolean
    ) {
        com.bumptech.glide.e_2.B(this, userBinding, title, isShow, showBack)
    }
}
