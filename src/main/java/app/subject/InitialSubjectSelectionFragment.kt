/*
 * Runs the first-time subject and textbook selection screen, which leads on to a call room once
 * the selection passes validation. onViewCreated hands the shared selection views to the base
 * class, wires the submit button to runWhenReady and starts loading subjects. runWhenReady logs
 * the click, opens the subject picker first when no category is chosen, and then openCallRoom
 * passes the room, subject and book IDs to a CallRoomFragment and finishes the hosting activity.
 */
package app.subject

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import app.args.argument
import app.base.viewBinding
import app.binding.UserFollowBinding
import app.observable.AppUtils
import app.ui2.ContentDisplay
import app.ui2.setUpToolbar
import app.userlist.presenter.UserListView
import com.evtetec.contentframe.LandsContentActivity
import jp.co.benesse.brabebex.R
import jp.co.calsazo.brabebex.content.castroom.view.CallRoomFragment

/**
 * 初回教科・教材選択画面。
 */
class InitialSubjectSelectionFragment : FenvinexSelectionFragment2(), ContentDisplay, UserListView {
    private val binding by viewBinding(BindSubjectSelectionBinding::bind)

    /**
     * Supplied through the argument delegate and copied into the CallRoomFragment by openCallRoom.
     */
    var roomId: Int by argument()

    // The views are reached through the binding, so no view cache is kept.
    override fun `_$_clearFindViewByIdCache`() {
    }

    /* ウィジェットイベントのハンドリング */

    override fun showContent(relative: RelativeLayout, jsUrl: String, userIsPremium: Boolean) {
        super.showContent(relative, jsUrl, userIsPremium)
    }

    override fun showDialogContent(binding: UserFollowBinding, jsUrl: String, userIsPremium: Boolean, backCloseable: Boolean) {
        super.showDialogContent(binding, jsUrl, userIsPremium, backCloseable)
        // Unlike the textbook selection screen, this screen also shows the dialog binding's
        // divider after the base class has set the dialog up.
        binding.dividerView.visibility = View.VISIBLE
    }

    override fun showCount(count: Int) {
    }

    override fun showSuccess() {
    }

    override fun hideLoading() {
    }

    fun runWhenReady() {
        if (super.validateSelection()) {
            // 初回教科選択のアクセスログ
            AppUtils.logClickEvent(R.string.CUA1540_初回教科選択, R.string.LUA1540_初回教科選択)

            // 教科が選択されていない場合は教科選択画面を開き、そうでなければ呼び出し画面を開く
            if (category == null) {
                // Along this path openCallRoom runs only from the picker callback, so navigation
                // waits on the picker.
                openSubjectPicker { openCallRoom() }
            } else {
                openCallRoom()
            }
        }
    }

    override fun showUsers(userList: List<*>) {
        // 何もしない
    }

    /* ナビゲーション */

    fun openCallRoom() {
        val activity = contentActivity

        val fragment = CallRoomFragment()
        fragment.roomId = this@InitialSubjectSelectionFragment.roomId
        // With no category chosen, subjectId falls back to 1 and the name is left empty; a missing
        // textbook likewise gives bookId 1.
        fragment.subjectName = this@InitialSubjectSelectionFragment.category?.categoryName.orEmpty()
        fragment.subjectId = this@InitialSubjectSelectionFragment.category?.categoryId ?: 1
        fragment.bookId = this@InitialSubjectSelectionFragment.fenvinex?.bookId ?: 1
        fragment.castId = -1L

        LandsContentActivity.startLands(activity, fragment)

        // 教科・教材選択イベントの記録
        logSelection(category?.categoryName, fenvinex?.bookId, fenvinex?.bookTitle)

        // Finishing after startLands removes this selection screen from the back stack, so going
        // back from the call room does not return here.
        contentActivity.finish()
    }

    /* ライフサイクルメソッド */

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)

        // ツールバーを設定
        setUpToolbar(
            binding.toolbar,
            getString(R.string.label_subject_textbook_selection)
        )

        // 各部品を設定
        this@InitialSubjectSelectionFragment.scrollView = binding.scrollView
        this@InitialSubjectSelectionFragment.titleText = binding.submitButton

        // 画面遷移ボタンのリスナーを設定
        binding.submitButton.setOnClickListener { runWhenReady() }

        // Runs after scrollView and titleText are assigned, so both fields are already set when
        // the shared layout is bound.
        bindViews(binding.layoutSubjectAndTextBookSelection)

        // Subjects load once per view creation here, whereas the textbook screen reloads them in
        // onStart.
        loadSubjects()
    }

    override fun onResume() {
        super.onResume()

        AppUtils.logScreenView(lifecycleActivity, R.string.UA1540)
    }
}
