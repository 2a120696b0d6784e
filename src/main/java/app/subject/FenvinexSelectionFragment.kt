/*
 * Lets the user choose a subject and a textbook, then starts a room for them. On view creation it
 * titles the toolbar, hands the scroll and linear layouts to fields of the superclass, and binds
 * the selection views. Subjects are reloaded on every start. confirmSelection either starts the
 * room through CastPresenter or first opens the picker.
 */
package app.subject

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import alarm2.MultiLambda
import app.battle.MultiActionClickListener
import app.jalvomex.CastPresenter
import app.observable.AppUtils
import app.ui2.ContentDisplay
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.databinding.FragmentSubjectAndFenviNexSelectionBinding
import app.binding.UserFollowBinding

class FenvinexSelectionFragment : FenvinexSelectionFragment2(), ContentDisplay {

    private val binding: FragmentSubjectAndFenviNexSelectionBinding by com.bumptech.glide.d_2.k0(this, SubjectSelectionBinder)

    /**
     * Created along with the fragment and receives this fragment as its view.
     */
    private val studyRepo: CastPresenter = CastPresenter(this)

    // The views are reached through the binding, so no view cache is kept.
    override fun `_$_clearFindViewByIdCache`() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.let { toolbar ->
            val title = getString(R.string.label_subject_textbook_selection)
            com.bumptech.glide.e_2.C(this, toolbar, title, false, true, 4)
        }
        // scrollView and linearLayout are not declared in this class; they are assigned here so
        // superclass code can use them.
        binding.`scrollView`.also { scrollView = it }
        binding.`linearLayout`.also { linearLayout = it }
        binding.layoutSubjectAndTextBookSelection.let { selection ->
            bindViews(selection)
        }
        binding.`linearLayout`.setOnClickListener(MultiActionClickListener(this, 6))
    }

    // Starts the room once subject and textbook are chosen, otherwise asks for them first
    fun confirmSelection() {
        if (super.validateSelection()) {
            // Both choices are needed; if either is missing, the picker is opened instead.
            if (category != null && fenvinex != null) {
                loadSubjectInfo()
            } else {
                openSubjectPicker(androidx.lifecycle.o0_2(this, 21))
            }
        }
    }

    fun loadSubjectInfo() {
        // The fallback of 1 applies only when this method is called without a category or
        // textbook, which confirmSelection rules out.
        val categoryId = category?.categoryId ?: 1
        val bookId = fenvinex?.bookId ?: 1
        val studyViewCallback = MultiLambda(this, 19)
        studyRepo.startRoom(null, categoryId, bookId, null, null, studyViewCallback)
        // The book id is boxed to Integer, and all three values become null when nothing is
        // selected.
        logSelection(category?.categoryName, fenvinex?.let { Integer.valueOf(it.bookId) }, fenvinex?.bookTitle)
    }

    override fun onResume() {
        super.onResume()
        // The screen view is logged on every resume.
        AppUtils.logScreenView(activity, R.string.UA1710)
    }

    override fun onStart() {
        super.onStart()
        // Because this runs on every onStart, returning to the screen reloads the subject list.
        loadSubjects()
    }

    override fun showContent(layout: RelativeLayout, accessMode: String, isVideo: Boolean) {
        com.bumptech.glide.e_2.A(layout, accessMode, isVideo)
    }

    override fun showDialogContent(toolbar: UserFollowBinding, accessMode: String, isVideo: Boolean, useHtmlFormatting: Boolean) {
        com.bumptech.glide.e_2.B(this, toolbar, accessMode, isVideo, useHtmlFormatting)
    }
}
