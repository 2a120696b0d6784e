/*
 * Keeps the state shared by the clock screens (subject name and id, both times, fenvinexId and the
 * break flag) in argument-backed properties. It registers a TIMER_REQUEST result listener for as
 * long as the view exists. It also opens the subject dialog, whose result reaches
 * SubjectResultHandler with kind 0 and is written back into these same properties. Subclasses
 * supply refreshTimes.
 */
package app.oblelia

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.setFragmentResultListener
import app.args.argument
import app.castroom.CallRoomView
import app.subject.ChangeBookSubjectDialog
import app.ui2.BaseFragment
import app.ui2.ResultCallback

abstract class BaseClockFragment(layout: Int) : BaseFragment(layout) {

    /**
     * Each of these reads and writes through argument(), so SubjectResultHandler's assignments
     * change the values that later reads return.
     */
    var subjectName: String by argument()
    var subjectId: Int by argument()
    var subjectTime: Long by argument()
    var studyTime: Long by argument()
    var fenvinexId: Int by argument()
    var isBreaking: Boolean by argument()

    /**
     * When set, SubjectResultHandler casts it to CallRoomFragment and passes subject changes on to
     * it.
     */
    var callRoomFragment: CallRoomView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentResultListener("TIMER_REQUEST", ResultCallback(this, 1))
    }

    abstract fun refreshTimes()

    fun showChangeCategoryDialog(v: TextView?) {
        ChangeBookSubjectDialog.newDialog(subjectId, fenvinexId).let {
            it.show(parentFragmentManager, ChangeBookSubjectDialog::class.java.canonicalName)
            // The listener is registered on the dialog itself. The TextView passed in is the label
            // that gets the new subject name when the subject or fenvinex changes.
            it.setFragmentResultListener(
                "ACTION_CHANGE_CATEGORY",
                SubjectResultHandler(this, v, 0),
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Uses the same TIMER_REQUEST key that onViewCreated registered, once the view is gone.
        com.bumptech.glide.e_2.f(this, "TIMER_REQUEST")
    }
}
