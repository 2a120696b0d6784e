/*
 * Runs the subject and textbook selection screen, which leads to a waiting room for the chosen
 * match type. onViewCreated hands the scroll view, submit button and shared layout to the base
 * class and wires the submit button, and subjects reload on every onStart. runWhenReady goes
 * straight to openSubjectChange when both a category and a textbook are set; otherwise it opens
 * the subject picker with openSubjectChange as the callback.
 */
package app.subject

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import app.args.argument
import app.base.viewBinding
import app.battle.WaitingRoomFragment
import app.binding.UserFollowBinding
import app.observable.AppUtils
import app.ui2.ContentDisplay
import app.ui2.setUpToolbar
import com.evtetec.contentframe.LandsContentActivity
import jp.co.benesse.brabebex.R

/**
 * 教科・教材選択画面。
 */
class SubjectAndTextbookSelectionFragment : FenvinexSelectionFragment2(), ContentDisplay {
    private val binding by viewBinding(BindSubjectBookSelectionBinding::bind)

    /**
     * Read through the argument delegate and passed to WaitingRoomFragment as matchType.
     */
    var selectedMatch: Int by argument()

    // The views are reached through the binding, so no view cache is kept.
    override fun `_$_clearFindViewByIdCache`() {
    }

    /* ウィジェットイベントのハンドリング */

    override fun showContent(relative: RelativeLayout, jsUrl: String, userIsPremium: Boolean) {
        super.showContent(relative, jsUrl, userIsPremium)
    }

    override fun showDialogContent(binding: UserFollowBinding, jsUrl: String, userIsPremium: Boolean, backCloseable: Boolean) {
        super.showDialogContent(binding, jsUrl, userIsPremium, backCloseable)
    }

    fun runWhenReady() {
        if (super.validateSelection()) {
            // 教科・教材が揃っていれば遷移し、そうでなければ教科選択画面を開く
            if (category != null && fenvinex != null) {
                openSubjectChange()
            } else {
                openSubjectPicker { openSubjectChange() }
            }
        }
    }

    fun openSubjectChange() {
        // Without a category the method returns silently, so the picker callback does nothing if
        // no subject ends up selected.
        val category = this.category ?: return
        val activity = activity()
        // A missing textbook falls back to book ID 1, while subject ID and name always come from
        // the category.
        val bookId = this.fenvinex?.bookId ?: 1

        val fragment = WaitingRoomFragment()
        fragment.matchType = selectedMatch
        fragment.subjectId = category.categoryId
        fragment.subjectName = category.categoryName
        fragment.bookId = bookId
        LandsContentActivity.startLands(activity, fragment)

        // Finishing after startLands removes this screen from the back stack.
        activity().finish()
    }

    /* ライフサイクルメソッド */

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)

        // ツールバーを設定
        setUpToolbar(
            binding.toolbar,
            getString(R.string.label_subject_textbook_selection),
            transitNoAction = true
        )

        // 各部品を設定
        this@SubjectAndTextbookSelectionFragment.scrollView = binding.scrollView
        this@SubjectAndTextbookSelectionFragment.titleText = binding.submitButton
        bindViews(binding.layoutSubjectAndTextBookSelection)

        // 画面遷移ボタンのリスナーを設定
        binding.submitButton.setOnClickListener { runWhenReady() }
    }

    override fun onStart() {
        super.onStart()

        // Because this runs in onStart rather than onViewCreated, the list is reloaded each time
        // the screen becomes visible again, such as on return from another activity.
        loadSubjects()
    }

    override fun onResume() {
        super.onResume()

        AppUtils.logScreenView(lifecycleActivity, R.string.UA1710)
    }
}
